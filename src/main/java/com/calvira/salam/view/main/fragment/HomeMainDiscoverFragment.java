/*
 * Hosts a tab strip over a ViewPager with two pages, the gift-wall discovery list and the
 * broadcast list, and logs a Firebase Analytics event when the user moves to a page. The pages are
 * built in lazyLoadData rather than initData, so the child fragments exist only once the lazy load
 * runs. getBaseView returns null, and no presenter is used.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;

public class HomeMainDiscoverFragment extends BaseFragment {

    @BindView(R.id.fragment_find_tab)
    SmartTabLayout fragmentFindTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Replaced with a new adapter each time setupPages runs.
     */
    FragmentPagerItemAdapter pagerAdapter;
    public static Fragment newInstance() {
        HomeMainDiscoverFragment fragment = new HomeMainDiscoverFragment();
        return fragment;
    }



    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_find;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void lazyLoadData() {
        setupPages();
    }

    @Override
    protected void initView() {

    }

    public void setupPages() {

        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        FragmentManager fm = getChildFragmentManager();

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        // The order of the add calls fixes the page positions: discovery is 0 and broadcast is 1,
        // which onPageSelected relies on.
        creator.add(R.string.home_discover_list_Discovery, HomeDiscoverGiftWallFragment.class);
        creator.add(R.string.broadcast, HomeRedBroadCastFragment.class);
        FragmentPagerItems  pages = creator.create();
        pagerAdapter = new FragmentPagerItemAdapter(fm, pages);
        viewpager.setAdapter(pagerAdapter);
        // Called after setAdapter because the tab strip builds its tabs from the titles in the
        // pager's adapter.
        fragmentFindTab.setViewPager(viewpager);

        //Analytics
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener is added after the adapter is set, so the initial page produces no
                // event. Only later selections, by swipe or tab tap, are logged.
                if (position == 0){
                    AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Discovery_Page_Enter", null);
                }else if (position == 1) {
                    AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Broadcast_Page_Enter", null);
                } else if (position == 2) {
                    AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Broadcast_Page_Enter", null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
