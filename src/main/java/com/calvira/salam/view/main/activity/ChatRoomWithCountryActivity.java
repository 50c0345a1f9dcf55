/*
 * Shows chat rooms for one country in two tabs, each a ChatRoomListWithCountryFragment, with the
 * country's flag above them. Everything depends on the serializable "country" extra; without it
 * the flag, pager and tabs stay unset. The activity sets up its own bound Toolbar, and getToolbar
 * returns null.
 */
package com.calvira.salam.view.main.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.fragment.ChatRoomListWithCountryFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class ChatRoomWithCountryActivity extends ModelActivity {
    SmartTabLayout tabLayout;
    Toolbar toolbar;
    ImageView countryFlag;
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return 2131492928;
    }

    @Override
    protected BaseView getBaseView() {
        // No presenter view is handed to the base class.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbar(toolbar);
        CountryBean countryBean = (CountryBean) getIntent().getSerializableExtra("country");
        if (countryBean != null) {
            ImageLoader2.with(this).load(countryBean.getCountryFlag())
                    .into(countryFlag);
            // Both tabs get the same country_id and differ only in is_hot, true for the first tab
            // and false for the second.
            Bundle germanActor = new Bundle();
            germanActor.putSerializable("country_id", countryBean.getId());
            germanActor.putSerializable("is_hot", true);
            Bundle spanishActor = new Bundle();
            spanishActor.putSerializable("country_id", countryBean.getId());
            spanishActor.putSerializable("is_hot", false);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentPagerItems selectionTabPages = FragmentPagerItems.with(this)
                    .add(2131755546, ChatRoomListWithCountryFragment.class, germanActor)
                    .add(2131755547, ChatRoomListWithCountryFragment.class, spanishActor)
                    .create();

            FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(supportFragmentManager, selectionTabPages);
            viewPager.setAdapter(pagerAdapter);
            // The tab strip reads its tabs from the pager's adapter, so it is linked only after
            // setAdapter.
            tabLayout.setViewPager(viewPager);
        }

    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }
}
