/*
 * Buffers items in a HandlerMessageQueue and hands them one at a time to a consumer callback,
 * gated by an enabled flag that starts false. Items enqueued while disabled are dropped, and
 * nothing is delivered until the caller invokes dispatchNext, once per item. setEnabled(false)
 * also clears pending items, which setEnabledSilently does not.
 */
package com.calvira.salam.view.salamRoom.animation;

import com.calvira.salam.callback.ResultCallback;

public class GatedAnimationQueue<T> {
    private boolean enabled = false;
    private ResultCallback<T> consumer;

    private HandlerMessageQueue<T> queue = new HandlerMessageQueue<>();

    public void setConsumer(ResultCallback<T> consumer) {
        this.consumer = consumer;
    }

    public void enqueue(T item) {
        if (enabled) queue.enqueue(item);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if (!this.enabled && queue != null) {
            queue.clear();
        }
    }

    public boolean isEmpty() {
        return queue == null || queue.getQueue() == null || queue.getQueue().isEmpty();
    }

    public void dispatchNext() {
        if (enabled && consumer != null) {
            // Checking first keeps takeNext's blocking take from waiting on an empty queue.
            if (queue.getQueue().isEmpty()) return;

            T next = queue.takeNext();

            if (next != null) consumer.onResult(next);
        }
    }

    public void setEnabledSilently(boolean arg) {
        enabled = arg;
    }
}
