/*
 * Shows a paged list of broadcasts and inserts live ones at the top as they arrive over EventBus.
 * initData sets up the list, an item animator chosen by layout direction, and load-more paging.
 * lazyLoadData and pull-to-refresh request page 1, and getBroadcastList replaces the data for page
 * 1 and appends later pages. Live events are subscribed only through registerIfVisible, which
 * needs a loaded first page, a shared-preference flag, isActive and the visible hint, and reloads
 * page 1 when it registers. onPause and a hidden hint unregister. Tapping an item enters its room;
 * tapping a child view offers profile or report for its user.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.broadcast.BroadcastItem;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.g.a.payment.PaymentChooser;
import com.calvira.salam.model.home.BroadcastLogic;
import com.calvira.salam.presenter.home.impl.BroadcastPresenterImp;
import com.calvira.salam.presenter.home.interfaces.BroadcastContract;
import com.calvira.salam.view.common.wedget.recycler.animator.DefaultItemAnimator;
import com.calvira.salam.view.common.wedget.recycler.animator.SlideItemAnimator;
import com.calvira.salam.view.main.adapter.BroadcastAdapter;
import com.calvira.salam.view.mine.activity.FeedBackActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import com.calvira.salam.common.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBroadCastFragment extends BaseMvpActivity<BroadcastLogic, BroadcastPresenterImp> implements BroadcastContract.View {

    /**
     * An outside switch. While false, registerIfVisible never registers for live events.
     */
    public boolean isActive = true;

    RecyclerView rvBroadcast;
    SmartRefreshLayout refreshLayout;
    ProgressLinearLayout progressActivity;

    private BroadcastAdapter broadcastAdapter;
    // True while the list is scrolled to its top, so new broadcasts keep it pinned there.
    private boolean isAtTop = true;
    /**
     * Set by the first page-1 reply; registerIfVisible does nothing before that.
     */
    private boolean hasLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_broad_cast;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        rvBroadcast.setLayoutManager(new LinearLayoutManager(getContext()));
        if (UserUtils.isRtlLayout()) {
            rvBroadcast.setItemAnimator(new SlideItemAnimator());
        } else {
            rvBroadcast.setItemAnimator(new DefaultItemAnimator());
        }
        // Half-second add animation, seen when live broadcasts are inserted at position 0.
        rvBroadcast.getItemAnimator().setAddDuration(500L);
        broadcastAdapter = new BroadcastAdapter(getContext());
        rvBroadcast.setAdapter(broadcastAdapter);

        broadcastAdapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                // Requests the index that getBroadcastList last stored, one past the last loaded
                // page.
                presenter.getBroadcastList(broadcastAdapter.getPageIndex());
            }
        }, rvBroadcast);

        rvBroadcast.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false only when the list cannot scroll further up,
                // which makes isAtTop true; it only changes on scroll events.
                isAtTop = !rvBroadcast.canScrollVertically(-1);

            }
        });
    }

    @Override
    protected void lazyLoadData() {
        progressActivity.showLoading();
        presenter.getBroadcastList(1);
    }

    @Override
    protected void initView() {

        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            presenter.getBroadcastList(1);
            // Load-more is off while page 1 reloads, so a later page cannot be appended in
            // between; the page-1 reply turns it back on.
            broadcastAdapter.setEnableLoadMore(false);
            // Fallback that closes the header after ten seconds marked as failed if no reply ends
            // the refresh sooner.
            refreshLayout.finishRefresh(10 * 1000, false);
        });

        broadcastAdapter.setOnItemClickListener((adapter, view, position) -> {
            BroadcastBean bean = (BroadcastBean) adapter.getItem(position);
            if (bean != null) {
                ChatRoomEnterHelper.enterRoomById(getContext(), bean.getRoom_id(), bean.getText_room(), bean.getPassword());
            }
        });

        broadcastAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BroadcastBean bean = (BroadcastBean) adapter.getItem(position);
            // The profile/report chooser needs a user id, so items without one ignore child
            // clicks.
            if (bean != null && !TextUtils.isEmpty(bean.getUser_id())) {
                new PaymentChooser(getContext())
                        .pickOptions(option -> {
                            switch (option) {
                                case PROFILE:
                                    UserDetailActivity.start(getActivity(), bean.getUser_id());
                                    break;
                                case REPORT:
                                    FeedBackActivity.start(getActivity(), "2", "4", bean.getUser_id(), "");
                                    break;
                                default:
                                    break;
                            }
                        }, new PaymentChooser.ChooserOption[]{PaymentChooser.ChooserOption.PROFILE,
                                PaymentChooser.ChooserOption.REPORT});

            }
        });

    }

    @Override
    public void getBroadcastList(int pageIndex, List<BroadcastBean> list) {
        if (progressActivity.isLoadingCurrentState()) {
            progressActivity.showContent();
        }

        if (pageIndex == 1) {
            hasLoaded = true;
            // A resume or visibility change before this reply couldn't register yet.
            if (isResumed()) {
                registerIfVisible();
            }
            refreshLayout.finishRefresh();
            broadcastAdapter.setNewData(list);
            broadcastAdapter.setEnableLoadMore(true);
        } else {
            // An empty later page stops load-more and returns before the index update, so the
            // stored page index stays the same.
            if (list.size() == 0) {
                broadcastAdapter.loadMoreEnd(true);
                return;
            }
            broadcastAdapter.addData(list);
            broadcastAdapter.loadMoreComplete();
        }
        // Example: after page 1 the index becomes 2, so the next load-more asks for page 2.
        broadcastAdapter.setPageIndex(pageIndex + 1);

    }

    @Override
    public void getRedPackBroadcastList(int pageIndex, List<RedLuckyBag> list) {

    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    // Listens for live broadcasts only while this page is current and visible.
    public void registerIfVisible() {

        if (hasLoaded && SharedPrefUtils.getBoolean("home_broadcast_is_current", false)) {
            if (isActive && getUserVisibleHint()) {
                // The isRegistered check keeps onResume and setUserVisibleHint from registering
                // twice; only a fresh registration triggers the page-1 reload.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                    ToastUtils.log("eventbus_regist");
                    if (presenter != null) {
                        presenter.getBroadcastList(1);
                    }
                }
            }
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
        ToastUtils.log("eventbus_un_regist");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ToastUtils.log("eventbus_start");

    }

    /**
     * MAIN delivery lets the handler change the adapter and scroll the list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBroadcastReceive(BroadcastItem event) {
        if (event.getBroadcast() != null) {
            // Events that arrive before initData has created the list and adapter are dropped.
            if (rvBroadcast != null && broadcastAdapter != null) {
                broadcastAdapter.addData(0, event.getBroadcast());
                // A list already at the top follows the new item; a user scrolled down keeps their
                // position.
                if (isAtTop) {
                    rvBroadcast.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Live updates stop while paused; onResume registers again if the conditions still hold.
        unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // A visible page tries to register, while a hidden page unregisters whatever
            // registerIfVisible's other conditions are.
            if (getUserVisibleHint()) {
                registerIfVisible();
            } else {
                unregister();
            }
        } catch (Exception e) {
            // Exceptions from either path are printed and swallowed, so a visibility change does
            // not propagate them.
            e.printStackTrace();
        }
    }
}
