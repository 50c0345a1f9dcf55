/*
 * Connects FindFragment's view fields and click handling to a root view, and undoes that in
 * unbind. The constructor finds the refresh layout, tab layout and pager by id and stores them on
 * the target; a missing view or a wrong type throws. Two clickable views forward to onViewClick
 * through debouncing listeners. unbind clears fields and listeners, and it may run only once.
 */
package com.calvira.salam.view.find.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;
    /**
     * Kept so unbind can remove the listeners set on these views.
     */
    private View firstClickView;
    private View secondClickView;

    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // The description string only appears in the exception raised when the view is missing or
        // of another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_blind_date, "method 'onViewClick'");
        firstClickView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap opens one room list.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views call the same method, which tells them apart by id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activity_party, "method 'onViewClick'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been set to null.
        FindFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Setting null first marks the bindings as cleared, so a second unbind throws.
        this.target = null;

        target.smartRefreshLayout = null;
        target.mTablayout = null;
        target.mViewPager = null;

        // Removing the listeners drops the anonymous listeners' references to the target.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
