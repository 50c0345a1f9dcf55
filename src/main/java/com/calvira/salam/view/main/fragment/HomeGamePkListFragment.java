/*
 * Shows PK chat rooms in a two-column grid, with pull-to-refresh, paging driven by the adapter,
 * and entry into a room on tap. initData creates the adapter and initView attaches listeners to
 * it, so initView depends on initData having run first. lazyLoadData shows the loading view and
 * requests page 1. The presenter answers through getPkList or showErrorWithStatus.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvira.salam.R;
import com.calvira.salam.bean.HomeGameChatRoomBean;
import com.calvira.salam.model.home.HomePkChatRoomLogic;
import com.calvira.salam.presenter.home.impl.HomePkChatRoomPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomePkChatRoomContract;
import com.calvira.salam.view.main.adapter.HomePkChatRoomListAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class HomeGamePkListFragment extends BaseFragment<HomePkChatRoomLogic, HomePkChatRoomPresenterImp> implements HomePkChatRoomContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress_layout)
    ProgressLinearLayout progressLayout;
    /**
     * Set in initData; initView, the load-more listener and getPkList all read it.
     */
    HomePkChatRoomListAdapter adapter;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Span count 2 lays the rooms out two per row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new HomePkChatRoomListAdapter(getContext());
        recycler.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_game_list;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        progressLayout.showLoading();
        if (presenter != null) {
            presenter.getPkChatRoomList(1);
        }
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Schedules the refresh animation to end as failed after 10000 ms in case no answer
            // comes; getPkList ends it sooner.
            refreshLayout.finishRefresh(10000, false);
                if (presenter != null) {
                    presenter.getPkChatRoomList(1);
                }
            });

        // Requests the page index the adapter holds. This fragment never sets that index itself.
        adapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                presenter.getPkChatRoomList(adapter.getPageIndex());
            }
        }, recycler);

        //list click
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps on rows that have no item or no room info do nothing.
            HomeGameChatRoomBean item = adapter.getItem(position);
            if (item != null && item.getRoom_info() != null) {
                ChatRoomEnterHelper.enterRoom(getContext(),item.getRoom_info());
            }
        });
    }

    @Override
    public void getPkList(int page, List<HomeGameChatRoomBean> roomBeans) {
        // Runs for every page, so a load-more result also ends any refresh in progress.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }

        // An empty first page shows the empty-room view with a retry that reloads page 1. It
        // returns before the adapter is touched.
        if (page == 1 && roomBeans.size() == 0) {
            progressLayout.showError(R.drawable.ic_empty_live, getString(R.string.empty_live), "", "", view -> {
                presenter.getPkChatRoomList(1);
                progressLayout.showLoading();
            });
            return;
        }

        // Only the first load leaves the loading view; later pages arrive with the content already
        // shown.
        if (progressLayout.isLoadingCurrentState()) progressLayout.showContent();

        //设置数据
        adapter.setPageData(page, roomBeans);
    }

    @Override
    public void showErrorWithStatus(String error) {
        // The error view appears only while the loading view is up. At other times the error is
        // not shown here, and the refresh animation ends through the 10-second cap.
        if (progressLayout != null && progressLayout.isLoadingCurrentState()) {
            progressLayout.showError(R.drawable.ic_load_error, error, "", "", view -> {
                presenter.getPkChatRoomList(1);
                progressLayout.showLoading();
            });
        }
    }
}
