package com.calvira.salam.view.salamRoom.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows queued items one view each in a container, at most displayNumber at a time, each for the
 * display duration. An item that areItemsSame with one on screen is bound into that view again
 * (isFirstItem true, e.g. a gift combo) and its time starts over. While paused or detached items
 * wait in the queue; attach shows them.
 */
public abstract class BaseAnimationAdapter<T> {

    private Context context;
    private final int displayNumber;
    private long displayDuration = 3000;
    private ViewGroup container;
    private boolean paused = true;
    private final AnimationQueue<T> queue = new AnimationQueue<>();
    private final List<BaseAnimationViewHolder> showing = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseAnimationAdapter(Context context, int displayNumber) {
        this.context = context;
        this.displayNumber = displayNumber;
    }

    protected abstract BaseAnimationViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract boolean areItemsSame(T oldItem, T newItem);

    public Context getContext() {
        return context;
    }

    public void setDisplayDuration(long displayDuration) {
        this.displayDuration = displayDuration;
    }

    public AnimationQueue<T> getQueue() {
        return queue;
    }

    /**
     * Shows the items in the container from now on, starting with the waiting ones.
     */
    public void attach(Context context, ViewGroup container) {
        if (this.container != container) {
            removeAllShowing();
        }
        this.context = context;
        this.container = container;
        this.paused = false;
        showNext();
    }

    /**
     * New items wait; the ones on screen finish.
     */
    public void pause() {
        paused = true;
    }

    public void enqueue(T item) {
        if (item == null) {
            return;
        }
        for (BaseAnimationViewHolder holder : showing) {
            if (areItemsSame(holder.item, item)) {
                holder.item = item;
                holder.bind(item, true);
                holder.scheduleRemoval();
                return;
            }
        }
        queue.items.add(item);
        showNext();
    }

    private void showNext() {
        while (!paused && container != null && showing.size() < displayNumber && !queue.items.isEmpty()) {
            T item = queue.items.remove(0);
            BaseAnimationViewHolder holder = onCreateViewHolder(container);
            holder.item = item;
            showing.add(holder);
            container.addView(holder.itemView);
            holder.bind(item, false);
            holder.scheduleRemoval();
        }
    }

    /**
     * Takes the holder's view off the screen, then finishAnimation.
     */
    public void remove(BaseAnimationViewHolder holder) {
        handler.removeCallbacks(holder.removal);
        if (!showing.remove(holder)) {
            return;
        }
        if (container != null) {
            holder.itemView.clearAnimation();
            container.removeView(holder.itemView);
        }
        finishAnimation();
    }

    /**
     * One item's time on screen is over: the next waiting item is shown.
     */
    public void finishAnimation() {
        showNext();
    }

    private void removeAllShowing() {
        for (BaseAnimationViewHolder holder : new ArrayList<>(showing)) {
            handler.removeCallbacks(holder.removal);
            if (container != null) {
                holder.itemView.clearAnimation();
                container.removeView(holder.itemView);
            }
        }
        showing.clear();
    }

    /**
     * Drops the waiting items and the ones on screen.
     */
    public void reset() {
        queue.clear();
        removeAllShowing();
    }

    /**
     * reset, and lets go of the container.
     */
    public void release() {
        reset();
        paused = true;
        container = null;
    }

    /**
     * The items waiting to be shown.
     */
    public static class AnimationQueue<T> {
        private final List<T> items = new ArrayList<>();

        public List<T> getItems() {
            return items;
        }

        public void clear() {
            items.clear();
        }
    }

    public abstract class BaseAnimationViewHolder {
        protected final View itemView;
        /**
         * The view the holder animates; set by subclasses that animate a part of the item.
         */
        protected View contentView;
        protected View rootView;
        T item;
        final Runnable removal = () -> remove(this);

        public BaseAnimationViewHolder(View itemView) {
            this.itemView = itemView;
            this.rootView = itemView;
            this.contentView = itemView;
        }

        /**
         * Fills the view for the item; isFirstItem is true when the item merges into the one
         * already shown. A holder that shows no data binds nothing.
         */
        public void bind(T bean, boolean isFirstItem) {
        }

        void scheduleRemoval() {
            handler.removeCallbacks(removal);
            handler.postDelayed(removal, displayDuration);
        }
    }
}
