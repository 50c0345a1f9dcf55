/*
 * Looks up the tab strip and view pager of ChoseFriendsActivity from the root view and stores them
 * on the activity; unbind nulls both. The target reference also serves as the bound flag, so
 * unbind works once and throws on a second call.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ChoseFriendsActivity_ViewBinding implements Unbinder {
    private ChoseFriendsActivity target;

    public ChoseFriendsActivity_ViewBinding(ChoseFriendsActivity target, View source) {
        this.target = target;

        // Both lookups throw at bind time if the view is missing or has a different type.
        target.tabLayout = Utils.findRequiredViewAsType(source, 2131297653, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, 2131298010, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ChoseFriendsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
