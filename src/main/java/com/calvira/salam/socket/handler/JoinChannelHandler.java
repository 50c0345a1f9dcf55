/*
 * Governs retries of a sent join-channel request; incoming messages under its name are ignored.
 * checkStatus compares the request's time stamp with now and the request count to choose between
 * resending, giving up and waiting. It raises the count on each resend.
 */
package com.calvira.salam.socket.handler;

import android.util.Log;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.bean.send.JoinChannelBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

public final class JoinChannelHandler extends MessageHandler {
    public JoinChannelHandler() {
        super(JoinChannelBean.MessageName);
    }

    @Override
    public void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener) {
    }

    @Override
    public RetryAction checkStatus(BaseBeanData value, RoomListener roomListener, MessageListener messageListener) {
        long currentTime = System.currentTimeMillis();
        int retryInterval = 10000; // 重发间隔时间，单位为毫秒
        // A null bean or time throws NullPointerException, and a non-numeric time makes parseLong
        // throw NumberFormatException, to the caller.
        String time = value != null ? value.getTime() : null;
        if (time == null) {
            throw new NullPointerException();
        }
        // 将 value.getTime() 解析为 long 类型
        long messageTime = Long.parseLong(time);

        // The wait grows with the count and is measured from the stored time stamp, which is not
        // changed here. Count 0 resends at once, count 1 after 10 s, and count 3 after 30 s.
        if ((currentTime - messageTime) >= (retryInterval * value.getRequestCount())) {
            // Once the count is 6 and 60 s have passed, the request is dropped and the room
            // listener gets onRoomCount(300, 0).
            if (value.getRequestCount() >= 6) {
                if (roomListener != null) {
                    roomListener.onRoomCount(300, 0);
                }
                return RetryAction.REMOVE;
            } else {
                Log.d("=====>>>>>", "加入频道信息重发");
                // 重新发送消息
                value.setRequestCount((value.getRequestCount() + 1));
                return RetryAction.RESEND;
            }
        } else {
            return RetryAction.WAIT;
        }
    }
}
