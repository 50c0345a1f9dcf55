/*
 * Screen shell that inflates fragment_my_prop; its ViewPager and SmartTabLayout are assigned by
 * PropBaseFragment_ViewBinding. Its data, view and lazy-load hooks do nothing, it extends the base
 * class without type arguments, and getBaseView returns null.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lormevan.base.base.BaseView;

public class PropBaseFragment extends BaseMvpActivity {

    ViewPager viewPager;
    SmartTabLayout smartTabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_prop;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {

    }
}
