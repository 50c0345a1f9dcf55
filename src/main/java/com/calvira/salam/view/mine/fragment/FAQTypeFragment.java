/*
 * Shows the FAQ entries of one type in a pull-to-refresh, load-more list, and opens an entry's
 * detail when it is tapped. The type string travels in the fragment's arguments and is read in
 * initData. Refresh requests page 1 and load-more requests the adapter's page index, and the
 * presenter replies through getFAQList or showErrorWithStatus. initView relies on the adapter
 * built in initData.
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
import com.calvira.salam.model.mine.FAQListLogic;
import com.calvira.salam.presenter.mine.impl.FAQListPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.FAQListContract;
import com.calvira.salam.view.mine.activity.FaqDetailActivity;
import com.calvira.salam.view.mine.adapter.FAQAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;

import java.util.List;

import com.calvira.salam.common.utils.ToastUtils;

/**
 * 获取每个类型的faqlist
 */
public class FAQTypeFragment extends BaseMvpActivity<FAQListLogic, FAQListPresenterImp> implements FAQListContract.View {
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    private FAQAdapter adapter;
    /**
     * FAQ type sent with every request, read from the arguments.
     */
    private String type;

    /**
     * 获取对应类型的faqlist
     */
    public static FAQTypeFragment newInstanceWithType(String type) {
        FAQTypeFragment fragment = new FAQTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Falls back to "1" when the key is absent. getArguments() is null if the instance was not
        // made through newInstanceWithType, and this line would then throw.
        type = getArguments().getString("type", "1");
        adapter = new FAQAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faq_type;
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
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FAQBean result = this.adapter.getItem(position);
            FaqDetailActivity.start(getContext(), result.getId());
        });
        // This listener does not end the refresh itself; getFAQList on page 1 or
        // showErrorWithStatus does that.
        refreshLayout.setOnRefreshListener(refresh -> {
            presenter.getFAQList(type, 1);
        });
        adapter.setOnLoadMoreListener(() -> {
            // The base adapter's getPageIndex chooses the page to request next.
            presenter.getFAQList(type, adapter.getPageIndex());

        }, recycler);
        refreshLayout.autoRefresh();

    }

    @Override
    public void getFAQList(int page, List<FAQBean> faqBeans) {
        if (page == 1) {
            refreshLayout.finishRefresh();
            // An empty first page installs the c_empty layout as the adapter's empty view.
            if (faqBeans.size() == 0) {
                adapter.setEmptyView(R.layout.c_empty);
            }
        }
        adapter.setPageData(page, faqBeans);
    }

    @Override
    public void getFeedbackListByType(int page, CustomerFeedbackBean feedbacks) {

    }

    @Override
    public void getMyFeedbackList(int page, List<FeedbackBean> feedbacks) {

    }

    @Override
    public void showErrorWithStatus(String msg) {

        // The refresh is marked failed, load-more is stopped with its footer hidden, and the
        // message is shown. The null checks cover an error that arrives before initData.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        if (adapter != null) {
            adapter.loadMoreEnd(true);
        }
        ToastUtils.show(getContext(), msg);
    }
}
