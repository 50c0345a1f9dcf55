/*
 * Receives room-level events from the socket layer. In the handlers and manager shown, join result
 * codes arrive through onJoinResult. Exception text from handlers, the dispatcher and the socket
 * callback arrives through onRoomMessage, and socket failures arrive through onRoomError.
 */
package com.calvira.salam.socket.listener;

import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;

import java.util.List;

public interface RoomListener {
  void onNotice(String message);

  void onKicked(String message);

  void onJoinResult(int code);

  void onMuteChange(int first, int second);

  void onRoomCount(int first, int second);

  void onUserList(List<String> users);

  void onOnlineMembers(List<? extends SalamRoomOnlineMember> members, int roomId);

  void onRoomUpdate(int first, int second);

  void onRoomStatus(int first, int second);

  void onRoomMessage(String message);

  void onRoomError(Throwable error);
}
