/*
 * Holds the settings of one chat-room session: room and owner details copied when
 * RoomConfigBuilder.build runs, plus user, role, level, lock and token values filled in later
 * through setters. Most string getters turn null into an empty string. The owner fields, password
 * and tokens are returned as stored and may be null. Role starts as TOURIST and changes only
 * through setRoleCode or setRole.
 */
package com.calvira.salam.view.salamRoom.helper;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.control.MemberRole;

public class RoomConfig {
    private String roomId = "";
    /**
     * Stays -1 until a type is set, matching the builder's default.
     */
    private int roomType = -1;
    private MemberRole role = MemberRole.TOURIST;
    private String ownerId;
    private String ownerName;
    private String ownerAvatar;
    private int userLevel;
    private String currentUserId;
    private String currentUserName;
    private String roomName = "";
    /**
     * Stays false until setRoomLocked runs, because the builder carries no lock value.
     */
    private boolean roomLocked = false;
    private String channelName = "";
    private String password;
    private String token;
    private String signalToken;
    private String enterPropName;
    private String enterPropSvga;

    /**
     * Only ID, type, owner fields, name, channel and password come from the builder. Role, user, level and lock state
     * keep their defaults until their setters run.
     */
    private RoomConfig(RoomConfigBuilder builder) {
        roomId = builder.roomId;
        roomType = builder.roomType;
        ownerId = builder.ownerId;
        ownerName = builder.ownerName;
        ownerAvatar = builder.ownerAvatar;
        ChatRoom chatRoom = builder.chatRoom;
        roomName = builder.roomName;
        channelName = builder.channelName;
        password = builder.password;
    }

    /**
     * The voice channel (the room's text_room) joined on the RTC engine.
     */
    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public String getPassword() {
        return password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setSignalToken(String signalToken) {
        this.signalToken = signalToken;
    }

    public String getSignalToken() {
        return signalToken;
    }

    public void setEnterPropName(String enterPropName) {
        this.enterPropName = enterPropName;
    }

    public String getEnterPropName() {
        return enterPropName == null ? "" : enterPropName;
    }

    public void setEnterPropSvga(String enterPropSvga) {
        this.enterPropSvga = enterPropSvga;
    }

    public String getEnterPropSvga() {
        return enterPropSvga == null ? "" : enterPropSvga;
    }

    /**
     * Returns an empty string rather than null when no ID was given, so callers can compare it
     * without a null check.
     */
    public String getRoomId() {
        return roomId == null ? "" : roomId;
    }

    /**
     * Maps codes 1 to 5 onto roles in order, so 3 gives ADMIN. Any other code, including 0, falls
     * back to TOURIST. When UserUtils reports a super admin, SUPER_ADMIN replaces whatever the
     * code produced, so that check must stay after the mapping.
     */
    public void setRoleCode(int code) {
        MemberRole helperRole;
        if (code == 1) {
            helperRole = MemberRole.TOURIST;
        } else if (code == 2) {
            helperRole = MemberRole.MEMBER;
        } else if (code == 3) {
            helperRole = MemberRole.ADMIN;
        } else if (code == 4) {
            helperRole = MemberRole.CREATOR;
        } else if (code == 5) {
            helperRole = MemberRole.SUPER_ADMIN;
        } else {
            helperRole = MemberRole.TOURIST;
        }
        role = helperRole;
        if (UserUtils.isSuperAdmin()) {
            role = MemberRole.SUPER_ADMIN;
        }
    }

    /**
     * Assigns the role exactly as given, without the super-admin override that setRoleCode
     * applies.
     */
    public void setRole(MemberRole role) {
        this.role = role;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setRoomLocked(boolean locked) {
        roomLocked = locked;
    }

    public String getCurrentUserId() {
        return currentUserId == null ? "" : currentUserId;
    }

    public void setUserLevel(int level) {
        userLevel = level;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public String getCurrentUserName() {
        return currentUserName == null ? "" : currentUserName;
    }

    public void setRoomType(int type) {
        roomType = type;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRoomName() {
        return roomName == null ? "" : roomName;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public MemberRole getRole() {
        return role;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public boolean isRoomLocked() {
        return roomLocked;
    }

    /**
     * Each setter returns the builder for chaining. build copies the fields once, so changing the
     * builder afterwards does not affect a config already built.
     */
    public static class RoomConfigBuilder {
        String roomName;
        String roomId;
        String ownerId;
        int roomType = -1;
        ChatRoom chatRoom;
        String ownerName;
        String ownerAvatar;
        String channelName;
        String password;

        public RoomConfigBuilder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public RoomConfigBuilder setPassword(String password) {
            this.password = password;
            return this;
        }

        public RoomConfigBuilder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        /**
         * Creates a new RoomConfig on every call. Unset string fields carry over as null, and
         * roomType carries over as -1.
         */
        public RoomConfig build() {
            return new RoomConfig(this);
        }

        public RoomConfigBuilder setRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public RoomConfigBuilder setOwnerId(String ownerId) {
            this.ownerId = ownerId;
            return this;
        }
    }
}
