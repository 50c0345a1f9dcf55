/*
 * Forwards seat information messages, registered under SeatInfoBean.MessageName, to
 * RoomListener.onNotice as the raw data string, without parsing it. An exception from the listener
 * is reported through onRoomMessage, and a null listener drops the message. checkStatus always
 * returns WAIT.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.bean.receive.SeatInfoBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

public final class SeatInfoHandler extends MessageHandler {
    public SeatInfoHandler() {
        super(SeatInfoBean.MessageName);
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
        if (roomListener != null) {
            // Exceptions from onNotice go to onRoomMessage. One with a null message is reported
            // by its description instead.
            try {
                String messageStr = message.data;
                // The string is passed on as received, possibly null; any parsing is left to the
                // listener.
                roomListener.onNotice(messageStr);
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
