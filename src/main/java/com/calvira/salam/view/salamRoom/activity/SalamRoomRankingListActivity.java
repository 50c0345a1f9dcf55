/*
 * Shows room rankings as three tabs in a pager. All three use ChatRoomRankingListFragment and are
 * told apart by a time ranking type of 1, 2 or 3. initData sets up the layout's own toolbar and
 * the pages. The room id comes from the launching intent's "room_id" extra and is passed to each
 * fragment.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.calvira.salam.common.widget.ViewPager.LazyViewPager;
import com.calvira.salam.common.widget.ViewPager.RankingPagerAdapter;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.fragment.ChatRoomRankingListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class SalamRoomRankingListActivity extends ModelActivity {

    TextView toolbarTitle;
    Toolbar toolbar;
    SmartTabLayout tabLayout;
    LazyViewPager viewPager;


    @Override
    protected int getLayoutId() {
        return 2131492922;
    }

    @Override
    protected void initData(Bundle bundle) {
        initToolbarAndPages();
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * 初始化标题栏和日/周/月排行榜分页, 缺少房间id时关闭页面
     */
    private void initToolbarAndPages() {
        statusBarTinted = true;
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(2131231469);
        toolbarTitle.setText(2131755277);
        String roomId = getIntent().getStringExtra("room_id");
        // A null or empty room id closes the screen without building any pages.
        if (null != roomId && !roomId.isEmpty()) {
            // Each bundle carries the same room id; only time_ranking_type differs, as 1, 2 and 3,
            // in the same order as the tab titles below.
            Bundle ranking_bundleByDay = new Bundle();
            ranking_bundleByDay.putInt("time_ranking_type", 1);
            ranking_bundleByDay.putString("room_id", roomId);

            Bundle ranking_bundleByWeek = new Bundle();
            ranking_bundleByWeek.putInt("time_ranking_type", 2);
            ranking_bundleByWeek.putString("room_id", roomId);

            Bundle ranking_bundleByMonth = new Bundle();
            ranking_bundleByMonth.putInt("time_ranking_type", 3);
            ranking_bundleByMonth.putString("room_id", roomId);

            FragmentManager fm = getSupportFragmentManager();
            FragmentPagerItems pages = FragmentPagerItems.with(SalamRoomRankingListActivity.this)
                    .add(2131755882, ChatRoomRankingListFragment.class, ranking_bundleByDay)
                    .add(2131755887, ChatRoomRankingListFragment.class, ranking_bundleByWeek)
                    .add(2131755884, ChatRoomRankingListFragment.class, ranking_bundleByMonth)
                    .create();

            // The pager gets its adapter before tabLayout.setViewPager, which builds its tabs from
            // that adapter.
            RankingPagerAdapter rankingPagerAdapter = new RankingPagerAdapter(fm, pages);
            viewPager.setAdapter(rankingPagerAdapter);
            tabLayout.setViewPager(viewPager);
        } else {
            finish();
        }
    }

    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        // No CommonToolbar is built here. initToolbarAndPages sets up the layout's own toolbar.
        return null;
    }




}
