/*
 * Handles messages registered under SendToChatRoomBean.MessageName by passing the raw data string
 * to RoomListener.onKicked. Exceptions from the listener are reported to onRoomMessage, and
 * without a room listener the message is dropped. checkStatus always returns WAIT, so entries
 * checked through this handler are never resent or removed by it.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.bean.send.SendToChatRoomBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

public final class SendToChatRoomHandler extends MessageHandler {
    public SendToChatRoomHandler() {
        super(SendToChatRoomBean.MessageName);
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
        if (roomListener != null) {
            // Exceptions from onKicked go to onRoomMessage. One with a null message is reported
            // by its description instead.
            try {
                String messageStr = message.data;
                roomListener.onKicked(messageStr);
            } catch (Exception e) {
                if (roomListener != null) {
                    String errorMessage = e.getMessage();
                    if (errorMessage == null) {
                        errorMessage = e.toString();
                    }
                    roomListener.onRoomMessage(errorMessage);
                }
            }
        }
    }

    @Override
    public RetryAction checkStatus(BaseBeanData value, RoomListener roomListener, MessageListener messageListener) {
        return RetryAction.WAIT;
    }
}
