/*
 * ViewPager subclass that adds only the two standard constructors, so it behaves exactly like
 * ViewPager.
 */
package com.calvira.salam.view.common.wedget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 子Viewpager
 */
public class ChildViewPager extends ViewPager {
    public ChildViewPager(@NonNull Context context) {
        super(context);
    }

    /**
     * This constructor is used when the pager is inflated from an XML layout.
     */
    public ChildViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
