/*
 * Declares a ViewPager and a SmartTabLayout, which FamilyRankingVpFragment_ViewBinding fills from
 * the layout, on top of the base MVP fragment. Each of its five base-class overrides, getLayoutId
 * included, throws AbstractMethodError when called.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormevan.base.base.BaseView;
import com.calvira.salam.base.fragment.BaseMvpActivity;

public class FamilyRankingVpFragment extends BaseMvpActivity {

    ViewPager viewPager;
    SmartTabLayout tabLayout;


    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected BaseView getBaseView() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    @Override
    protected void lazyLoadData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

}
