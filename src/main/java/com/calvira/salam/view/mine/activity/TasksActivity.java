/*
 * Shows two TaskFragment pages in a ViewPager, told apart by the "task" argument 1 or 2, and links
 * a SmartTabLayout strip to the pager. The pages go through RankingPagerAdapter rather than the
 * library's FragmentPagerItemAdapter. tabLayout and viewPager are filled in by
 * TasksActivity_ViewBinding and must be bound before initData uses them.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.common.widget.ViewPager.RankingPagerAdapter;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.TaskFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 任务
 */
public class TasksActivity
  extends ModelActivity
{

    SmartTabLayout tabLayout;

    ViewPager viewPager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // TaskFragment reads its mode from the "task" key; page order follows add order, so task 1
        // is tab 0 and task 2 is tab 1.
        Bundle newBundle = new Bundle();
        newBundle.putInt("task", 1);

        Bundle dailyBundle = new Bundle();
        dailyBundle.putInt("task", 2);


        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(2131756174, TaskFragment.class, newBundle);
        creator.add(2131756177, TaskFragment.class, dailyBundle);

        final FragmentPagerItems pages = creator.create();
        RankingPagerAdapter adapter = new RankingPagerAdapter(supportFragmentManager, pages);
        viewPager.setAdapter(adapter);
        // The strip takes its tabs from the pager's adapter, so setAdapter must come first.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(2131755850)
                .build(this);

    }

    @Override
    protected int getLayoutId() {

        return 2131492980;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
