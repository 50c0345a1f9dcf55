/*
 * Lists the user's own feedback entries with pull-to-refresh and load-more paging. The refresh
 * listener requests page 1. It runs on each onResume and on each PlaceholderBean event posted to
 * EventBus. Later pages use the page index the adapter tracks. getMyFeedbackList passes every page
 * to the adapter, and for page 1 it also ends the refresh. Tapping an entry opens its detail
 * screen by id.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.mine.CustomerFeedbackBean;
import com.calvira.salam.bean.mine.FAQBean;
import com.calvira.salam.bean.mine.FeedbackBean;
import com.calvira.salam.feature.settings.model.PlaceholderBean;
import com.calvira.salam.model.mine.FAQListLogic;
import com.calvira.salam.presenter.mine.impl.FAQListPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.FAQListContract;
import com.calvira.salam.view.mine.activity.FeedbackDetailActivity;
import com.calvira.salam.view.mine.adapter.MyFeedbackAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;

import com.calvira.salam.common.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFeedbackFragment extends BaseMvpActivity<FAQListLogic, FAQListPresenterImp> implements FAQListContract.View {

    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    private MyFeedbackAdapter feedbackAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_feedback;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {
        // Pull-to-refresh always restarts from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getMyFeedbackList(1));

        // Load-more asks for the page number MyFeedbackAdapter reports, so the paging state lives
        // in the adapter.
        feedbackAdapter.setOnLoadMoreListener(()->presenter.getMyFeedbackList(feedbackAdapter.getPageIndex()), recycler);

        feedbackAdapter.setOnItemClickListener((adapter, view, position) -> {
            String itemId = feedbackAdapter.getItem(position).getId();
            FeedbackDetailActivity.start(getContext(),itemId,0);
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The isRegistered check stops a repeated initData from registering twice, which EventBus
        // rejects with an exception. onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        feedbackAdapter = new MyFeedbackAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(feedbackAdapter);
    }

    @Override
    public void getFeedbackListByType(int nowPage, CustomerFeedbackBean customerFeedbackBean) {

    }

    @Override
    public void getMyFeedbackList(int i, List<FeedbackBean> list) {
        // Only page 1 ends the pull-to-refresh and may install the empty view. The list still goes
        // to setPageData on every page.
        if (i == 1) {
            refreshLayout.finishRefresh();
            if (list.size() == 0)
                feedbackAdapter.setEmptyView(R.layout.emptyview_faq_my_feedback);
        }
        feedbackAdapter.setPageData(i, list);
    }

    @Override
    public void getFAQList(int i, List<FAQBean> list) {

    }

    @Override
    public void showErrorWithStatus(String msg) {
        // The null checks let this run before the views and the adapter exist. A failure marks the
        // refresh as failed and ends load-more with its footer hidden, then shows the message.
        if (refreshLayout != null)
            refreshLayout.finishRefresh(false);
        if (feedbackAdapter != null)
            feedbackAdapter.loadMoreEnd(true);
        ToastUtils.show(getContext(), msg);
    }

    /**
     * Runs on the main thread, so it can touch the refresh layout directly. The event's contents
     * are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoRefresh(PlaceholderBean event) {
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh triggers the refresh listener, so returning to this screen reloads page 1.
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }
}
