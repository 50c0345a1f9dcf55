/*
 * Shows the daily, weekly and monthly CP rankings as three tabs of RankingListCPFragment, told
 * apart by the "type" argument from typeArgs. The fields are filled by the view binding before
 * initData uses them. The toolbar is set up in initData from the bound view.
 */
package com.calvira.salam.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.main.fragment.RankingListCPFragment;
import com.lormevan.base.base.BaseView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The CP (pair) rankings: daily, weekly and monthly tabs of RankingListCPFragment ("type" 1, 2,
 * 3). The week-ranking picture opens the weekly CP page. Views are bound by
 * RankingListOfCPActivity_ViewBinding.
 */
public class RankingListOfCPActivity extends ModelActivity {

    /**
     * Package-private so the generated binding class can assign it.
     */
    SmartTabLayout tabLayout;
    Toolbar toolbar;
    ViewPager viewPager;
    LinearLayout rootView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RankingListOfCPActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list_of_cp;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Relies on the binding having set toolbar before initData runs.
        setupToolbar(toolbar);
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.ranking_daily, RankingListCPFragment.class, typeArgs(1))
                .add(R.string.ranking_weekly, RankingListCPFragment.class, typeArgs(2))
                .add(R.string.ranking_monthly, RankingListCPFragment.class, typeArgs(3))
                .create();
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        // The pager adapter must be set before the tab strip is bound, as the strip reads its
        // titles from it. With no current item set, the daily tab opens first.
        tabLayout.setViewPager(viewPager);
    }

    private static Bundle typeArgs(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        return args;
    }

    /**
     * The clicked view is not checked, so every view bound to this handler opens the same weekly
     * CP page, with an empty title.
     */
    void onViewClick(View view) {
        WebViewActivity.start(this, NetWorkApi.WEEK_CP_URL, "");
    }
}
