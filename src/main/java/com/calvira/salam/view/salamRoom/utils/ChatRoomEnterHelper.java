package com.calvira.salam.view.salamRoom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;

/**
 * The way into a voice room from any screen: opens SalamRoomActivity with the room id, its voice
 * channel (text_room) and password. The screen itself reuses the room already held or joins the
 * new one.
 */
public class ChatRoomEnterHelper {

    public static void enterRoom(Context context, ChatRoom room) {
        if (room == null) {
            return;
        }
        enterRoomById(context, room.getRoom_id(), room.getText_room(), room.getPassword());
    }

    /**
     * Nothing opens without a room id or a channel, which the room screen requires.
     */
    public static void enterRoomById(Context context, String roomId, String channelName, String password) {
        if (context == null || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(channelName)) {
            return;
        }
        SalamRoomActivity.launch(context, roomId, channelName, password);
    }
}
