/*
 * Lists the feedback entries of one type in a pull-to-refresh, load-more list, with a header
 * naming the type and a count of answers. Refresh asks the presenter for page 1, and load-more
 * asks for the adapter's page index. The presenter replies through getFeedbackListByType, which
 * updates the count and hands the page to the adapter, or through showErrorWithStatus. initView
 * uses the adapter built in initData, so initData must run first. Switching the type at runtime
 * clears the list and refreshes it.
 */
package com.calvira.salam.view.mine.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.mine.CustomerFeedbackBean;
import com.calvira.salam.bean.mine.FAQBean;
import com.calvira.salam.bean.mine.FeedbackBean;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.model.mine.FAQListLogic;
import com.calvira.salam.presenter.mine.impl.FAQListPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.FAQListContract;
import com.calvira.salam.view.mine.activity.FeedbackDetailActivity;
import com.calvira.salam.view.mine.adapter.CustomerFeedbackAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;

import java.util.List;

import com.calvira.salam.common.utils.ToastUtils;

/**
 * 获取每个类型的feedbackList
 */
public class CustomerFeedbackFragment extends BaseMvpActivity<FAQListLogic, FAQListPresenterImp> implements FAQListContract.View  {
    /**
     * These three fields are package-private so that the view binding class can assign them.
     */
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    TextView answerCount;

    private CustomerFeedbackAdapter adapter;
    private TextView headerView;
    /**
     * Type id sent with every request until updateFeedbackType replaces it.
     */
    private int feedbackType = 5;

    public static CustomerFeedbackFragment newInstance() {
        CustomerFeedbackFragment fragment = new CustomerFeedbackFragment();
        return fragment;
    }

    /**
     * 更新问题类型
     */
    public void updateFeedbackType(int type, String faqType) {
        // Needs initData to have run, because it touches the adapter, the refresh layout and the
        // header.
        feedbackType = type;
        // Clearing the data first keeps rows of the previous type off the screen while the new
        // page loads.
        adapter.setNewData(null);
        // autoRefresh fires the refresh listener, which requests page 1 with the new type.
        refreshLayout.autoRefresh();
        headerView.setText(faqType);
    }

    @Override
    protected void initData(Bundle bundle) {
        adapter = new CustomerFeedbackAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        headerView = new TextView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        headerView.setTextColor(getResources().getColor(R.color.color_666666));
        headerView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        headerView.setTextSize(12);
        headerView.setText(R.string.all_questions);
        headerView.setPadding(ScreenUtils.dpToPx(getContext(), 14), ScreenUtils.dpToPx(getContext(), 9), ScreenUtils.dpToPx(getContext(), 14), ScreenUtils.dpToPx(getContext(), 4));
        adapter.addHeaderView(headerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_feedback;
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
        // The refresh is finished right after the request is sent, and it is finished again when
        // page 1 arrives in getFeedbackListByType.
        refreshLayout.setOnRefreshListener(refresh -> {
            presenter.getFeedbackListByType(1,feedbackType);
            refresh.finishRefresh();
        });
        adapter.setOnLoadMoreListener(() -> {
            presenter.getFeedbackListByType(adapter.getPageIndex(), feedbackType);
        }, recycler);
        // The lambda parameter shadows the field, so this.adapter is used to read the clicked
        // item.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            String id = this.adapter.getItem(position).getId();
            // The clicked item's id opens its detail screen.
            FeedbackDetailActivity.start(getContext(), id, 1);
        });

        // Triggers the first load of page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void getFAQList(int page, List<FAQBean> faqBeans) {

    }

    @Override
    public void getFeedbackListByType(int page, CustomerFeedbackBean feedbacks) {
        // Only a page-1 reply ends the pull-to-refresh; later pages arrive through load-more.
        if (page == 1) {
            refreshLayout.finishRefresh();
        }
        // The reply's count fills the answer_count format, so a count of 12 is placed into that
        // string's slot.
        answerCount.setText(String.format(getString(R.string.answer_count), feedbacks.getCount()));
        adapter.setPageData(page, feedbacks.getResult());
    }

    @Override
    public void getMyFeedbackList(int page, List<FeedbackBean> feedbacks) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen resumes.
        refreshLayout.autoRefresh();
    }


    @Override
    public void showErrorWithStatus(String msg) {
        // The null checks cover an error that arrives before the views and adapter exist. The
        // refresh is marked failed, and load-more is ended with its footer hidden.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        if (adapter != null) {
            adapter.loadMoreEnd(true);
        }
        ToastUtils.show(getContext(), msg);
    }
}
