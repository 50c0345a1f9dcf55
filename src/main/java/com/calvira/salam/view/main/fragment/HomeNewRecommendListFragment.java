/*
 * Holds the three views of a recommended chat-room list screen: a progress layout, a
 * pull-to-refresh layout and a recycler list. A companion binding class fills these views by id.
 * The screen is tied to the recommend logic and presenter through its generic type arguments. Each
 * lifecycle hook it overrides throws AbstractMethodError, so a subclass has to override every hook
 * it relies on.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.home.HomeRecommendLoginc;
import com.calvira.salam.presenter.home.impl.HomeRecommendPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeRecommendContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public abstract class HomeNewRecommendListFragment extends BaseMvpActivity<HomeRecommendLoginc, HomeRecommendPresenterImp>
        implements HomeRecommendContract.View {

    /**
     * Package-visible rather than private because the binding class in this package assigns these
     * fields directly and later sets them back to null.
     */
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_recommend_chat_room_list)
    RecyclerView homeRecommendChatRoomList;

    @Override
    protected void initData(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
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
}
