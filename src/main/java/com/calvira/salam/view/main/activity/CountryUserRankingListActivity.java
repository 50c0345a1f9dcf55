/*
 * Shows three ranking tabs for one country, each a CountryUserRankingListVpFragment that receives
 * a ranking type and the country id in its arguments. The country comes from the intent extra
 * written by start. The activity draws its own title text and a translucent status bar, and
 * returns no toolbar or base view.
 */
package com.calvira.salam.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.fragment.CountryUserRankingListVpFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

public class CountryUserRankingListActivity extends ModelActivity {

    SmartTabLayout tabLayout;
    ViewPager viewPager;
    TextView title;

    /**
     * Stores the country under "country" for initData to read back.
     */
    public static void start(Context mContext, CountryBean country) {
        Intent intent = new Intent(mContext, CountryUserRankingListActivity.class);
        intent.putExtra("country", country);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 2131492936;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WindowUtils.setStatusBarDarkTheme(this, false);
        WindowUtils.setTranslucentStatus(this);
        // A missing extra or a failed cast leaves country null, and the screen then shows no title
        // and no tabs.
        CountryBean country = null;
        try {
            country = (CountryBean) getIntent().getSerializableExtra("country");
        } catch (Exception ignored) {
        }
        if (country == null) return;
        title.setText(country.getName());
        Bundle weekRichListArg = new Bundle();
        weekRichListArg.putInt("ranking_type", 0);
        weekRichListArg.putString("country_id", country.getId());

        Bundle weekCharmListArg = new Bundle();
        weekCharmListArg.putInt("ranking_type", 3);
        weekCharmListArg.putString("country_id", country.getId());
        Bundle roomConsumeListArg = new Bundle();
        roomConsumeListArg.putInt("ranking_type", 6);
        roomConsumeListArg.putString("country_id", country.getId());

        // Tab order follows the adds: ranking_type 6 first, then 0, then 3, all with the same
        // country id.
        FragmentManager fm = getSupportFragmentManager();
        FragmentPagerItems.Creator weekRichPages = FragmentPagerItems.with(this);
        weekRichPages.add(2131755881, CountryUserRankingListVpFragment.class, roomConsumeListArg);
        weekRichPages.add(2131755886, CountryUserRankingListVpFragment.class, weekRichListArg);
        weekRichPages.add(2131755880, CountryUserRankingListVpFragment.class, weekCharmListArg);
        FragmentPagerItems pages = weekRichPages.create();
        FragmentPagerItemAdapter weekRichAdapter = new FragmentPagerItemAdapter(fm, pages);
        viewPager.setAdapter(weekRichAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Finishes the activity no matter which view was clicked.
     */
    public void onClickView(View view) {
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }


}
