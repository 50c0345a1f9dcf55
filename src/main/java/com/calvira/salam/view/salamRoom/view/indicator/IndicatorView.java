/*
 * Hosts one SeatIndicator and draws it over the view's full size in onDraw. setIndicator registers
 * this view as the drawable's callback, and verifyDrawable accepts it, so each invalidateSelf from
 * the indicator's animation redraws the view. onSizeChanged keeps the drawable's bounds equal to
 * the view, and the animation is stopped when the view is hidden or leaves the window.
 */
package com.calvira.salam.view.salamRoom.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows one animated indicator drawable over its whole area. show() makes it visible; hide()
 * stops the animation and makes it INVISIBLE, so the seat tile keeps its layout.
 */
public class IndicatorView extends View {

    private SeatIndicator indicator;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the drawn indicator; the previous one is stopped and released.
     */
    public void setIndicator(SeatIndicator indicator) {
        // Passing the instance already held returns early, so a running animation is not stopped
        // by a repeated call.
        if (this.indicator == indicator) {
            return;
        }
        if (this.indicator != null) {
            this.indicator.stop();
            // Without a callback, later invalidateSelf calls from the old drawable no longer reach
            // this view.
            this.indicator.setCallback(null);
        }
        this.indicator = indicator;
        if (indicator != null) {
            indicator.setCallback(this);
            // Before the first layout the width and height are 0, so the bounds stay empty and
            // SeatIndicator.draw returns early until onSizeChanged sets them.
            indicator.setBounds(0, 0, getWidth(), getHeight());
        }
        invalidate();
    }

    public SeatIndicator getIndicator() {
        return indicator;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        if (indicator != null) {
            indicator.stop();
        }
        setVisibility(INVISIBLE);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // View ignores invalidateDrawable from drawables that this method rejects, so without it
        // the indicator's frames would never trigger a redraw.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indicator != null) {
            indicator.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            indicator.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the animator from running and invalidating after the view has left
        // the window.
        if (indicator != null) {
            indicator.stop();
        }
        super.onDetachedFromWindow();
    }
}
