/*
 * Builds a tab strip with three pages of ranking lists that differ only in their time_ranking_type
 * argument (1, 2 or 3), and all share the ranking_type passed to this fragment. setupPages picks
 * the page fragment class from ranking_type, builds a FragmentPagerItemAdapter on the child
 * fragment manager, and links the ViewPager to the SmartTabLayout. It runs once, from initData.
 * lazyLoadData and initView do nothing, and getBaseView returns null.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.common.base.BaseApplication;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;

public class RankingListVpFragment extends BaseMvpActivity {

    SmartTabLayout tabLayout;
    ViewPager viewPager;

    private void setupPages() {
        // Without arguments no adapter is set, and the pager and tabs stay empty.
        if (getArguments() == null) {
            return;
        }
        // When the argument is absent the default is 1; the value is copied unchanged into every
        // page's arguments.
        int rankingType = getArguments().getInt("ranking_type", 1);
        // Each page gets its own Bundle, so the pages never share argument objects.
        Bundle dailyArgs = new Bundle();
        dailyArgs.putInt("ranking_type", rankingType);
        dailyArgs.putInt("time_ranking_type", 1);

        Bundle weeklyArgs = new Bundle();
        weeklyArgs.putInt("ranking_type", rankingType);
        weeklyArgs.putInt("time_ranking_type", 2);

        Bundle monthlyArgs = new Bundle();
        monthlyArgs.putInt("ranking_type", rankingType);
        monthlyArgs.putInt("time_ranking_type", 3);


        FragmentPagerItemAdapter adapter;
        // Ranking type 9 shows the CP ranking pages
        if (rankingType != 9) {
            // The child fragment manager ties the page fragments to this fragment's lifecycle
            // rather than the activity's.
            FragmentManager manager = getChildFragmentManager();
            FragmentPagerItems.Creator creator = FragmentPagerItems.with(BaseApplication.getInstance());

            creator.add(2131755882, RankingListFragment.class, dailyArgs);
            creator.add(2131755887, RankingListFragment.class, weeklyArgs);
            creator.add(2131755884, RankingListFragment.class, monthlyArgs);
            FragmentPagerItems pagesList = creator.create();
            adapter = new FragmentPagerItemAdapter(manager, pagesList);
        }else {
            FragmentManager manager = getChildFragmentManager();
            FragmentPagerItems.Creator creator = FragmentPagerItems.with(BaseApplication.getInstance());

            creator.add(2131755882, RankingCPListFragment.class, dailyArgs);
            creator.add(2131755887, RankingCPListFragment.class, weeklyArgs);
            creator.add(2131755884, RankingCPListFragment.class, monthlyArgs);
            FragmentPagerItems pagesList = creator.create();
            adapter = new FragmentPagerItemAdapter(manager, pagesList);
        }

        // The adapter is set before the tab strip is attached, so the strip can read the pages
        // from the pager.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return 2131493107;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupPages();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {

    }
}
