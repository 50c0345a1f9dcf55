/*
 * Grid layout manager that scales each horizontal scroll step by scrollScale before passing it to
 * GridLayoutManager.
 */
package com.calvira.salam.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedGridLayoutManager extends GridLayoutManager {

    /**
     * At 1.0 the scaled step equals dx, so scrolling is unchanged.
     */
    private double scrollScale = 1.0;

    public SpeedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy((int) (scrollScale * dx), recycler, state);
        // When the whole scaled step was used, the original dx is reported as consumed. Example:
        // scale 0.5 and dx 40 scroll 20, and 40 is reported when all 20 were used.
        if (scrolled == (int) (scrollScale * dx)) {
            scrolled = dx;
        }
        return scrolled;
    }
}
