package com.calvira.salam.common.widget.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A ViewFlipper that shows the views of a MarqueeAdapter one after another. A tap on the shown
 * view reports it, its data item and its position.
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {

    public interface OnItemClickListener<T extends View, E> {
        void onItemClick(T itemView, E item, int position);
    }

    private MarqueeAdapter<T, E> factory;
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the adapter's views in place of the current ones, from the first.
     */
    public void setMarqueeFactory(MarqueeAdapter<T, E> factory) {
        this.factory = factory;
        stopFlipping();
        removeAllViews();
        List<T> views = factory.getViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final T view = views.get(i);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, this.factory.getData().get(position), position);
                }
            });
            addView(view);
        }
    }

    public void setInOutAnimation(int inAnimRes, int outAnimRes) {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimRes));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimRes));
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Flips only when there is more than one view to flip between.
     */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }
}
