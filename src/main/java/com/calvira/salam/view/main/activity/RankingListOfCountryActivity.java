/*
 * Shows rankings for one country as three swipeable tabs. Each tab is a
 * RankingListOfCountryFragment, and the tabs differ only in the "time_ranking_type" string
 * argument: "7", "8" and "11". The CountryBean passed as the "country" extra supplies the toolbar
 * title and, through getCountryId, the id exposed to callers. tabLayout and viewPager are set by
 * RankingListOfCountryActivity_ViewBinding, and initData dereferences both, so they must be bound
 * first.
 */
package com.calvira.salam.view.main.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.fragment.RankingListOfCountryFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.calvira.salam.R;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class RankingListOfCountryActivity extends ModelActivity {

    SmartTabLayout tabLayout;
    ViewPager viewPager;
    private CountryBean country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 2131492983;
    }

    @Override
    protected CommonToolbar getToolbar() {
        // The "country" extra must be present, because its name becomes the title. The field
        // stored here is also what getCountryId reads later.
        country = (CountryBean) getIntent().getSerializableExtra("country");
        // A single left-to-right gradient between these two colours is passed as both the toolbar
        // background and the status bar background.
        int strColor = Color.parseColor("#b043ff");
        int endColor = Color.parseColor("#712df7");
        GradientDrawable bg = new GradientDrawable();
        bg.setColors(new int[] { strColor,endColor});
        bg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return new CommonToolbar.Builder()
                .setTitle(country.getName())
                .setTitleTextColor(R.color.white)
                .setBackButton(2131231470)
                .setBackgroundDrawable(bg)
                .setStatusBarBg(bg)
                .isDarkTheme(true)
                .build(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() == null) {
            return;
        }
        // Each tab gets its own Bundle, so the three fragments' arguments are independent; the
        // ranking type string is the only value that tells them apart.
        Bundle bundle1 = new Bundle();
        bundle1.putString("time_ranking_type", "7");
        Bundle bundle2 = new Bundle();
        bundle2.putString("time_ranking_type", "8");
        Bundle bundle3 = new Bundle();
        bundle3.putString("time_ranking_type", "11");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Pages appear in the order they are added, and the first argument of each add is the
        // tab's title resource. The first tab therefore carries type "7", the second "8" and the
        // third "11".
        creator.add(2131755882, RankingListOfCountryFragment.class, bundle1);
        creator.add(2131755887, RankingListOfCountryFragment.class, bundle2);
        creator.add(2131755884, RankingListOfCountryFragment.class, bundle3);
        FragmentPagerItems pages = creator.create();

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, pages);
        viewPager.setAdapter(adapter);
        // setViewPager comes after setAdapter because the tab strip builds its tabs from the
        // adapter already attached to the pager.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    /**
     * This works only after getToolbar has stored country; before that the field is null and the
     * call throws.
     */
    public String getCountryId() {
        return country.getId();
    }

}
