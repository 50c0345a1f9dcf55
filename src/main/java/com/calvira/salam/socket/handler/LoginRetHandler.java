/*
 * Processes the server's reply to a login. Holding the pendingMessages lock, it looks up the sent
 * login by the reply's time and reads the user ID and token from that sent request's data. It
 * stores them in WebSocketManager when error_code is 1, clears them when it is 6, and otherwise
 * leaves them, then removes the pending entry. The error code goes to the message listener whether
 * or not a pending entry matched.
 */
package com.calvira.salam.socket.handler;

import com.google.gson.Gson;
import com.calvira.salam.crypto.GsonHolder;
import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.LoginRetBean;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.manage.WebSocketManager;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

import java.util.Map;

public final class LoginRetHandler extends MessageHandler {
    public LoginRetHandler() {
        super(LoginRetBean.MessageName);
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
        Map<String, BaseBeanData> pendingMessages = WebSocketManager.Companion.getInstance().getPendingMessages();
        synchronized (pendingMessages) {
            if (pendingMessages.containsKey(message.time)) {
                // 登录信息取自待确认的登录请求
                Gson gson = GsonHolder.factory.create();
                BaseBeanData sentData = pendingMessages.get(message.time);
                // The user ID and token come from the data this client sent, parsed as
                // LoginRetBean, not from the reply.
                LoginRetBean loginBean = gson.fromJson(sentData != null ? sentData.getData() : null, LoginRetBean.class);
                Integer error_code = message.error_code;
                // Codes other than 1 and 6, including null, leave the stored user ID and token as
                // they were.
                if (error_code == null || error_code.intValue() != 1) {
                    if (error_code != null && error_code.intValue() == 6) {
                        WebSocketManager.Companion.setSendUserId(0);
                        WebSocketManager.Companion.setToken("");
                    }
                } else {
                    WebSocketManager.Companion.setSendUserId(loginBean.getUser_id().intValue());
                    WebSocketManager.Companion.setToken(loginBean.getToken());
                }
                pendingMessages.remove(message.time);
            }
        }
        if (messageListener != null) {
            // A null error_code throws NullPointerException here, after the pending entry has
            // already been removed.
            messageListener.onErrorCode(message.error_code.intValue());
        }
    }

    @Override
    public RetryAction checkStatus(BaseBeanData value, RoomListener roomListener, MessageListener messageListener) {
        return RetryAction.WAIT;
    }
}
