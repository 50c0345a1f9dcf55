/*
 * Process-wide holder for gift broadcast animation state: a dispatcher reference and a
 * GatedAnimationQueue of GiftBroadcastMessage. getInstance creates the single manager lazily with
 * double-checked locking. getMessageQueue creates the queue on first call and returns that same
 * queue afterwards. clearGiftAnimation drops the dispatcher and detaches the queue's consumer.
 */
package com.calvira.salam.room.control;

import com.calvira.salam.bean.salamRoom.GiftBroadcastMessage;
import com.calvira.salam.view.salamRoom.animation.GatedAnimationQueue;
import com.calvira.salam.view.salamRoom.animation.GiftBroadcastDispatcher;

public class GiftBroadcastManager {
    private static GiftBroadcastManager instance;
    private GiftBroadcastDispatcher giftDispatcher;
    private GatedAnimationQueue<GiftBroadcastMessage> messageQueue;

    public static GiftBroadcastManager getInstance() {
        if (instance == null) {
            synchronized (GiftBroadcastManager.class) {
                if (instance == null) {
                    instance = new GiftBroadcastManager();
                }
            }
        }
        return instance;
    }

    public void clearGiftAnimation() {
        if (giftDispatcher != null) {
            // The dispatcher is released and its queue cleared only when that queue is missing or
            // holds no items. Otherwise the reference is dropped without a release.
            if (giftDispatcher.getQueue() == null || giftDispatcher.getQueue().getItems() == null
                    || giftDispatcher.getQueue().getItems().isEmpty()) {
                giftDispatcher.release();
                if (giftDispatcher.getQueue() != null) {
                    giftDispatcher.getQueue().clear();
                }
                giftDispatcher = null;
            }
            giftDispatcher = null;
        }
        // Going through getMessageQueue creates the queue here if it was never requested, so
        // setConsumer never runs on a null field.
        getMessageQueue().setConsumer(null);
    }

    public GatedAnimationQueue<GiftBroadcastMessage> getMessageQueue() {
        if (messageQueue == null) {
            messageQueue = new GatedAnimationQueue<>();
        }
        return messageQueue;
    }
}
