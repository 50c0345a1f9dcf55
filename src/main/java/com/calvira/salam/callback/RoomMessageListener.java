/*
 * Listener with three callbacks, one each for received chat room, gift broadcast and gather
 * broadcast messages.
 */
package com.calvira.salam.callback;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.salamRoom.GatherBroadcastMessage;
import com.calvira.salam.bean.salamRoom.GiftBroadcastMessage;

public interface RoomMessageListener {
    void onChatRoomReceived(ChatRoom mMessage);
    void onGiftReceived(GiftBroadcastMessage mMessage);
    void onGatherReceived(GatherBroadcastMessage mMessage);
}
