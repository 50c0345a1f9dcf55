/*
 * Completes a pending join-channel request when its reply arrives. The reply is matched to the
 * pending entry by its time field while holding the pendingMessages map's lock. If a match is
 * found, the reply data decides whether WebSocketManager's room ID is set or cleared and which
 * RoomListener callback runs, and then the entry is removed. Replies with no pending entry are
 * ignored, and any exception is reported through onRoomMessage.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.JoinChannelRetBean;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.manage.WebSocketManager;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

import java.util.Map;

public final class JoinChannelRetHandler extends MessageHandler {
    public JoinChannelRetHandler() {
        super(JoinChannelRetBean.MessageName);
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
        try {
            Map<String, BaseBeanData> pendingMessages = WebSocketManager.Companion.getInstance().getPendingMessages();
            // Holding the shared map's lock makes the lookup, the callbacks and the removal one
            // step for any other code that locks the same map.
            synchronized (pendingMessages) {
                if (pendingMessages.containsKey(message.time)) {
                    JoinChannelRetBean data = GsonHolder.factory.create().fromJson(message.data, JoinChannelRetBean.class);
                    Integer command = data.getCommand();
                    // Only command 1 counts as joined. A null or any other command clears the room
                    // ID to 0 and reports onRoomUpdate with the error code and the room ID.
                    if (command == null || command.intValue() != 1) {
                        WebSocketManager.Companion.setRoomId(0);
                        if (roomListener != null) {
                            // A null error_code or room_id throws before the removal below, so the
                            // pending entry stays and the catch reports the error.
                            roomListener.onRoomUpdate(message.error_code.intValue(), data.getRoom_id().intValue());
                        }
                    } else {
                        // On success the room ID is stored before the listener hears onRoomCount.
                        WebSocketManager.Companion.setRoomId(data.getRoom_id().intValue());
                        if (roomListener != null) {
                            roomListener.onRoomCount(message.error_code.intValue(), data.getRoom_id().intValue());
                        }
                    }
                    pendingMessages.remove(message.time);
                }
            }
        } catch (Exception e) {
            if (roomListener != null) {
                String errorMessage = e.getMessage();
                if (errorMessage == null) {
                    // An exception without a message is reported by its description.
                    errorMessage = e.toString();
                }
                roomListener.onRoomMessage(errorMessage);
            }
        }
    }

    @Override
    public RetryAction checkStatus(BaseBeanData value, RoomListener roomListener, MessageListener messageListener) {
        return RetryAction.WAIT;
    }
}
