/*
 * Answers questions about room members for the UI. It compares IDs with the signed-in user from
 * UserUtils and checks seat state in the SalamRoomManager singleton, then reports the answers
 * through small callbacks.
 */
package com.calvira.salam.view.salamRoom.helper;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.control.SalamRoomManager;

public class RoomMemberHelper {

    /**
     * Does nothing for a null user or a null or empty ID. Any exception from the lookups or from
     * the callback is caught and dropped, so the callback may not run.
     */
    public void notifyUserRoles(ChatRoomUser user, RoleStatusCallback callback) {
        if (user == null || user.getId() == null || user.getId().isEmpty()) {
            return;
        }
        try {
            String id = user.getId();
            callback.onRoleStatus(
                    isCurrentUser(id),
                    isUserInRoom(id),
                    isUserOnSeat(id));
        } catch (Exception e) {
        }
    }

    /**
     * Status 2 closes and stops. Otherwise a member with a non-empty user ID reports whether it is
     * the current user and whether voice_status is 0. A null member instead reports whether the
     * current user holds a seat.
     */
    public void applyMemberStatus(SalamRoomMember member, MemberActionCallback callback) {
        if (member != null) {
            if (member.getStatus() == 2) {
                callback.close();
                return;
            }
            if (!member.getUser_id().isEmpty()) {
                callback.onMemberMicChanged(
                        isCurrentUser(member.getUser_id()),
                        member.getVoice_status() == 0
                );
                return;
            }
        }
        callback.onSelfStateChanged(isUserInRoom(UserUtils.getUserId()));
    }

    /**
     * Both seat lookups return false when the manager singleton is absent.
     */
    public boolean isUserOnSeat(String userId) {
        return SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().isOpenMic(userId);
    }

    public boolean isUserInRoom(String userId) {
        return SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().findSeatIndex(userId) >= 0;
    }

    public boolean isCurrentUser(String userId) {
        return UserUtils.getUserId().equals(userId);
    }

    public interface MemberActionCallback {
        void onMemberMicChanged(boolean self, boolean status);

        void onSelfStateChanged(boolean inRoom);

        void close();
    }

    public interface RoleStatusCallback {
        void onRoleStatus(boolean self, boolean inRoom, boolean onSeat);
    }
}
