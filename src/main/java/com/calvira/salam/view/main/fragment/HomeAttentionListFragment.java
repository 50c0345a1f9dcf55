/*
 * Abstract MVP fragment that declares three views, a room row, a refresh layout and a list, which
 * HomeAttentionListFragment_ViewBinding fills from the layout. Each of its five base-class
 * overrides throws AbstractMethodError when called.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.home.HomeAttentionLogic;
import com.calvira.salam.presenter.home.impl.HomeAttentionPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeAttentionContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;

public abstract class HomeAttentionListFragment extends BaseMvpActivity<HomeAttentionLogic, HomeAttentionPresenterImp> implements HomeAttentionContract.View {

    /**
     * These fields are package-private so the view binding in the same package can assign them.
     */
    LinearLayout llMyRoom;
    SmartRefreshLayout refreshLayout;
    RecyclerView categoryList;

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
