/*
 * A LazyViewPager whose swiping can be switched off, and it starts switched off until
 * setNoScroll(false) is called. Page changes from code still work either way, and the one-argument
 * setCurrentItem jumps without animation.
 */
package com.calvira.salam.view.main.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calvira.salam.common.widget.ViewPager.LazyViewPager;

public class HomeViewPager extends LazyViewPager {

    private boolean noScroll = true;

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager neither consumes touches nor steals them from its
        // children, so the pages keep their own touch handling.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
