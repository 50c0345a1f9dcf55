/*
 * Callbacks through which room events reach the room screen: seat changes by index, users entering
 * and leaving, gifts, PK, turntable and operation messages, room settings, connection state and
 * music changes. SalamRoomManager hands out its chat room view typed as this interface.
 * MusicPlayerController checks whether that view is also an Activity before opening a dialog on
 * it.
 */
package com.calvira.salam.room.control;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.PkOperationMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomOperationMessage;
import com.calvira.salam.bean.salamRoom.SalamRoomTurntableOperationMessage;

public interface RoomListener {

    void onSeatUpdated(int seatIndex);

    void onSeatStatusChanged(int seatIndex, int status);

    void onSeatUserChanged(int seatIndex, String userId);

    void onUserEntered(ChatRoomUser user);

    void onGiftGiven(GiftGiveResult result);

    void onPkOperation(PkOperationMessage msg);

    void onRoomMessage(SalamRoomMessage msg);

    void onRoomMessageReceived(SalamRoomMessage msg, boolean fromMe);

    void onRoomOperation(SalamRoomOperationMessage msg);

    void onTurntableOperation(SalamRoomTurntableOperationMessage msg);

    void onNoticeReceived(String notice);

    void onPairReceived(String first, String second);

    void onMicStateChanged(boolean enabled);

    void onConnected();

    void onSeatLeft(int seatIndex);

    void onUserLeft(ChatRoomUser user);

    void onRoomNameChanged(String name);

    void onDisconnected();

    void onSeatRemoved(int seatIndex);

    void onPasswordChanged(String password);

    void onAnnouncementChanged(String announcement);

    void onRoomClosed();

    void onRoomReady();

    void onRoomUpdated();

    void onReconnecting();

    void onRoomSwitched();

    void onMusicChanged();

    void logout();
}
