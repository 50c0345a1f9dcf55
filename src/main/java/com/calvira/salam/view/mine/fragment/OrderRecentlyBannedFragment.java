/*
 * Shows the order hall's recently banned entries as a paged list with load-more. lazyLoadData
 * requests the first page, and the adapter's load-more callback requests later ones, both through
 * presenter.getOrderHallList with a second argument of 2. Results arrive in getOrderAppealList,
 * which either shows the empty state or hands the page to the adapter. The progress layout's
 * loading state also marks whether the first page has come back, and showErrorWithStatus uses it
 * to pick between an error screen and a failed load-more. Tapping a row opens its appeal detail;
 * tapping a child view opens the user's profile.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.model.mine.OrderHallLogic;
import com.calvira.salam.presenter.mine.impl.OrderHallPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.OrderHallContract;
import com.calvira.salam.view.mine.activity.OrderHallAppealDetailActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.adapter.OrderRecentlyBannedAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class OrderRecentlyBannedFragment extends BaseFragment<OrderHallLogic, OrderHallPresenterImp> implements OrderHallContract.View {

    private OrderRecentlyBannedAdapter adapter;

    /**
     * Set by OrderRecentlyBannedFragment_ViewBinding, and null before binding and after unbind, as
     * is progressLayout below.
     */
    RecyclerView recycler;

    ProgressLinearLayout progressLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_recently_banned;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here, so initView, which registers listeners on it, needs
        // initData to have run first.
        adapter = new OrderRecentlyBannedAdapter(getContext());
        recycler.setAdapter(adapter);

    }

    @Override
    protected void initView() {

        adapter.setOnLoadMoreListener(() -> {
            // The adapter holds the page number to ask for next. A null presenter skips the
            // request instead of throwing.
            if (presenter != null)
                presenter.getOrderHallList(adapter.getPageIndex(), 2);

        }, recycler);


        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderHallBean item = (OrderHallBean) adapter.getItem(position);
            if (item != null) OrderHallAppealDetailActivity.start(getContext(), item.getId());

        });

        // The callback's own parameter shadows the field, so this.adapter is used to read the row.
        adapter.setOnItemChildClickListener((adapter, view, position) ->{
            OrderHallBean item = (OrderHallBean) this.adapter.getItem(position);
            if (item != null) UserDetailActivity.start(getContext(), item.getUser_id());

        });

    }

    @Override
    protected void lazyLoadData() {
        // Loading is shown before the first request; the response and error callbacks test this
        // state to tell the first page from later ones.
        progressLayout.showLoading();
        presenter.getOrderHallList(1, 2);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }


    @Override
    public void getOrderAppealList(int pageIndex, List<OrderHallBean> orderHallVos) {
        // Only page 1 decides the screen state. An empty first page shows the empty view and
        // leaves the adapter untouched, while a non-empty one swaps loading for content.
        if (pageIndex == 1) {
            if (orderHallVos.size() == 0) {
                progressLayout.showEmpty(R.drawable.img_empty_normal, getString(R.string.data_empty), "");
                return;
            }else {
                if (progressLayout.isLoadingCurrentState())
                    progressLayout.showContent();
            }
        }

        // Reached for any non-empty first page and for every later page, empty or not; the adapter
        // gets the page number along with the rows.
        adapter.setPageData(pageIndex, orderHallVos);

    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Still loading means the first page never arrived, so the message fills the screen.
        // Otherwise a load-more request failed, and only the adapter is told through loadMoreFail.
        if (progressLayout.isLoadingCurrentState()) {
            progressLayout.showEmpty(R.drawable.img_empty_normal, msg, "");
        } else {
            adapter.loadMoreFail();
        }
    }
}
