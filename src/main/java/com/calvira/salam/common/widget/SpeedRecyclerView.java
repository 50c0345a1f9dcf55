/*
 * RecyclerView whose horizontal fling velocity is multiplied by flingScale, while vertical
 * velocity passes through unchanged.
 */
package com.calvira.salam.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SpeedRecyclerView extends RecyclerView {

    /**
     * Starts at 0, which turns every horizontal fling velocity into 0 until setflingScale is
     * called.
     */
    private double flingScale;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Example: a scale of 0.5 and velocityX 4000 pass 2000 on. The cast to int drops any
        // fractional part.
        return super.fling((int) (velocityX*flingScale), velocityY);
    }

    public void setflingScale(double flingScale) {
        this.flingScale = flingScale;
    }
}
