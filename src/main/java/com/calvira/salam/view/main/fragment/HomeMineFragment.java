/*
 * Declares an abstract screen tied to HomeMineLogic and HomeMinePresenterImp. It holds a my-room
 * container, a recent list and a refresh layout, which its binding fills. Each of the five
 * lifecycle overrides throws AbstractMethodError, so a subclass must override all of them.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.home.HomeMineLogic;
import com.calvira.salam.presenter.home.impl.HomeMinePresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeMineContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;

public abstract class HomeMineFragment extends BaseMvpActivity<HomeMineLogic, HomeMinePresenterImp> implements HomeMineContract.View {

    /**
     * Package-private so the binding class in this package can set it.
     */
    @BindView(R.id.ll_my_room)
    LinearLayout llMyRoom;
    @BindView(R.id.recently_list)
    RecyclerView recentlyList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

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
