/*
 * Declares an abstract list screen on the shared BaseFragment, tied to HomeGameFragmentLogic and
 * HomeGameFragmentPresenterImp. It holds a recycler, a refresh layout and a progress layout, which
 * its binding fills. Every lifecycle override throws AbstractMethodError, so a subclass must
 * override all of them.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvira.salam.R;
import com.calvira.salam.model.home.HomeGameFragmentLogic;
import com.calvira.salam.presenter.home.impl.HomeGameFragmentPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeGameFragmentContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public abstract class HomeGameListFragment extends BaseFragment<HomeGameFragmentLogic, HomeGameFragmentPresenterImp> implements HomeGameFragmentContract.View {

    /**
     * Package-private so the binding class can assign it.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Bound to the id progress_layout, not to progressLayout as on the gift wall screen.
     */
    @BindView(R.id.progress_layout)
    ProgressLinearLayout progressLayout;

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
