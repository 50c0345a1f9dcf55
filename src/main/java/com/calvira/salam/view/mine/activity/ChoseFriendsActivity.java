/*
 * Two-tab picker that lists followed users and fans. Each tab is a UserListCommonFragment, and
 * only the arguments bundle it receives tells the two apart. initData builds both bundles and
 * registers them with their titles in a FragmentPagerItems list. It then sets the adapter on the
 * pager and links the tab strip to that pager. ChoseFriendsActivity_ViewBinding fills the views,
 * and they must be bound before initData uses them.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.UserListCommonFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 选择好友页面
 */

public class ChoseFriendsActivity extends ModelActivity {


    SmartTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Both bundles set "user_set_result_click" to true, so only the "user_list_type" value
        // distinguishes the tabs.
        Bundle titles = new Bundle();
        titles.putString("user_list_type", "followlist");
        titles.putBoolean("user_set_result_click", true);
        Bundle titles2 = new Bundle();
        titles2.putString("user_list_type", "fanslist");
        titles2.putBoolean("user_set_result_click", true);


        FragmentManager fragmentManager = getSupportFragmentManager();

        // Tabs appear in the order they are added: follow list first, fans second.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(R.string.mine_fllow, UserListCommonFragment.class, titles);
        creator.add(R.string.mine_fans, UserListCommonFragment.class, titles2);

        FragmentPagerItems pages = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, pages);
        viewPager.setAdapter(adapter);
        // The adapter is set first because the tab strip builds its tabs from the pager's adapter
        // when setViewPager is called.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_friends;
    }

    @Override
    protected BaseView getBaseView() {
        // Returns null instead of this, since this class implements no view contract.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.title_chose_friend)
                .build(this);
    }
}
