/*
 * Binds the views of a RankingListOfCPActivity. The constructor looks up four views by id in the
 * given source view, stores each in one of the activity's fields, and attaches a debounced click
 * listener to a fifth view that forwards to onViewClick. unbind reverses this by nulling those
 * fields and detaching the listener, and it works only once per binding.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class RankingListOfCPActivity_ViewBinding implements Unbinder {
    private RankingListOfCPActivity target;

    /**
     * This view is kept only so unbind can remove the listener installed on it; the activity has
     * no field for it.
     */
    private View clickView;

    public RankingListOfCPActivity_ViewBinding(final RankingListOfCPActivity target, View source) {
        this.target = target;

        // A required lookup fails at bind time when the id is missing from source or the view has
        // another type, so a layout mismatch shows up here instead of as a null field later.
        target.tabLayout =  Utils.findRequiredViewAsType(source, 2131297653, "field 'tabLayout'",
            SmartTabLayout.class);
        target.toolbar =  Utils.findRequiredViewAsType(source, 2131297763, "field 'toolbar'", Toolbar.class);
        target.viewPager =  Utils.findRequiredViewAsType(source, 2131298010, "field 'viewPager'",
            ViewPager.class);
        target.rootView =  Utils.findRequiredViewAsType(source, 2131297512, "field 'rootView'",
            LinearLayout.class);
        clickView =  Utils.findRequiredView(source, 2131297040, "method 'onViewClick'");
        clickView.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RankingListOfCPActivity target = this.target;
        // target is cleared before the fields, so a second unbind reaches this check and throws
        // instead of clearing again.
        if (target == null)  throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.toolbar = null;
        target.viewPager = null;
        target.rootView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
