/*
 * Shows a paged list of gift-wall entries with pull-to-refresh, and opens a user's detail screen
 * when an entry's child view is tapped. initData builds the adapter and attaches the load-more,
 * child-click and refresh listeners. lazyLoadData shows the loading view and asks the presenter
 * for the first page. The presenter answers through getGiftWall, which replaces or appends rows
 * and stores the next page number on the adapter, or through loadingError and showErrorWithStatus.
 * That stored page number links each load-more request to the result before it.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.discovery.DisGiftWall;
import com.calvira.salam.model.home.HomeDiscoveryGiftWallLogic;
import com.calvira.salam.presenter.home.impl.HomeDiscoveryGiftWallPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeDiscoveryGiftWallContract;
import com.calvira.salam.view.main.adapter.HomeDiscoveryAdapter;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class HomeDiscoverGiftWallFragment extends BaseMvpActivity<HomeDiscoveryGiftWallLogic, HomeDiscoveryGiftWallPresenterImp> implements HomeDiscoveryGiftWallContract.View {

    @BindView(R.id.progressLayout)
    ProgressLinearLayout progressLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initData; lazyLoadData and getGiftWall both dereference it, so they rely on
     * initData having run first.
     */
    private HomeDiscoveryAdapter adapter;


     @Override
    protected void initData(Bundle savedInstanceState) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        adapter = new HomeDiscoveryAdapter(getContext());
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recycler.setAdapter(adapter);
        // Load-more asks for the page number that getGiftWall last stored. After page 1 arrives
        // the index becomes 2, so reaching the list's end requests page 2.
        adapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                ((HomeDiscoveryGiftWallPresenterImp)presenter).getGiftWall(adapter.getPageIndex());
            }
        }, recycler);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            DisGiftWall item = (DisGiftWall) adapter1.getItem(position);
            if (item != null) {
                // The receiver's avatar opens the receiving user; every other child view opens the
                // sender.
                if (view.getId() == R.id.header_other){
                    UserDetailActivity.start(getActivity(),item.getAccept_id());
                }else {
                    UserDetailActivity.start(getActivity(),item.getSender_id());
                }

            }
        });

        // Paging comes only from the adapter's load-more listener, so the refresh layout's own
        // load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Schedules the refresh animation to end as failed after 10000 ms, as a cap in case no
            // answer comes. A first-page result ends it sooner.
            refreshLayout.finishRefresh(10000, false);
            if (presenter != null) {
                ((HomeDiscoveryGiftWallPresenterImp)presenter).getGiftWall(adapter.getFirstPage());
            }
        });
    }



    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_discover;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        progressLayout.showLoading();
        if (presenter != null) {
            ((HomeDiscoveryGiftWallPresenterImp)presenter).getGiftWall(adapter.getFirstPage());
        }
    }

    @Override
    public void getGiftWall(int page, List<DisGiftWall> disGiftWalls) {
         // A page of 1 ends the refresh animation before the empty check, so an empty first page
         // still stops the spinner.
         if (page == 1){
            refreshLayout.finishRefresh();
        }
        if (progressLayout != null && progressLayout.isLoadingCurrentState()) {
            progressLayout.showContent();
        }

        // An empty page ends paging and returns before the page number advances. On page 1, the
        // rows already shown are kept.
        if (disGiftWalls.size() == 0) {
            adapter.loadMoreEnd(true);
            return;
        }

        // The first page replaces all rows and re-enables load-more, which an earlier empty page
        // or error may have ended. Later pages are appended and close the current load-more round.
        if (page == 1) {
            refreshLayout.finishRefresh();
            adapter.setNewData(disGiftWalls);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(disGiftWalls);
            adapter.loadMoreComplete();
        }

        // Example: once page 3 is loaded the index becomes 4, which the next load-more requests.
        adapter.setPageIndex(page + 1);
    }

    @Override
    public void loadingError(int code, String loadingError) {
        // Acts only while the loading view is up, which is during the first load. The error view's
        // retry asks for page 1 and shows loading again; errors at other times are not shown here.
        if (progressLayout != null && progressLayout.isLoadingCurrentState()) {
            progressLayout.showError(R.drawable.ic_load_error, loadingError, "", "", v -> {
                if (presenter != null) {
                    ((HomeDiscoveryGiftWallPresenterImp)presenter).getGiftWall(1);
                }
                progressLayout.showLoading();
            });
        }
    }

    @Override
    public void showErrorWithStatus(String error) {
        // The null checks cover calls made before the views are bound or after unbind clears them.
        // Load-more stays ended until a first-page result turns it back on.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        if (adapter != null) {
            adapter.loadMoreEnd(true);
        }
    }
}
