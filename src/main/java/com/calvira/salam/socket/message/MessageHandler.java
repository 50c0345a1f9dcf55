/*
 * Base for socket message handlers. The constructor registers the instance in
 * MessageHandlerRegistry under the given name, so constructing a handler is what makes it
 * reachable, and the registry receives it before any subclass constructor body runs. Subclasses
 * implement handleMessage for incoming messages and checkStatus for retry decisions on pending
 * ones.
 */
package com.calvira.salam.socket.message;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.manage.MessageHandlerRegistry;
import com.calvira.salam.socket.retry.RetryAction;

public abstract class MessageHandler {
    public MessageHandler(String beanName) {
        MessageHandlerRegistry.getInstance().registerHandler(beanName, this);
    }

    public abstract void handleMessage(MessageBean message, RoomListener roomListener, MessageListener messageListener);

    // 决定待确认消息是重发、移除还是继续等待
    public abstract RetryAction checkStatus(BaseBeanData value, RoomListener roomListener, MessageListener messageListener);

}
