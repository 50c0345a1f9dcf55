/*
 * Governs retries of a sent login request; incoming messages under its name are ignored.
 * checkStatus resends once the time since the request's time stamp reaches 10 s times the request
 * count, and it raises the count each time. After count 6 it removes the request and reports error
 * 300 to the message listener.
 */
package com.calvira.salam.socket.handler;

import android.util.Log;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.bean.send.LoginBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

public final class LoginHandler extends MessageHandler {
    public LoginHandler() {
        super(LoginBean.MessageName);
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
    }

    @Override
    public RetryAction checkStatus(BaseBeanData value, RoomListener roomListener, MessageListener messageListener) {
        long currentTime = System.currentTimeMillis();
        int retryInterval = 10000; // 重发间隔时间，单位为毫秒
        // A null bean or time throws NullPointerException, and a non-numeric time throws
        // NumberFormatException, to the caller.
        String time = value != null ? value.getTime() : null;
        if (time == null) {
            throw new NullPointerException();
        }
        // 将 value.getTime() 解析为 long 类型
        long messageTime = Long.parseLong(time);

        // For example, with count 2, sent at t and checked at t+25 s: 25000 >= 20000, so the count
        // becomes 3 and the result is RESEND. The next resend then waits until t+30 s.
        if ((currentTime - messageTime) >= (retryInterval * value.getRequestCount())) {
            // At count 6 the login is dropped and error 300 is reported instead of resending.
            if (value.getRequestCount() >= 6) {
                if (messageListener != null) {
                    messageListener.onErrorCode(300);
                }
                return RetryAction.REMOVE;
            } else {
                // 重新发送消息
                Log.d("=====>>>>>", "登陆信息重发");
                value.setRequestCount((value.getRequestCount() + 1));
                return RetryAction.RESEND;
            }
        } else {
            // 消息还未到重发时间，不做处理
            return RetryAction.WAIT;
        }
    }
}
