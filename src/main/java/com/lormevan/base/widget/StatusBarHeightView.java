/*
 * Reserves room for the system status bar, reading its height once from the platform dimension
 * status_bar_height. The use_type attribute picks the mode. With 0 the view is exactly that tall;
 * with 1 it measures normally but adds the height as top padding, so its children sit below the
 * bar. With no one-argument constructor, the view needs an AttributeSet, as when it is inflated
 * from XML.
 */
package com.lormevan.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calvira.salam.R;

/**
 * A placeholder for the translucent status bar at the top of the window.
 */
public class StatusBarHeightView extends LinearLayout {

    private int statusBarHeight;
    private int type;

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Looks up the framework resource by name. If it is absent, resId is 0 and the height
        // stays 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        // Below KitKat the height is forced to 0, so no space is reserved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            }
        } else {
            statusBarHeight = 0;
        }

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            type = typedArray.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            typedArray.recycle();
        }
        // Replaces any top padding from XML with the status bar height and keeps the other three
        // sides.
        if (type == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent's spec entirely, while the width follows default
        // measuring.
        if (type == 0) {
            setMeasuredDimension(
                    getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    statusBarHeight
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
