/*
 * Builds the family square screen: a tab strip over a ViewPager of four fragment pages. Three are
 * FamilyRankingFragment pages with types 1, 2 and 3, and one is a FamilyListFragment page with
 * type 2. The tab labels come from string resources, and the tab layout follows the pager. Header
 * clicks arrive in onViewClick, wired by FamilySquareActivity_ViewBinding. The family button opens
 * either the create screen or FamilyDetailActivity, depending on the family id that activity
 * caches.
 */
package com.calvira.salam.view.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.fragment.FamilyListFragment;
import com.calvira.salam.view.main.fragment.FamilyRankingFragment;
import com.calvira.salam.view.main.view.HelpDefDialogView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

public class FamilySquareActivity extends ModelActivity {
    
    SmartTabLayout tabLayout;
    ViewPager viewPager;
    @Override
    protected void initData(Bundle savedInstanceState) {
        WindowUtils.setStatusBarDarkTheme(FamilySquareActivity.this,false);
        WindowUtils.setTranslucentStatus(FamilySquareActivity.this);
        // The dark-theme call is repeated so its result can be checked. When it returns false, a
        // fixed status bar colour is set instead.
        if (!WindowUtils.setStatusBarDarkTheme(FamilySquareActivity.this, false)) {
            WindowUtils.setStatusBarColor(FamilySquareActivity.this, 0x55000000);
        }
        
        Bundle one = new Bundle();
        one.putInt("type", 1);

        Bundle two = new Bundle();
        two.putInt("type", 2);

        Bundle three = new Bundle();
        three.putInt("type", 3);

        Bundle four = new Bundle();
        // The fourth page reuses type 2, but with a different fragment class.
        four.putInt("type", 2);

        FragmentManager fm = getSupportFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(R.string.profession_family, FamilyRankingFragment.class, one);
        creator.add(R.string.games_family, FamilyRankingFragment.class, two);
 

        creator.add(R.string.social_family, FamilyRankingFragment.class, three);
        creator.add(R.string.myfamily, FamilyListFragment.class, four);

        // Pages keep the order they were added in, so tabs 0 to 2 show ranking types 1, 2 and 3,
        // and tab 3 shows the list page.
        FragmentPagerItems pages = creator.create();

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fm, pages);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_square;
    }

    /**
     * Receives the clicks wired in the binding class and branches on the clicked view's id.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_family_square_right_help:
                // Builds the help dialog view and gives it the regulation title and the strategy
                // text.
                HelpDefDialogView  help_dlg = new HelpDefDialogView(this);
                String title = getString(R.string.family_regulation);
                String content =getString(R.string.familygeneration_strategy);
                help_dlg.setTitleAndContent(title, content);
                break;
            case R.id.img_family_square_right_family:
                // The cached family id is written by FamilyDetailActivity on join and removed on
                // leave. Empty means no family, so the create screen opens; otherwise the detail
                // page for that id opens.
                String familyName = SharedPrefUtils.getString("user_family_id", "");
                if (TextUtils.isEmpty(familyName)) {
                    startActivity(new Intent(this, FamilyCreateActivity.class));
                } else {
                    FamilyDetailActivity.launch(FamilySquareActivity.this, familyName);
                }
                break;
        }
    }


    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }
}
