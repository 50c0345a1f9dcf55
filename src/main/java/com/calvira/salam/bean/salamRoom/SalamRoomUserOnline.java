package com.calvira.salam.bean.salamRoom;

public class SalamRoomUserOnline extends ChatRoomUser {
    /**
     * -1 means no seat until the constructor or setSeatId sets one.
     */
    int seatId = -1;
    boolean isSelect = false;

    /**
     * Copies only the listed fields from user, which must be non-null. medals and headwear refer
     * to the same objects as in user.
     */
    public SalamRoomUserOnline(ChatRoomUser user, int seatId) {
        user_id = user.user_id;
        name = user.name;
        avatar = user.avatar;
        sex = user.sex;
        nickname = user.nickname;
        wealth_level = user.wealth_level;
        charm_level = user.charm_level;
        active_level = user.active_level;
        family_name = user.family_name;
        medals = user.medals;
        is_nice_number = user.is_nice_number;
        headwear = user.headwear;
        headwear_svga = user.headwear_svga;
        vip = user.vip;
        // vip_time and user_rank are stored in their String.valueOf form.
        vip_time = String.valueOf(user.vip_time);
        user_rank = String.valueOf(user.user_rank);
        user_type = user.user_type;

        this.seatId = seatId;
    }

    public int getSeatId() {
        return seatId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
