/*
 * Shows three fragment tabs under a Toolbar taken from the layout, with a search icon that opens a
 * user-search dialog. initData sets the title, installs and styles that toolbar and builds the
 * pager and tabs, and initView wires the search icon. The activity uses the raw ModelActivity type
 * and returns null from both getBaseView and getToolbar.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.OrderAppealFragment;
import com.calvira.salam.view.mine.fragment.OrderRecentlyBannedFragment;
import com.calvira.salam.view.mine.fragment.ResponsibilityFragment;
import com.calvira.salam.view.mine.views.SearchUserWithIdDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 接单大厅
 */
public class OrderHallActivity extends ModelActivity {

    SmartTabLayout tabLayout;
    ViewPager viewPager;

    TextView title;

    ImageView iconSearch;

    Toolbar toolbar;
    LinearLayout rootView;
    /**
     * Built on the first search tap and reused after that.
     */
    private SearchUserWithIdDialog searchDialog;

    @Override
    protected void initData(Bundle bundle) {
        title.setText(2131755785);
        statusBarTinted = true;
        // The layout's own Toolbar is installed here, because getToolbar returns null.
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(2131231469);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Tabs are added by title resource id with no argument bundles, so each fragment starts
        // with default state.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(2131755778, OrderAppealFragment.class)
                .add(2131755786, OrderRecentlyBannedFragment.class)
                .add(2131756163, ResponsibilityFragment.class)
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, pages);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return 2131492964;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {
        iconSearch.setOnClickListener((view) -> {
            // Lazy creation keeps one dialog; search type 2 is set once, and the callback is
            // empty, so a chosen user causes nothing on this page.
            if (searchDialog == null) {
                searchDialog = new SearchUserWithIdDialog(this);
                searchDialog.setSearchType(2);
                searchDialog.setCallback(user -> {

                });
            }
            searchDialog.show();
        });
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }
}
