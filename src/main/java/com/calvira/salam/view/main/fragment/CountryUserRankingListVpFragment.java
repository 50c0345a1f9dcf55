/*
 * Hosts three CountryUserRankingListFragment pages in a ViewPager with a SmartTabLayout tab strip.
 * initData copies country_id and ranking_type from its own arguments into three bundles that
 * differ only in time_ranking_type (1, 2 and 3). It builds the pages from these bundles, attaches
 * the adapter to the pager, and attaches the pager to the tabs. lazyLoadData and initView do
 * nothing, so all loading happens in the child pages.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;

public class CountryUserRankingListVpFragment extends BaseFragment {

    ViewPager viewPager;
    SmartTabLayout tabLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() == null) return;
        String countryId = getArguments().getString("country_id");
        // Defaults to 1 when absent, whereas the child page defaults ranking_type to 0. The value
        // is always written into each bundle, so the child's default never applies here.
        int mainRankType = getArguments().getInt("ranking_type", 1);

        Bundle weekBundle = new Bundle();
        weekBundle.putInt("ranking_type", mainRankType);
        weekBundle.putInt("time_ranking_type", 1);
        weekBundle.putString("country_id", countryId);

        Bundle monthBundle = new Bundle();
        monthBundle.putInt("ranking_type", mainRankType);
        monthBundle.putInt("time_ranking_type", 2);
        monthBundle.putString("country_id", countryId);

        Bundle totalBundle = new Bundle();
        totalBundle.putInt("ranking_type", mainRankType);
        totalBundle.putInt("time_ranking_type", 3);
        totalBundle.putString("country_id", countryId);

        // The child fragment manager ties the pages to this fragment rather than to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        // Tab order fixes the time type: the first tab gets 1, the second 2 and the third 3.
        creator.add(R.string.day, CountryUserRankingListFragment.class, weekBundle);
        creator.add(R.string.week, CountryUserRankingListFragment.class, monthBundle);
        creator.add(R.string.month, CountryUserRankingListFragment.class, totalBundle);

        FragmentPagerItems adapter = creator.create();
        FragmentPagerItemAdapter viewPagerAdapter = new FragmentPagerItemAdapter(
                fragmentManager, adapter);
        viewPager.setAdapter(viewPagerAdapter);

        // Comes after setAdapter, because the tab strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_country_user_ranking;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {

    }
}
