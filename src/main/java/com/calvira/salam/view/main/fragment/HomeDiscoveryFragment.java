/*
 * Declares an abstract screen tied to HomeDiscoveryLogic and HomeDiscoveryPresenterImp, holding a
 * recycler and a refresh layout that its view binding fills. Each lifecycle override throws
 * AbstractMethodError, so a concrete subclass has to override every one of them before it is
 * called.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.home.HomeDiscoveryLogic;
import com.calvira.salam.presenter.home.impl.HomeDiscoveryPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeDiscoveryContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;

public abstract class HomeDiscoveryFragment extends BaseMvpActivity<HomeDiscoveryLogic, HomeDiscoveryPresenterImp> implements HomeDiscoveryContract.View {

    /**
     * Package-private so the binding class in this package can assign it directly.
     */
    @BindView(R.id.home_discovery_recycler)
    RecyclerView homeDiscoveryRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Throwing here means this implementation can never complete; only an overriding version
        // can run.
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
