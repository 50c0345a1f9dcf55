/*
 * Holds what the user card needs about one target user and the viewer's relation to them: role,
 * in-room and manager flags, mic state, seat index and the target's room user type. Instances are
 * made only through RoomUserStateBuilder, which fills a fresh User from either a ChatRoomUser or a
 * SalamRoomMember. Afterwards only the user and userType can change, through setUser and
 * setUserType. toChatRoomUser turns the stored user back into a ChatRoomUser for the seat actions
 * the card reports.
 */
package com.calvira.salam.view.salamRoom.view;

import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.room.control.MemberRole;

public class RoomUserState {
    private MemberRole role;
    private boolean inRoom;//在房间中
    private boolean manager;//是管理
    private boolean micOpen;
    private User user;
    private int seatIndex;//默认-1
    private int userType;

    /**
     * Lets a freshly fetched type replace the builder's value; RoomUserCardView compares it
     * against role levels to decide who may be kicked.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Private, so instances come only from RoomUserStateBuilder.build, which copies the builder's
     * fields.
     */
    private RoomUserState(RoomUserState.RoomUserStateBuilder builder) {
        this.user = builder.user;
        this.role = builder.role;
        this.inRoom = builder.inRoom;
        this.manager = builder.manager;
        this.micOpen = builder.micOpen;
        this.seatIndex = builder.seatIndex;
        long timestamp = builder.timestamp;
        this.userType = builder.userType;
    }


    /**
     * Builds a new ChatRoomUser on every call, using the nickname as both nickname and name. A
     * null user gives a ChatRoomUser with blank strings and 0 as its last argument.
     */
    public ChatRoomUser toChatRoomUser() {
        if (this.user == null) {
            return new ChatRoomUser("", "", "", 0);
        } else {
            return new ChatRoomUser.Builder()
                    .setUser_id(user.getUser_id())
                    .setNickname(user.getNickname())
                    .setName(user.getNickname())
                    .setAvatar(user.getAvatar())
                    .setSex(Integer.valueOf(user.getSex()))
                    .setVip(user.getVip())
                    .setVip_time(user.getVip_time())
                    .build();
        }

    }

    public void setUser(User user) {
        this.user = user;
    }


    public MemberRole getRole() {
        return role;
    }

    public int getSeatIndex() {
        return this.seatIndex;
    }

    public User getUser() {
        return user;
    }

    public int getUserType() {
        return this.userType;
    }

    public boolean isMicOpen() {
        return micOpen;
    }

    public boolean isManager() {
        return manager;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    /**
     * Defaults: tourist role, not in room, not manager, mic open, seat index -1 and timestamp 0;
     * userType stays 0 unless fromChatRoomUser or fromRoomMember sets it.
     */
    public static class RoomUserStateBuilder {
        private User user;
        private MemberRole role = MemberRole.TOURIST;
        private boolean inRoom = false;
        private boolean manager = false;
        private boolean micOpen = true;//默认成员都是打开的
        private int seatIndex = -1;
        private long timestamp = 0;//默认0
        private int userType;


        public RoomUserState.RoomUserStateBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Both from methods replace the user with a new User, so the last one called wins. This
         * one also copies the family name and the wealth, charm and active levels, which
         * fromRoomMember leaves unset.
         */
        public RoomUserState.RoomUserStateBuilder fromChatRoomUser(ChatRoomUser chatRoomUser) {
            this.user = new User();
            this.user.setUser_id(chatRoomUser.getId());
            this.user.setAvatar(chatRoomUser.getAvatar());
            this.user.setNickname(chatRoomUser.getName());
            this.user.setFamily_name(chatRoomUser.getFamily_name());
            this.user.setWealth_level(chatRoomUser.getWealth_level());
            this.user.setCharm_level(chatRoomUser.getCharm_level());
            this.user.setActive_level(chatRoomUser.getActive_level());
            this.userType = chatRoomUser.getUser_type();
            this.user.setVip(chatRoomUser.getVip());
            this.user.setVip_time(chatRoomUser.getVip_time());    //房间用户VIP
            return this;
        }

        public RoomUserState.RoomUserStateBuilder fromRoomMember(SalamRoomMember salamRoomMember) {
            this.user = new User();
            this.user.setUser_id((salamRoomMember.getUser_id()));
            this.user.setAvatar(salamRoomMember.getAvatar());
            this.user.setNickname(salamRoomMember.getName());
            // The member's VIP level goes into the User's vip field and its vipTime into vip_time,
            // the two values read by the card's VIP checks.
            this.user.setVip(salamRoomMember.getVipLevel());    //房间用户VIP
            this.userType = salamRoomMember.getUser_type();
            this.user.setVip_time(salamRoomMember.getVipTime());
            return this;
        }


        public RoomUserState.RoomUserStateBuilder setRole(MemberRole role) {
            this.role = role;
            return this;
        }

        public RoomUserState.RoomUserStateBuilder setManager(boolean manager) {
            this.manager = manager;
            return this;
        }

        public RoomUserState.RoomUserStateBuilder setInRoom(boolean inRoom) {
            this.inRoom = inRoom;
            return this;
        }

        public RoomUserState.RoomUserStateBuilder setMicOpen(boolean micOpen) {
            this.micOpen = micOpen;
            return this;
        }


        public RoomUserState build() {
            return new RoomUserState(this);
        }

    }


}
