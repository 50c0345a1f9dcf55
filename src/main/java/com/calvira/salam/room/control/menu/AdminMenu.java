/*
 * Room admin menu. Each action posts a UserSessionInfo to the default EventBus with a MenuItem2
 * tag, the target user (null for seat-only actions) and a seat index (-1 where no seat applies).
 * Seat taps open a seat menu whose lock option follows the member's seat_voice_status. The
 * user-targeted handlers call super before acting, so member and tourist behavior runs first.
 * CreatorMenu and SuperAdminMenu extend this class, filling in grantAdmin and gating actions on
 * creator status.
 */
package com.calvira.salam.room.control.menu;

import android.app.Activity;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.view.salamRoom.view.ChatRoomKillOutOfRoomPickerView;
import com.calvira.salam.view.salamRoom.view.SeatAuthView;

import org.greenrobot.eventbus.EventBus;

public class AdminMenu extends MemberMenu {
    public AdminMenu(Activity activity) {
        super(activity);
    }

    /**
     * Posts a seat-only event with no user; the seat index alone identifies the target.
     */
    @Override
    public void onSeatAction(int i) {
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.CLOSE_SEAT, null, i));
    }

    /**
     * lock true posts MIC_LOCK and false posts MIC_UNLOCK, both for seat i.
     */
    @Override
    public void onMicAction(int i, boolean lock) {
        EventBus.getDefault().post(new UserSessionInfo(lock ? MenuItem2.MIC_LOCK : MenuItem2.MIC_UNLOCK, null, i));
    }

    /**
     * After the inherited handling, a user with a non-empty id gets the removal picker. The chosen
     * time becomes the event's timestamp, with seat -1.
     */
    @Override
    public void onUserAction(ChatRoomUser user) {
        super.onUserAction(user);
        if (!user.getId().isEmpty()) {
            ChatRoomKillOutOfRoomPickerView chatRoomKillOutOfRoomPickerView = new ChatRoomKillOutOfRoomPickerView(this.activity);
            chatRoomKillOutOfRoomPickerView.setListener(time -> {
                UserSessionInfo userSessionInfo = new UserSessionInfo(MenuItem2.KILL_OUT_OF_ROOM, user, -1);
                userSessionInfo.setTimestamp(time);
                EventBus.getDefault().post(userSessionInfo);
            });
            chatRoomKillOutOfRoomPickerView.show();
        }
    }

    /**
     * Voice status 1 offers MIC_UNLOCK and any other value offers MIC_LOCK. UP_SEAT leads the list
     * only when the tapped member is not seated. For example, status 1 and not seated shows
     * UP_SEAT, CLOSE_SEAT, MIC_UNLOCK. A null member shows nothing.
     */
    @Override
    protected void updateMemberSeat(SalamRoomMember salamRoomMember, int i, boolean onSeat) {
        if (salamRoomMember != null) {
            int seat_voice_status = salamRoomMember.getSeat_voice_status();
            if (onSeat) {
                if (seat_voice_status == 1) {
                    showSeatMenu(i, MenuItem2.CLOSE_SEAT, MenuItem2.MIC_UNLOCK);
                } else {
                    showSeatMenu(i, MenuItem2.CLOSE_SEAT, MenuItem2.MIC_LOCK);
                }
            } else if (seat_voice_status == 1) {
                showSeatMenu(i, MenuItem2.UP_SEAT, MenuItem2.CLOSE_SEAT, MenuItem2.MIC_UNLOCK);
            } else {
                showSeatMenu(i, MenuItem2.UP_SEAT, MenuItem2.CLOSE_SEAT, MenuItem2.MIC_LOCK);
            }
        }
    }

    /**
     * Posts OPEN_SEAT for seat i with no user, the counterpart of onSeatAction's CLOSE_SEAT.
     */
    @Override
    public void onOpenSeatAction(int i) {
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.OPEN_SEAT, null, i));
    }

    @Override
    public void onUserMenuAction(ChatRoomUser user) {
        super.onUserMenuAction(user);
        if (user != null && !user.getId().isEmpty() && !this.activity.isFinishing()) {
            // The dialog gets getCurrentRole(), so subclasses reuse this flow with their own role.
            // The choices route through overridable grant and cancel methods, which lets
            // subclasses gate them.
            new SeatAuthView(this.activity).setAuthInfo(getCurrentRole(), item -> {
                switch (item) {
                    case MEMBER_CONTROL_AUTH_MEMBER:
                        AdminMenu.this.grantMember(user);
                        return;
                    case MEMBER_CONTROL_AUTH_ADMIN:
                        AdminMenu.this.grantAdmin(user);
                        return;
                    case MEMBER_CONTROL_AUTH_CANCEL:
                        AdminMenu.this.cancelAuth(user);
                        return;
                    default:
                        return;
                }
            });
        }
    }

    /**
     * Posts CLOSE_MIC for the user on seat i after the inherited handling.
     */
    @Override
    public void onCloseMicAction(ChatRoomUser user, int i) {
        super.onCloseMicAction(user, i);
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.CLOSE_MIC, user, i));
    }

    /**
     * For a closed seat, OPEN_SEAT replaces UP_SEAT and CLOSE_SEAT, with the same lock or unlock
     * choice as updateMemberSeat. The member must be non-null here.
     */
    @Override
    protected void onMemberClose(SalamRoomMember salamRoomMember, int i) {
        showSeatMenu(i, MenuItem2.OPEN_SEAT, salamRoomMember.getSeat_voice_status() == 1 ? MenuItem2.MIC_UNLOCK : MenuItem2.MIC_LOCK);
    }

    /**
     * Posts INVITE_TO_UP_SEAT for the user and the target seat i.
     */
    @Override
    public void onInviteToSeatAction(ChatRoomUser user, int i) {
        super.onInviteToSeatAction(user, i);
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.INVITE_TO_UP_SEAT, user, i));
    }

    /**
     * Posts KILL_OUT_OF_SEAT for the user and the seat they occupy.
     */
    @Override
    public void onKickFromSeatAction(ChatRoomUser user, int i) {
        super.onKickFromSeatAction(user, i);
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.KILL_OUT_OF_SEAT, user, i));
    }

    /**
     * Posts MEMBER_CONTROL_AUTH_CANCEL with seat -1; SuperAdminMenu overrides this to require
     * creator status.
     */
    public void cancelAuth(ChatRoomUser user) {
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.MEMBER_CONTROL_AUTH_CANCEL, user, -1));
    }

    @Override
    public void onUserSeatAdmin(ChatRoomUser user, int index) {
        super.onUserSeatAdmin(user, index);
    }

    /**
     * Has no body at admin level, so picking MEMBER_CONTROL_AUTH_ADMIN posts nothing here;
     * CreatorMenu and SuperAdminMenu override it to post that event.
     */
    public void grantAdmin(ChatRoomUser user) {
    }

    /**
     * Posts MEMBER_CONTROL_AUTH_MEMBER with seat -1.
     */
    public void grantMember(ChatRoomUser user) {
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.MEMBER_CONTROL_AUTH_MEMBER, user, -1));
    }

    /**
     * Used by the inherited user-menu builders and by SeatAuthView to fit options to this role.
     */
    @Override
    public MemberRole getCurrentRole() {
        return MemberRole.ADMIN;
    }
}
