/*
 * Binds a tab strip, a view pager and a click on the explore view for a raw, untyped
 * BaseMvpActivity. Every lifecycle override throws AbstractMethodError, and the click handler
 * throws a NullPointerException.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormevan.base.base.BaseView;

public class HomeFragment extends BaseMvpActivity {

    @BindView(R.id.fragment_home_tab)
    SmartTabLayout fragmentHomeTab;
    @BindView(R.id.fragment_home_list)
    ViewPager fragmentHomeList;



    /**
     * Reached through the binding's debounced listener whenever the explore view is clicked. The
     * body throws a NullPointerException, as throw null does.
     */
    @OnClick({R.id.mExplore})
    public void onViewClicked() {
        throw null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected BaseView getBaseView() {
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
