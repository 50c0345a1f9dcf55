/*
 * Wraps an unbounded LinkedBlockingQueue whose items are read either synchronously through
 * takeNext or by a background thread that forwards them to a Handler as Message.obj.
 * startDrainThread starts a fresh thread running deliverNext, which blocks until an item arrives
 * and sends one message; if the handler is null or the take is interrupted, it starts yet another
 * thread instead. clear drops both the handler and all pending items.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;

import com.calvira.salam.common.utils.ToastUtils;

public class HandlerMessageQueue<T> {
    private Handler handler;
    private LinkedBlockingQueue queue;
    private Runnable drainTask = () -> deliverNext();

    public HandlerMessageQueue() {
        queue = new LinkedBlockingQueue();
    }

    private void deliverNext() {
        try {
            Object message = queue.take();
            if (message != null && handler != null) {
                Message msg = new Message();
                msg.obj = message;
                handler.sendMessage(msg);
            } else {
                startDrainThread();
            }
        } catch (InterruptedException | NullPointerException e) {
            Thread.currentThread().interrupt();
            ToastUtils.showError(e);
            startDrainThread();
        }
    }

    public void clear() {
        handler = null;
        queue.clear();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void enqueue(T item) {
        queue.offer(item);
    }

    public LinkedBlockingQueue getQueue() {
        return queue;
    }

    /**
     * Blocks while the queue is empty; returns null if interrupted.
     */
    public T takeNext() {
        T item = null;
        try {
            item = (T)queue.take();
        } catch (InterruptedException | NullPointerException e) {
            e.printStackTrace();
        }
        return item;
    }

    public void startDrainThread() {
        new Thread(drainTask).start();
    }
}
