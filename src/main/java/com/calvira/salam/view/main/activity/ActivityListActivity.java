/*
 * Activity list screen with two swipeable tabs, each an ActivityListFragment. A create icon opens
 * ActivityCreateActivity, and a back icon closes the screen. initData makes the status bar
 * translucent with light content, sets the title text, and builds the pager. Each tab gets a
 * Bundle whose activity_tag value differs, so the two fragment instances can show different lists.
 * The views come from ActivityListActivity_ViewBinding.
 */
package com.calvira.salam.view.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.model.home.ActivityLogic;
import com.calvira.salam.presenter.home.impl.ActivityListPresenterImp;
import com.calvira.salam.presenter.home.interfaces.ActivityContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.fragment.ActivityListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

public class ActivityListActivity extends ModelActivity<ActivityLogic, ActivityListPresenterImp> implements ActivityContract.ViewList {

    ImageView create;
    TextView toolbar;
    ViewPager mViewPager;
    SmartTabLayout tabLayout;
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_activitylist;
    }

    @Override
    protected CommonToolbar getToolbar() {
        // Returning null leaves the title bar to the layout's own toolbar text and back icon.
        return null;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        create.setOnClickListener(v -> startActivity(new Intent(this, ActivityCreateActivity.class)));
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WindowUtils.setRootViewFitsSystemWindows(this, false);
        WindowUtils.setTranslucentStatus(this);
        WindowUtils.setStatusBarDarkTheme(this, false);
        toolbar.setText(getResources().getString(R.string.activity));
        Bundle  dataA = new Bundle();
        // Tag 2 goes to the first tab and tag 1 to the second, each passed as that fragment's
        // arguments under activity_tag.
        dataA.putInt("activity_tag",2);
        Bundle  dataB = new Bundle();
        dataB.putInt("activity_tag",1);
        FragmentManager fm = getSupportFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(R.string.my_activity,ActivityListFragment.class,dataA);
        // Tabs appear in the order they are added, so this hard-coded title belongs to the second
        // tab.
        creator.add("筹备中",ActivityListFragment.class,dataB);
        FragmentPagerItems pages = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fm,pages);
        mViewPager.setAdapter(adapter);
        // The tab strip is attached after the adapter is set, so it can build its tabs from the
        // adapter's page titles.
        tabLayout.setViewPager(mViewPager);
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    @Override
    public void subscribeSuccess(String id, boolean isSubscribe) {

    }

    @Override
    public void getActivityList(int pageNum, List<ActivityBean> dataList) {

    }
}
