/*
 * Parses chat room control messages into ChatRoomBean and routes them to RoomListener by command.
 * Command 1 reports a mute change and command 2 a room status, each with the user and room IDs;
 * any other command is ignored. Registration under ChatRoomBean.MessageName happens through the
 * MessageHandler constructor, and checkStatus always returns WAIT.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.ChatRoomBean;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

public final class ChatRoomHandler extends MessageHandler {

    public ChatRoomHandler() {
        super(ChatRoomBean.MessageName);
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
        // A new Gson is made for each message. Malformed data makes fromJson throw out of this
        // method, because there is no catch here, and null data gives a null bean and a
        // NullPointerException on getCommand.
        ChatRoomBean salamRoomBean = GsonHolder.factory.create().fromJson(message.data, ChatRoomBean.class);
        int command = salamRoomBean.getCommand();
        if (command != 1) {
            if (command != 2) {
                return;
            }
             if (roomListener != null) {
                 roomListener.onRoomStatus(salamRoomBean.getUser_id(), salamRoomBean.getRoom_id());
             }
        }  else {
            if (roomListener != null) {
                roomListener.onMuteChange(salamRoomBean.getUser_id(), salamRoomBean.getRoom_id());
            }
        }
    }

    @Override
    public RetryAction checkStatus(BaseBeanData value, RoomListener roomListener, MessageListener messageListener) {
        return RetryAction.WAIT;
    }
}
