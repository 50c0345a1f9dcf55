/*
 * Shows the four ranking lists as tabs over a pager. Each tab is the same RankingListVpFragment
 * class, told apart only by the "ranking_type" argument built by rankingArgs. The "index" extra
 * passed by start picks the tab shown first.
 */
package com.calvira.salam.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.fragment.RankingListVpFragment;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The rankings: wealth, charm, rooms and CP tabs, each a RankingListVpFragment with its
 * ranking_type (0, 3, 6, 9) and its own daily/weekly/monthly pages.
 */
public class RankingListActivity extends ModelActivity {

    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    /** Opens the rankings on tab index (0 wealth, 1 charm, 2 rooms, 3 CP). */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, RankingListActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected CommonToolbar createToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.ranking_list_title).build(this);
    }

    @Override
    protected BaseView getBaseView() {
        // The screen itself has no presenter callbacks; the tab fragments load their own lists.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The order of these pages fixes what the index in start means: 0 wealth, 1 charm, 2
        // rooms, 3 CP.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.country_rank_wealth, RankingListVpFragment.class, rankingArgs(0))
                .add(R.string.country_rank_charm, RankingListVpFragment.class, rankingArgs(3))
                .add(R.string.country_rank_rooms, RankingListVpFragment.class, rankingArgs(6))
                .add(R.string.ranking_cp, RankingListVpFragment.class, rankingArgs(9))
                .create();
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        // The tab strip reads its titles from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setViewPager(viewPager);
        // A missing extra opens the wealth tab; ViewPager clamps an index outside 0 to 3 to the
        // nearest tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    /**
     * Each fragment gets its own Bundle, which it reads back as its arguments.
     */
    private static Bundle rankingArgs(int rankingType) {
        Bundle args = new Bundle();
        args.putInt("ranking_type", rankingType);
        return args;
    }
}
