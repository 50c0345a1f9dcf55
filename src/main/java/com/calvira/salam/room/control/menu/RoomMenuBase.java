/*
 * Action hooks for room menus with empty default bodies, so a subclass overrides only what it
 * handles. onPhotoMenu alone is abstract, and every concrete subclass must supply it. Hooks
 * receive a target ChatRoomUser, a seat index, or both.
 */
package com.calvira.salam.room.control.menu;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;

public abstract class RoomMenuBase {
    public void onInviteToSeatAction(ChatRoomUser user, int i) {
    }

    public void onUserSeatAction(ChatRoomUser user, int i) {
    }

    public void onSeatAction(int i) {
    }

    public void onMicAction(int i, boolean lock) {
    }

    public abstract void onPhotoMenu();

    public void onKickFromSeatAction(ChatRoomUser user, int i) {
    }

    public void onUserSeatEvent(ChatRoomUser user, int i) {
    }

    public void onUserAction(ChatRoomUser user) {
    }

    public void onUserMenuAction(ChatRoomUser user) {
    }

    public void onOpenSeatAction(int i) {
    }

    public void onCloseMicAction(ChatRoomUser user, int i) {
    }

    public void onMenuShow() {
    }

    public void onUserSeatAdmin(ChatRoomUser user, int i) {
    }

    public void onMenuOpen() {
    }

    public void onMenuClose() {
    }

    public void onMenuRefresh() {
    }

    public void onThemeAction() {
    }
}
