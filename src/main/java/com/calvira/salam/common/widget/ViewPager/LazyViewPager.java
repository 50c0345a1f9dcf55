package com.calvira.salam.common.widget.ViewPager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that keeps only the pages next to the shown one (offscreen limit 1, the least a
 * ViewPager allows), so pages further away are created only when they come close. The fragments'
 * own lazy loading does the rest.
 */
public class LazyViewPager extends ViewPager {
    public LazyViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(1);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }
}
