/*
 * Binds the tab strip and pager of a RankingListOfCountryActivity by id from the source view into
 * the activity's fields; unbind nulls both fields and throws if it is called a second time.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class RankingListOfCountryActivity_ViewBinding implements Unbinder {
    private RankingListOfCountryActivity target;

    public RankingListOfCountryActivity_ViewBinding(RankingListOfCountryActivity target, View source) {
        this.target = target;

        // These tab-strip and pager ids are the same ones the other activities' bindings use, so
        // those layouts share these view ids.
        target.tabLayout =  Utils.findRequiredViewAsType(source, 2131297653, "field 'tabLayout'",
            SmartTabLayout.class);
        target.viewPager =  Utils.findRequiredViewAsType(source, 2131298010, "field 'viewPager'",
            ViewPager.class);
    }

    @Override
    public void unbind() {
        RankingListOfCountryActivity target = this.target;
        if (target == null)  throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
