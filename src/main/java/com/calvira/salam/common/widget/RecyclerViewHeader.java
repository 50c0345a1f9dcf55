/*
 * RelativeLayout header that keeps its own record of the visibility it was asked for and returns
 * that from getVisibility. When visibilityLocked is true the request is only stored. Touch and
 * layout changes go to a HeaderCallback only when refreshEnabled is true.
 */
package com.calvira.salam.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Container to display a header.
 */
public class RecyclerViewHeader extends RelativeLayout {
    private HeaderCallback headerCallback;
    private boolean headerAttached;
    private boolean refreshEnabled;
    private RefreshEnabledListener refreshListener;
    private boolean touchActive;
    /**
     * The visibility that callers requested, which can differ from the value the View actually has
     * while the lock is on.
     */
    private int visibility = View.VISIBLE;
    private boolean visibilityLocked = false;
    private boolean enabled = true;

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Seeded from the visibility the View already has at this point, so getVisibility starts
        // in step with XML.
        visibility = super.getVisibility();
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        visibility = super.getVisibility();
    }

    private int notifyHeaderScroll() {
        headerCallback.getHeaderOffset(headerAttached);
        throw null;
    }

    @Override
    public final int getVisibility() {
        return visibility;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshEnabled) {
            headerCallback.onHeaderTouch(event);
            throw null;
        } else {
            touchActive = false;
            if (touchActive) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    notifyHeaderScroll();
                    throw null;
                }
            }
            // With touchActive false, interception is left to RelativeLayout's default.
            return touchActive || super.onInterceptTouchEvent(event);
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Acts only when the size actually changed and refresh is on.
        if (changed && refreshEnabled) {
            int offsetHeight = 0;
            int offsetWidth = 0;
            // Margins count only when the layout params carry them, otherwise both offsets stay 0.
            // Example: height 120, topMargin 8 and bottomMargin 8 give a reported height of 136.
            if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                offsetHeight = params.topMargin + params.bottomMargin;
                offsetWidth = params.leftMargin + params.rightMargin;
            }
            headerCallback.onHeaderSizeChanged(getHeight() + offsetHeight, getWidth() + offsetWidth);
            throw null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchActive) {
            notifyHeaderScroll();
            throw null;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setRefreshEnabledListener(RefreshEnabledListener listener) {
        refreshListener = listener;
    }

    @Override
    public final void setVisibility(int visibility) {
        this.visibility = visibility;
        if (!visibilityLocked) {
            super.setVisibility(this.visibility);
        }
    }

    public interface RefreshEnabledListener {
    }

    private static class HeaderCallback {
        public final int getHeaderOffset(boolean headerAttached) {
            throw null;
        }

        public final void onHeaderSizeChanged(int height, int width) {
            throw null;
        }

        public boolean onHeaderTouch(MotionEvent event) {
            throw null;
        }
    }
}
