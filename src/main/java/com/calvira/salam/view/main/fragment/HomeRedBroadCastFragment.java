/*
 * Shows a paged feed of red-packet broadcasts. A tap on a row or its button enters the broadcast's
 * room, and an avatar tap opens the sender's profile. The first page is loaded in lazyLoadData and
 * on pull-to-refresh, and load-more requests the page index the adapter stores. onResume and
 * setUserVisibleHint both pass through onPageVisible. That method reloads page 1 only after a
 * first page has arrived, and only when a shared-preference flag and autoRefreshEnabled allow it.
 * Errors either replace the loading view or mark load-more as failed, depending on the stored page
 * index.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;
import butterknife.BindView;

import com.calvira.salam.R;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.model.home.BroadcastLogic;
import com.calvira.salam.presenter.home.impl.BroadcastPresenterImp;
import com.calvira.salam.presenter.home.interfaces.BroadcastContract;
import com.calvira.salam.view.main.adapter.RedBroadcastAdapter;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class HomeRedBroadCastFragment extends BaseMvpActivity<BroadcastLogic, BroadcastPresenterImp>
        implements BroadcastContract.View {
    @BindView(R.id.rv_broadcast)
    RecyclerView rvBroadcast;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;
    /**
     * Public so other code can stop the automatic page-1 reload in onPageVisible without touching
     * manual refresh.
     */
    public boolean autoRefreshEnabled = true;


    /**
     * Becomes true on the first page-1 response and is never reset. Until then, becoming visible
     * does not trigger a reload.
     */
    private boolean hasLoaded = false;


    private RedBroadcastAdapter adapter;

    /**
     * Updated on every scroll event. It is true when the list cannot scroll up any further.
     */
    private boolean atTop;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter is created here, and initView and lazyLoadData both use it, so this method
        // has to run before them.
        rvBroadcast.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RedBroadcastAdapter(getContext());
        rvBroadcast.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                presenter.getRedPackBroadcastList(adapter.getPageIndex());
            }
        }, rvBroadcast);


        rvBroadcast.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                atTop = !rvBroadcast.canScrollVertically(-1);
            }
        });

    }
    @Override
    protected void initView() {
        // Page 1 is requested while load-more is off, so a later page cannot be appended in the
        // middle of the refresh. The 10000 ms failed close is a fallback in case no response
        // arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getRedPackBroadcastList(1);
            adapter.setEnableLoadMore(false);
            refreshLayout.finishRefresh(10000, false);
        });
        // Avatar taps open the poster's profile. Red-packet button taps and plain row taps (below)
        // enter the room by id, text room and password.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            RedLuckyBag redLuckyBag = (RedLuckyBag) adapter.getItem(position);
            if (redLuckyBag != null) {
                if (view.getId() == R.id.cv_send_user_avatar) {
                    UserDetailActivity.start(getActivity(), redLuckyBag.getUser_info().getId());
                } else if (view.getId() == R.id.iv_red_btn) {
                    ChatRoomEnterHelper.enterRoomById(getActivity(), redLuckyBag.getRoom_id(), redLuckyBag.getText_room(), redLuckyBag.getPassword());
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RedLuckyBag redLuckyBag = (RedLuckyBag) adapter.getItem(position);
            if (redLuckyBag != null) {
                //进房间
                ChatRoomEnterHelper.enterRoomById(getActivity(), redLuckyBag.getRoom_id(), redLuckyBag.getText_room(), redLuckyBag.getPassword());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broadcast_home;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        progressActivity.showLoading();
        presenter.getRedPackBroadcastList(1);
    }

    /**
     * Required by the contract. This screen shows only red-packet broadcasts, so this list is
     * ignored.
     */
    @Override
    public void getBroadcastList(int page, List<BroadcastBean> datas) {

    }

    @Override
    public void getRedPackBroadcastList(int page, List<RedLuckyBag> datas) {
        if (progressActivity.isLoadingCurrentState()) {
            progressActivity.showContent();
        }
        // Page 1 always replaces the list, even with an empty result, and re-enables load-more. It
        // also closes any open refresh header.
        if (page == 1) {
            hasLoaded = true;
            refreshLayout.finishRefresh();
            adapter.setNewData(datas);
            adapter.setEnableLoadMore(true);
        } else {
            // An empty later page ends load-more and returns before the page index advances. The
            // next request would therefore ask for the same page again.
            if (datas.size() == 0) {
                adapter.loadMoreEnd(true);
                return;
            } else {
                adapter.addData(datas);
                adapter.loadMoreComplete();
            }
        }
        // After page 3 arrives with items, the next load-more asks for page 4.
        adapter.setPageIndex(page + 1);
    }

    public void onPageVisible() {
        // All of the following must be true for a reload: a first page has loaded, the preference
        // "home_broadcast_is_current" is true, autoRefreshEnabled is set, and the fragment reports
        // itself visible to the user. The presenter check covers calls that arrive before the
        // presenter exists.
        if (hasLoaded && (boolean) SharedPrefUtils.getBoolean("home_broadcast_is_current", false)) {
            if (autoRefreshEnabled && getUserVisibleHint()) {
                //注册EVENT Bus
                ToastUtils.log("eventbus_regist");
                if (presenter != null) {
                    presenter.getRedPackBroadcastList(1);
                }
            }

        }
    }

    public void onPageInvisible() {
        ToastUtils.log("eventbus_un_regist");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //启动EVENT Bus
        ToastUtils.log("eventbus_start");
    }

    @Override
    public void onPause() {
        super.onPause();
        onPageInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility handlers run inside a try block, so an exception thrown by them is
        // printed and does not propagate out of this framework callback.
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (this.getUserVisibleHint()) {
                onPageVisible();
            } else {
                onPageInvisible();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // While the page index is still 1, shows the network error in place of the loading view.
        // Otherwise fails load-more, closes the refresh header and re-enables load-more.
        if (adapter.getPageIndex() == 1 ) {
            if (progressActivity.isLoadingCurrentState()) {
                progressActivity.showError(R.drawable.ic_wifi, getString(R.string.common_state_net_error), "", "", null);
            }
            refreshLayout.finishRefresh();
        } else {
            adapter.loadMoreFail();
            refreshLayout.finishRefresh(false);
            adapter.setEnableLoadMore(true);
        }
    }


}
