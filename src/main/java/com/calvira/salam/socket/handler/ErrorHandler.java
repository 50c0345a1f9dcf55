/*
 * Handles messages registered under the name error by telling the room listener that no handler
 * was found, unless message_id is MessageRet, in which case nothing happens. checkStatus always
 * returns WAIT, so this handler never triggers a resend.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

public final class ErrorHandler extends MessageHandler {
    public ErrorHandler() {
        super("error");
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
        String message_id = message.message_id;
        // The constant is the receiver of equals, so a null message_id counts as not MessageRet
        // and is reported.
        if (!"MessageRet".equals(message_id)) {
            if (roomListener != null) {
                roomListener.onRoomMessage("no find handler");
            }
        }
    }

    @Override
    public RetryAction checkStatus(BaseBeanData value, RoomListener roomListener, MessageListener messageListener) {
        return RetryAction.WAIT;
    }
}
