/*
 * Shows a paged, pull-to-refresh list of activities filtered by an activity tag, and lets the user
 * subscribe to them or enter their rooms. initData reads the tag and wires up the adapter and
 * refresh, lazyLoadData requests page 1, and initView adds the load-more and click handlers. The
 * presenter answers through getActivityList, showErrorWithStatus and subscribeSuccess, which
 * update the progress layout, the adapter's pages and each item's follow state. initView uses the
 * adapter created in initData, so initData has to run first.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.model.home.ActivityLogic;
import com.calvira.salam.presenter.home.impl.ActivityListPresenterImp;
import com.calvira.salam.presenter.home.interfaces.ActivityContract;
import com.calvira.salam.view.main.adapter.ActivityListAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvira.salam.common.utils.ToastUtils;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class ActivityListFragment extends BaseMvpActivity<ActivityLogic, ActivityListPresenterImp> implements ActivityContract.ViewList {
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    ProgressLinearLayout progressLayout;
    /**
     * Stays -1 when the fragment has no arguments. With arguments but no "activity_tag" key, it
     * becomes 2.
     */
    private int activityTag = -1;
    private ActivityListAdapter adapter;

    @Override
    protected void initData(Bundle bundle) {
        if (getArguments() != null) {
            activityTag = getArguments().getInt("activity_tag", 2);
        }
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ActivityListAdapter(context);
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            presenter.getActivityList(1, activityTag);
            // Load-more is switched off while page 1 reloads. It is switched back on when the
            // result or an error arrives.
            adapter.setEnableLoadMore(false);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_list;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        progressLayout.showLoading();
        // The first request is always page 1; later pages come from the adapter's page index in
        // the load-more listener.
        presenter.getActivityList(1, activityTag);
    }

    @Override
    protected void initView() {
        adapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                // Asks for whatever page index the adapter holds after its last setPageData.
                presenter.getActivityList((adapter.getPageIndex()), activityTag);
            }
        }, recycler);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ActivityBean userInfo = ((ActivityListAdapter) adapter1).getItem(position);
            if (userInfo != null) {
                switch (view.getId()) {
                    case R.id.subscribe:
                        // Status 1 toggles the subscription, any other status enters the room
                        if (userInfo.getStatus() != ActivityBean.PROCESSING && userInfo.getStatus() == ActivityBean.HAS_HOT_STARTED) {
                            if (presenter != null) {
                                // Passes the inverse of the current follow flag, so a followed
                                // activity gets unsubscribed. The list itself changes only when
                                // subscribeSuccess arrives.
                                presenter.subscribe(userInfo.getId(), !userInfo.Is_follow());
                            }
                            break;
                        }
                    // Reached by falling through from subscribe whenever the status is not 1.
                    case R.id.ll_root:
                        ChatRoomEnterHelper.enterRoomById(context, userInfo.getRoom_id(), userInfo.getText_room(), userInfo.getPassword());
                        break;
                }
            }
        });
        // A tap on the row itself enters the room, whatever the activity's status.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ActivityBean userInfo = ((ActivityListAdapter) adapter1).getItem(position);
            if (userInfo != null) {
                ChatRoomEnterHelper.enterRoomById(context, userInfo.getRoom_id(), userInfo.getText_room(), userInfo.getPassword());
            }
        });
    }

    @Override
    public void getActivityList(int page, List<ActivityBean> mCampaign) {
        refreshLayout.finishRefresh();
        // The content-or-empty choice happens only for page 1 while the loader is showing.
        // Refreshes and later pages leave the progress layout alone.
        if (page == 1 && progressLayout.isLoadingCurrentState() && mCampaign.size() > 0) {
            progressLayout.showContent();
        } else if (page == 1 && progressLayout.isLoadingCurrentState() && mCampaign.size() == 0) {
            progressLayout.showEmpty(R.drawable.layer_empty, getString(R.string.no_activity), "");
        }
        adapter.setPageData(page, mCampaign);
        // Re-enabled here because the refresh listener turned it off.
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showErrorWithStatus(String s) {
        ToastUtils.show(context, s);
        refreshLayout.finishRefresh();
        adapter.setEnableLoadMore(true);
        // The error text becomes the empty view only during the initial load; otherwise the toast
        // alone reports it.
        if (progressLayout.isLoadingCurrentState()) {
            progressLayout.showEmpty(R.drawable.layer_empty, s, "");
        }
    }


    @Override
    public void subscribeSuccess(String roomId, boolean isSubscriber) {
        // Only subscribing shows a toast; unsubscribing is silent.
        if (isSubscriber) {
            ToastUtils.show(context, R.string.subscribe_room_success);
        }
        if (adapter != null) {
            for (ActivityBean roomItem : adapter.getData()) {
                // Because of the break, only the first item with this id is updated. getId() must
                // not be null, or equals throws.
                if (roomItem.getId().equals(roomId)) {
                    roomItem.setIs_follow(isSubscriber ? 1 : 0);
                    // The shown count is adjusted locally: 5 becomes 6 on subscribe and 4 on
                    // unsubscribe.
                    int subscriberCount = roomItem.getNumber();
                    if (isSubscriber) {
                        subscriberCount++;
                    } else {
                        subscriberCount--;
                    }
                    roomItem.setNumber(subscriberCount);
                    break;
                }
            }
            // Redraws the whole list, even when no item matched.
            adapter.notifyDataSetChanged();
        }
    }
}
