/*
 * Shows order appeals as two-column cards with load-more paging. lazyLoadData shows the loading
 * state and requests page 1, passing 1 as the second argument. getOrderAppealList either shows an
 * empty state for an empty first page or hands the page to the adapter. Load-more requests the
 * adapter's page index with the same second argument.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.mine.OrderHallLogic;
import com.calvira.salam.presenter.mine.impl.OrderHallPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.OrderHallContract;
import com.calvira.salam.view.mine.activity.OrderHallAppealDetailActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.adapter.OrderAppealAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class OrderAppealFragment extends BaseFragment<OrderHallLogic, OrderHallPresenterImp> implements OrderHallContract.View {

    RecyclerView recycler;
    ProgressLinearLayout progressLayout;
    private OrderAppealAdapter appealAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders_deliver;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        // The null check skips the request when no presenter is attached. Both paging calls pass
        // the same second argument as the first load.
        appealAdapter.setOnLoadMoreListener(()->{
            if (presenter != null) {
                presenter.getOrderHallList(appealAdapter.getPageIndex(), 1);
            }
        },recycler);

        // The card's appeal button opens the appeal detail and the avatar opens the user profile
        // (the two children that OrderAppealAdapter registers). Other ids and null items do nothing.
        appealAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderHallBean orderHallBean = appealAdapter.getItem(position);
            if (orderHallBean != null) {
                if (view.getId() == R.id.appeal)
                    OrderHallAppealDetailActivity.start(getContext(), orderHallBean.getId());
                else if (view.getId() == R.id.user_avatar)
                    UserDetailActivity.start(getContext(),orderHallBean.getUser_id());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 14dp start and end padding. Relative padding follows the layout direction, so
        // right-to-left layouts mirror it.
        int padding = ScreenUtils.dpToPx(BaseApplication.getInstance(), 14.0F);
        recycler.setPaddingRelative(padding, 0, padding, 0);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler.addItemDecoration(new ColorDividerDecoration(getContext(), R.color.transparent, 0,
                ScreenUtils.dpToPx(BaseApplication.getInstance(), 8.0F)));
        // initView registers listeners on this adapter, so it depends on initData having created
        // it first.
        appealAdapter = new OrderAppealAdapter(getContext());
        recycler.setAdapter(appealAdapter);
    }

    @Override
    protected void lazyLoadData() {
        progressLayout.showLoading();
        presenter.getOrderHallList(1, 1);
    }

    @Override
    public void getOrderAppealList(int pageNo, List<OrderHallBean> list) {
        // Example: page 1 with 0 items shows the empty state and returns without touching the
        // adapter. Page 1 with items switches to content only if the layout is still loading.
        // Later pages go straight to setPageData, even when empty.
        if (pageNo == 1) {
            if (list.size() == 0) {
                progressLayout.showEmpty(R.drawable.icon_empty_list, getString(R.string.medal_empty_list),"");
                return;
            } else {
                if (progressLayout.isLoadingCurrentState())
                    progressLayout.showContent();
            }
        }

        appealAdapter.setPageData(pageNo, list);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // While the first load is still showing its loading state, the error text becomes the
        // empty-state message. Otherwise load-more is ended with its footer hidden, and no message
        // is shown.
        if (progressLayout.isLoadingCurrentState()) {
            progressLayout.showEmpty(R.drawable.icon_empty_list, msg, "");
        } else {
            appealAdapter.loadMoreEnd(true);
        }
    }
}
