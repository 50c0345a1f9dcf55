/*
 * Builds a two-tab pager of PropOfMyFragment pages that differ only in the "type" argument, 1 or
 * 2, and links a SmartTabLayout strip to it. The ModelActivity base drives the screen through the
 * overridden layout, toolbar and init methods. tabLayout and viewpager are filled in by
 * PropOfMyActivity_ViewBinding, so they must be bound before initData uses them.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.PropOfMyFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 我的道具
 */
public class PropOfMyActivity
        extends ModelActivity {

    SmartTabLayout tabLayout;

    ViewPager viewpager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each page gets its own Bundle, and the fragment can tell the two tabs apart only by the
        // "type" value in its arguments.
        Bundle younger = new Bundle();
        younger.putInt("type", 1);

        Bundle junior = new Bundle();
        junior.putInt("type", 2);


        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(2131755647, PropOfMyFragment.class, younger);
        creator.add(2131755648, PropOfMyFragment.class, junior);

        // Tab order follows add order, so the "type" 1 page is tab 0 and the "type" 2 page is tab
        // 1.
        final FragmentPagerItems pages = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(supportFragmentManager, pages);
        viewpager.setAdapter(adapter);
        // The strip reads its tabs from the pager's adapter, so the adapter is set first.
        tabLayout.setViewPager(viewpager);


    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(2131755855)
                .build(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131492970;

    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
