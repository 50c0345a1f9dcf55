/*
 * Guesses whether the soft keyboard is showing by watching this layout's bottom edge across layout
 * passes. It keeps the largest bottom seen. When a layout ends above that maximum it marks the
 * keyboard shown and reports -3, and a later return to the maximum reports -2. The first layout
 * reports -1, so a listener must be set before the first layout to receive it. Example: first
 * bottom 1800 (-1), then 1000 with the keyboard up (-3), then back to 1800 (-2).
 */
package com.calvira.salam.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * keyboard layout listener
 */
public class KeyboardFrameLayout extends FrameLayout {

    private boolean hasKeyboard = false;

    private boolean initialized = false;

    /**
     * The tallest bottom seen so far. It starts at -1 until the first onLayout sets it.
     */
    private int maxBottom = -1;

    public KeyboardFrameLayout(Context context) {
        super(context);
    }

    public KeyboardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardFrameLayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!initialized) {
            initialized = true;
            maxBottom = bottom;
            if (stateListener != null) {
                stateListener.onKeyboardStateChanged(-1);
            }

        } else {
            // Keeps the maximum, so a taller layout such as a rotation raises the reference for
            // later comparisons.
            maxBottom = maxBottom < bottom ? bottom : maxBottom;

        }
        // Fires on every layout pass while the bottom stays below the maximum, not only on the
        // change to shown.
        if (initialized && maxBottom > bottom) {
            hasKeyboard = true;
            if (stateListener != null) {
                stateListener.onKeyboardStateChanged(-3);
            }
        }
        // Fires -2 only once, because hasKeyboard is cleared here.
        if (initialized && hasKeyboard && maxBottom == bottom) {
            hasKeyboard = false;
            if (stateListener != null) {
                stateListener.onKeyboardStateChanged(-2);
            }
        }
    }

    private KeyboardStateListener stateListener;

    public interface KeyboardStateListener {

        public void onKeyboardStateChanged(int state);
    }

    public void setOnkbdStateListener(KeyboardStateListener listener) {
        stateListener = listener;
    }

    /**
     * Overrides the shown flag. Setting true makes the next layout at the maximum bottom report
     * -2.
     */
    public void setmHasKeybord(boolean mHasKeybord) {
        hasKeyboard = mHasKeybord;
    }
}
