/*
 * Parses the room's online list message into RoomOnlineListBean and passes it to RoomListener in
 * two calls. The first gives the member list with the online number, and the second the list of
 * online user ID strings. Parsing and listener errors are caught and reported through
 * onRoomMessage, and checkStatus always returns WAIT.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.bean.receive.RoomOnlineListBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

import java.util.List;

public final class RoomOnlineListHandler extends MessageHandler {
    public RoomOnlineListHandler() {
        super(RoomOnlineListBean.MessageName);
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
        try {
            // Parsing runs even with no room listener, so in that case malformed data is caught
            // but never reported.
            RoomOnlineListBean onlineMember = GsonHolder.factory.create().fromJson(message.data, RoomOnlineListBean.class);
            if (roomListener != null) {
                List<SalamRoomOnlineMember> oneList = onlineMember.getOnline_list();
                roomListener.onOnlineMembers(oneList, onlineMember.getOnline_number());
            }
            if (roomListener != null) {
                // If onOnlineMembers throws, onUserList is skipped and the exception goes to
                // onRoomMessage.
                List<String> listIds = onlineMember.getOnline_users();
                roomListener.onUserList(listIds);
            }
        } catch (Exception e) {
            if (roomListener != null) {
                String errorMessage = e.getMessage();
                // An exception without a message is reported by its description.
                if (errorMessage == null) {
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
