/*
 * Shows a two-tab screen: a ViewPager holds two UserListCommonFragment pages with a SmartTabLayout
 * as its tab strip, and the back view closes the screen. initData lets content draw under a
 * translucent status bar and then builds the pages. setupPages uses tabLayout and viewPager
 * directly, so MsgFollowActivity_ViewBinding must assign them first. Each page selection logs an
 * analytics event chosen by page index.
 */
package com.calvira.salam.view.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.UserListCommonFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

public class MsgFollowActivity extends ModelActivity {

    /**
     * Has no annotation here; it is assigned by MsgFollowActivity_ViewBinding from R.id.tabLayout.
     */
    SmartTabLayout tabLayout;

    ViewPager viewPager;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The root view does not fit system windows, so content extends under the translucent
        // status bar.
        WindowUtils.setRootViewFitsSystemWindows(this, false);
        WindowUtils.setTranslucentStatus(this);
        // Without dark status bar text support, a translucent dark status bar keeps the icons readable
        if (!WindowUtils.setStatusBarDarkTheme(this, true)) {
            WindowUtils.setStatusBarColor(this, Color.parseColor("#55000000"));
        } else {
            // When dark status bar icons are supported, a white bar keeps them visible.
            WindowUtils.setStatusBarColor(this, ResourceCompat.getColorCompat(this, com.calvira.salam.R.color.white));
        }
        setupPages();
    }

    private void setupPages() {
        Bundle bundle = new Bundle();
        // The two bundles differ only in the value stored under "user_list_type". That value is
        // all that separates the two otherwise identical fragment pages.
        bundle.putString("user_list_type", "followlist");
        Bundle bundle2 = new Bundle();
        bundle2.putString("user_list_type", "fanslist");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The order of the add calls fixes the indexes that onPageSelected sees: the follow tab is
        // 0 and the fans tab is 1.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.follow, UserListCommonFragment.class, bundle)
                .add(R.string.fans, UserListCommonFragment.class, bundle2)
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, pages);
        viewPager.setAdapter(adapter);
        // Comes after setAdapter because the tab strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // This runs only when the selection changes. The first page shown, index 0, logs
                // nothing until the user leaves it and comes back.
                switch (position) {
                    case 0:
                        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Msg_Page_Enter", null);
                        break;
                    case 1:
                        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Msg_Attention_List_Enter", null);
                        break;
                    case 2:
                        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Msg_Fans_List_Enter", null);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_follow;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    /**
     * MsgFollowActivity_ViewBinding wires this to the back view only. Any other id falls through
     * with no effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }
}
