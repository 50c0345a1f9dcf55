/*
 * Room creator menu. It keeps the admin seat and user flows and adds a password dialog, the
 * settings and themes screens, and a grantAdmin that actually posts. Results go out on the default
 * EventBus as TypedLabel or UserSessionInfo events.
 */
package com.calvira.salam.room.control.menu;

import android.app.Activity;
import android.content.Intent;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.feature.room.event.TypedLabel;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.view.salamRoom.activity.SalamRoomSettingActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomThemesActivity;
import com.calvira.salam.view.salamRoom.view.ChatRoomPasswordSetDialog;

import org.greenrobot.eventbus.EventBus;

public class CreatorMenu extends AdminMenu {
    public CreatorMenu(Activity activity) {
        super(activity);
    }

    /**
     * The password dialog's entered string is posted as a TypedLabel tagged PASSWORD.
     */
    @Override
    public void onMenuClose() {
        ChatRoomPasswordSetDialog chatRoomPasswordSetDialog = new ChatRoomPasswordSetDialog(this.activity);
        chatRoomPasswordSetDialog.setPasswordListener(str -> EventBus.getDefault().post(new TypedLabel(MenuItem2.PASSWORD, str)));
        chatRoomPasswordSetDialog.show();
    }

    @Override
    public void onUserMenuAction(ChatRoomUser user) {
        super.onUserMenuAction(user);
    }

    /**
     * The settings screen opens only when the room manager has room info loaded; otherwise the tap
     * does nothing.
     */
    @Override
    public void onMenuRefresh() {
        if (!(SalamRoomManager.getInstance() == null || SalamRoomManager.getInstance().getRoomInfo() == null)) {
            SalamRoomSettingActivity.start(this.activity);
        }
    }

    /**
     * A finishing activity is skipped so no screen starts from a closing room.
     */
    @Override
    public void onThemeAction() {
        if (!this.activity.isFinishing()) {
            this.activity.startActivity(new Intent(this.activity, SalamRoomThemesActivity.class));
        }
    }

    /**
     * Fills AdminMenu's empty grantAdmin, so the SeatAuthView admin choice posts
     * MEMBER_CONTROL_AUTH_ADMIN with seat -1.
     */
    @Override
    public void grantAdmin(ChatRoomUser user) {
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.MEMBER_CONTROL_AUTH_ADMIN, user, -1));
    }

    @Override
    public MemberRole getCurrentRole() {
        return MemberRole.CREATOR;
    }
}
