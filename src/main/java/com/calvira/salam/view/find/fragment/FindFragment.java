/*
 * Builds a three-tab pager whose pages are each a FindRecommendFragment, told which list to show
 * by a "find_type" argument of 1, 2 or 3, and links a tab strip to that pager. A pull on the
 * refresh layout asks every created page to reload. Pages post RefreshStateEvent when a load ends
 * or fails, and onRefresh stops the spinner. The subscription starts in initData and ends in
 * onDestroy. The view fields are filled by FindFragment_ViewBinding, so binding must happen before
 * initData touches them. Two clickable views open a room list with mode 3 or 4.
 */
package com.calvira.salam.view.find.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.ui.event.refresh.RefreshStateEvent;
import com.calvira.salam.view.main.activity_new.RoomListActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseMvpActivity {
    /**
     * Public so FindFragment_ViewBinding can assign these views; they are null again after unbind.
     */
    public SmartRefreshLayout smartRefreshLayout;
    public SmartTabLayout mTablayout;

    public ViewPager mViewPager;

    /**
     * Created in initData; the refresh listener uses it to reach the pages it has instantiated.
     */
    private FragmentPagerItemAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return 2131493074;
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

    @Override
    protected void initData(Bundle savedInstanceState) {
        // FindRecommendFragment reads this key in its initData to pick its list, falling back to 1
        // when the key is absent.
        Bundle b1 = new Bundle();
        b1.putInt("find_type", 1);
        Bundle b2 = new Bundle();
        b2.putInt("find_type", 2);
        Bundle b3 = new Bundle();
        b3.putInt("find_type", 3);
        // The child manager makes the pages children of this host rather than of the activity.
        FragmentManager mg = getChildFragmentManager();
        FragmentPagerItems.Creator simpleTabPagerItem = FragmentPagerItems.with(getActivity());
        // All three entries use the same class, so only the bundle tells them apart; add order
        // sets tab order, giving positions 0, 1 and 2 types 1, 2 and 3.
        simpleTabPagerItem.add(2131755551, FindRecommendFragment.class, b1);
        simpleTabPagerItem.add(2131756254, FindRecommendFragment.class, b2);
        simpleTabPagerItem.add(2131755051, FindRecommendFragment.class, b3);
        FragmentPagerItems pages = simpleTabPagerItem.create();
        pagerAdapter = new FragmentPagerItemAdapter(mg, pages);
        mViewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because the tab strip builds its tabs from the pager's adapter.
        mTablayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        EventBus.getDefault().register(this);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull asks every existing page to reload. refreshVisiblePage itself skips pages that are
            // not visible.
            for(int i = 0; i < pagerAdapter.getCount(); i++){
                // getPage gives null for a position whose fragment has not been created yet, hence
                // the check; the cast holds because every entry added above is a
                // FindRecommendFragment.
                FindRecommendFragment fragment = (FindRecommendFragment)pagerAdapter.getPage(i);
                if(fragment != null){
                    fragment.refreshVisiblePage();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData; without it the bus would keep this object and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because finishRefresh changes the refresh layout's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshStateEvent flagHolder){
        // Only an enabled event stops the spinner; every event posted by FindRecommendFragment is
        // built with true.
        if (flagHolder.getEnabled()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * The ids differ, so at most one branch runs per click.
     */
    public void onViewClick(View v) {
        if (v.getId() == R.id.ll_blind_date) {
            RoomListActivity.start(getActivity(), 3);
        }
        if (v.getId() == R.id.ll_activity_party) {
            RoomListActivity.start(getActivity(), 4);
        }
    }
}
