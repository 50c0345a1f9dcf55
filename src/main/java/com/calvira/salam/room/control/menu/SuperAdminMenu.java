/*
 * Super admin menu built on AdminMenu. Room-owner actions (password, settings, themes, invites,
 * role grants and the user role menu) run only when isCreator is true: the user is in a room and
 * is its creator. Room closure and the super manager dialog need no such check. Each confirmed
 * choice posts a UserSessionInfo carrying the dialog's note text.
 */
package com.calvira.salam.room.control.menu;

import android.app.Activity;
import android.content.Intent;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.feature.room.event.TypedLabel;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.view.salamRoom.activity.SalamRoomSettingActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomThemesActivity;
import com.calvira.salam.view.salamRoom.view.ChatRoomPasswordSetDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomSuperManagerDialog;

import org.greenrobot.eventbus.EventBus;

public class SuperAdminMenu extends AdminMenu {
    public SuperAdminMenu(Activity activity) {
        super(activity);
    }

    /**
     * isInRoom is checked first, so room info is read only while in a room. The creator id is
     * compared with the current user id by equals.
     */
    private boolean isCreator() {
        return SalamRoomManager.getInstance().isInRoom() && SalamRoomManager.getInstance().getRoomInfo().getCreater().equals(UserUtils.getUserId());
    }

    /**
     * Room closure is not gated on isCreator. The text returned by the confirmation dialog becomes
     * the event's note.
     */
    @Override
    public void onMenuOpen() {
        DialogUtils.showTipsDialog(this.activity, this.activity.getString(R.string.chat_room_room_closure_confirm), true, str -> {
            UserSessionInfo userSessionInfo = new UserSessionInfo(MenuItem2.ROOM_CLOSURE);
            userSessionInfo.setNote(str);
            EventBus.getDefault().post(userSessionInfo);
        });
    }

    @Override
    public void onSeatClicked(SalamRoomMember member, int index) {
        super.onSeatClicked(member, index);
    }

    /**
     * Same password flow as CreatorMenu, but a non-creator gets no dialog at all.
     */
    @Override
    public void onMenuClose() {
        if (isCreator()) {
            ChatRoomPasswordSetDialog chatRoomPasswordSetDialog = new ChatRoomPasswordSetDialog(this.activity);
            chatRoomPasswordSetDialog.setPasswordListener(str -> EventBus.getDefault().post(new TypedLabel(MenuItem2.PASSWORD, str)));
            chatRoomPasswordSetDialog.show();
        }
    }

    /**
     * A non-creator skips the whole inherited chain, including the SeatAuthView role dialog.
     */
    @Override
    public void onUserMenuAction(ChatRoomUser user) {
        if (isCreator()) {
            super.onUserMenuAction(user);
        }
    }

    @Override
    public void onCloseMicAction(ChatRoomUser user, int i) {
        super.onCloseMicAction(user, i);
    }

    /**
     * Opens settings only for the creator, and only when room info is present.
     */
    @Override
    public void onMenuRefresh() {
        if (isCreator() && SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
            SalamRoomSettingActivity.start(this.activity);
        }
    }

    /**
     * No INVITE_TO_UP_SEAT event is posted unless the user is the room's creator.
     */
    @Override
    public void onInviteToSeatAction(ChatRoomUser user, int i) {
        if (isCreator()) {
            super.onInviteToSeatAction(user, i);
        }
    }

    @Override
    public void onMenuShow() {
        // The dialog's listener receives the chosen MenuItem2 and opens a confirmation for it.
        ChatRoomSuperManagerDialog chatRoomSuperManagerDialog = new ChatRoomSuperManagerDialog(this.activity);
        chatRoomSuperManagerDialog.setOnSelectListener(item -> {
            // Only these three items get a confirmation. Any other selection maps to 0 and is
            // dropped with no dialog. The selected item itself becomes the info's MenuItem2.
            int i;
            switch (item) {
                case SUPER_ROOM_FIRST:
                    i = R.string.supper_room_confirm_first;
                    break;
                case SUPER_ROOM_LOCK:
                    i = R.string.supper_room_confirm_lock;
                    break;
                case ROOM_CLOSURE:
                    i = R.string.chat_room_room_closure_confirm;
                    break;
                default:
                    i = 0;
                    break;
            }
            if (i != 0) {
                DialogUtils.showTipsDialog(SuperAdminMenu.this.activity, SuperAdminMenu.this.activity.getString(i), true, str -> {
                    // For example, picking SUPER_ROOM_LOCK shows the supper_room_confirm_lock
                    // text, and on confirm posts SUPER_ROOM_LOCK with the dialog's text as note.
                    UserSessionInfo userSessionInfo = new UserSessionInfo(item);
                    userSessionInfo.setNote(str);
                    EventBus.getDefault().post(userSessionInfo);
                });
            }
        });
        chatRoomSuperManagerDialog.show();
    }

    @Override
    public void showUserDialog(ChatRoomUser user) {
        super.showUserDialog(user);
    }

    @Override
    public void onThemeAction() {
        if (isCreator() && !this.activity.isFinishing()) {
            this.activity.startActivity(new Intent(this.activity, SalamRoomThemesActivity.class));
        }
    }

    /**
     * Replaces AdminMenu's version instead of calling it, posting the same cancel event only for
     * the creator.
     */
    @Override
    public void cancelAuth(ChatRoomUser user) {
        if (isCreator()) {
            EventBus.getDefault().post(new UserSessionInfo(MenuItem2.MEMBER_CONTROL_AUTH_CANCEL, user, -1));
        }
    }

    /**
     * Posts MEMBER_CONTROL_AUTH_ADMIN with seat -1, creator only.
     */
    @Override
    public void grantAdmin(ChatRoomUser user) {
        if (isCreator()) {
            EventBus.getDefault().post(new UserSessionInfo(MenuItem2.MEMBER_CONTROL_AUTH_ADMIN, user, -1));
        }
    }

    /**
     * The empty body means the inherited onUserSeatAdmin handling does not run for this role.
     */
    @Override
    public void onUserSeatAdmin(ChatRoomUser user, int index) {
    }

    /**
     * Delegates to AdminMenu's MEMBER_CONTROL_AUTH_MEMBER post only for the creator.
     */
    @Override
    public void grantMember(ChatRoomUser user) {
        if (isCreator()) {
            super.grantMember(user);
        }
    }

    /**
     * Passed to SeatAuthView and the user state builders so they show super admin options.
     */
    @Override
    public MemberRole getCurrentRole() {
        return MemberRole.SUPER_ADMIN;
    }
}
