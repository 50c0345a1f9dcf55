/*
 * Handles incoming messages registered under the name Broadcast by passing their raw data string
 * to MessageListener.onBroadcast. Registration happens in the MessageHandler constructor, so
 * creating an instance is what makes the handler reachable. It never asks for a resend, because
 * checkStatus always returns WAIT.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

public final class BroadcastHandler extends MessageHandler {
    public BroadcastHandler() {
        super("Broadcast");
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
        // With no message listener the broadcast is dropped without any report.
        if (messageListener != null) {
            // Exceptions from onBroadcast go to onError. One with a null message is reported
            // by its description instead.
            try {
                String messageStr = message.data;
                messageListener.onBroadcast(messageStr);
            } catch (Exception e) {
                if (messageListener != null) {
                    String errorMessage = e.getMessage();
                    if (errorMessage == null) {
                        errorMessage = e.toString();
                    }
                    messageListener.onError(errorMessage);
                }
            }
        }
    }

    @Override
    public RetryAction checkStatus(BaseBeanData value, RoomListener roomListener, MessageListener messageListener) {
        // WAIT leaves any pending entry as it is; this handler has no retry timing of its own.
        return RetryAction.WAIT;
    }
}
