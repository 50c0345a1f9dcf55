/*
 * Binds CountryUserRankingListActivity's title, tab strip and pager fields to views found under a
 * given root, and routes taps on the back icon to the activity's onClickView. The constructor does
 * every lookup and listener setup at once. unbind reverses them and may run only once per binding.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CountryUserRankingListActivity_ViewBinding implements Unbinder {
    private CountryUserRankingListActivity target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View backView;

    public CountryUserRankingListActivity_ViewBinding(final CountryUserRankingListActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Only the listener needs this view, so it is held here in backView rather than on the
        // activity.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickView'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        CountryUserRankingListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tabLayout = null;
        target.viewPager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
