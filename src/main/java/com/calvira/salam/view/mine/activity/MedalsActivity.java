/*
 * Shows a two-tab medals screen: a tab strip over a pager, and both pages are MedalsFragment, told
 * apart only by an int "type" argument of 1 or 2. The view fields are filled in by
 * MedalsActivity_ViewBinding. initData wires the bound Toolbar and builds the pager from those two
 * pages.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.MedalsFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class MedalsActivity extends ModelActivity {
    Toolbar toolbar;
    TextView title;
    SmartTabLayout tabLayout;
    LinearLayout rootView;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return 2131492955;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The flag is set before setupToolbar is handed the bound Toolbar. getToolbar returns
        // null, so no CommonToolbar is built for this screen.
        statusBarTinted = true;
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(2131231700);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Tab order follows add order: the first tab gets type 1 and the second gets type 2.
        FragmentPagerItems.Creator adapter = FragmentPagerItems.with(this);
        adapter.add(2131755675, MedalsFragment.class, bundle1);
        adapter.add(2131755676, MedalsFragment.class, bundle2);
        FragmentPagerItems pagerItems = adapter.create();
        FragmentPagerItemAdapter pagerAdapter =
                new FragmentPagerItemAdapter(fragmentManager, pagerItems);
        // The adapter must be on the pager before setViewPager, because the tab strip builds its
        // tabs from the pager's adapter.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }
}
