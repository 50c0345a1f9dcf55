/*
 * Wraps a ChatRoomUser together with per-member room state: voice_status, status,
 * seat_voice_status and update_time. Profile getters delegate to the user and return "" or 0 when
 * it is null. Profile setters write through to the user and do nothing when it is null, so values
 * set before setUser are lost. getUser_type_res maps the user type to a role drawable.
 */
package com.calvira.salam.bean.salamRoom;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.room.control.MemberRole;

public class SalamRoomMember {

    private ChatRoomUser user;

    public ChatRoomUser getUser() {
        return user;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public SalamRoomMember() {

    }

    /**
     * Stamps update_time with TimeUtils.currentTimeMillis(); the no-argument constructor leaves it
     * at 0 until setUpdate_time is called.
     */
    public SalamRoomMember(ChatRoomUser user) {
        this.user = user;
        this.update_time = TimeUtils.currentTimeMillis();
    }

    public void setUser(ChatRoomUser user) {
        this.user = user;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    private int voice_status;
    private int status;
    private int seat_voice_status;
    private long update_time;
    private String platform = "Android_1.2.1";

    public int getSeat_voice_status() {
        return seat_voice_status;
    }

    public int getStatus() {
        return status;
    }

    public String getAvatar() {
        return user == null ? "" : user.getAvatar();
    }

    public String getHeadwear() {
        return user == null ? "" : user.getHeadwear();
    }

    public String getHearwearSvga() {
        return user == null ? "" : user.getHeadwear_svga();
    }

    public String getName() {
        return user == null ? "" : user.getName();
    }

    public int getUser_type() {
        return user == null ? 0 : user.getUser_type();
    }

    public int getUserRank() {
        return user == null ? 0 : user.getUser_rank();
    }

    public String getUser_id() {
        return user == null ? "" : user.getId();
    }

    public int getVipLevel() {
        return user == null ? 0 : user.getVip();
    }

    public long getVipTime() {
        return user == null ? 0 : user.getVip_time();
    }

    public int getVoice_status() {
        return voice_status;
    }

    public void setSeat_voice_status(int seat_voice_status) {
        this.seat_voice_status = seat_voice_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Writes into the ChatRoomUser object itself, so any other holder of the same reference sees
     * the change; with no user, the value is dropped.
     */
    public void setUser_type(int user_type) {
        if (user != null) {
            user.setUser_type(user_type);
        }

    }

    public void setUserRank(int userRank) {
        if (user != null) {
            user.setUser_rank(userRank);
        }
    }

    public void setVip(int vip) {
        if (user != null) {
            user.setVip(vip);
        }
    }

    public void setVipTime(long vipTime) {
       if (user!=null) {
           user.setVip_time(vipTime);
       }
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }

    /**
     * Compares the user type with MemberRole levels: ADMIN gives account_cooperate, CREATOR gives
     * sit_talklive, and any other type gives 0. With no user, the type compared is 0.
     */
    public int getUser_type_res() {
        if (getUser_type() == MemberRole.ADMIN.getLevel()) {
            return R.drawable.account_cooperate;
        } else if (getUser_type() == MemberRole.CREATOR.getLevel()) {
            return R.drawable.sit_talklive;
        } else {
            return 0;
        }
    }
}
