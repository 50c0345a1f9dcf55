/*
 * Shows a paged list of one kind of account record, picked by the integer extra that start()
 * writes. initData calls initRecordType, which sets the title, the empty-state hint and a query
 * type string from that extra, and builds the list and adapter. The adapter's refresh and
 * load-more hooks call presenter.getBillDetailList with that fixed query type. The presenter
 * answers through getBillDetailList(page, list), which switches the progress layout between empty
 * and content and then replaces or extends the adapter data. For type 3 the first page also
 * requests a recharge total, which getTotalRecharge shows in a bar that starts hidden.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.Record;
import com.calvira.salam.common.controller.LoadManager.LoadMoreListener;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.mine.BillDetailLogic;
import com.calvira.salam.presenter.mine.impl.BillDetailPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.BillDetailsContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.adapter.BillDetailAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class BillDetailsActivity extends ModelActivity<BillDetailLogic, BillDetailPresenterImp> implements BillDetailsContract.View {

    /**
     * Intent key written by start() and read once in initRecordType.
     */
    public static String EXTRA_RECORD_TYPE = "record_type";
    /**
     * The four view fields are assigned by BillDetailsActivity_ViewBinding from the layout and set
     * to null on unbind.
     */
    RecyclerView recordList;
    private BillDetailAdapter adapter;
    ProgressLinearLayout progressActivity;
    RelativeLayout tlTotal;
    TextView tvTotal;

    /**
     * Replaced from the intent in initRecordType; getBillDetailList also reads it to decide
     * whether to fetch the recharge total.
     */
    int recordType = 1;

    @Override
    protected void initView() {
    }

    /**
     * Zero means no hint text. Type 5 never assigns it, so an empty first page for that type shows
     * an empty message.
     */
    int emptyMessageRes = 0;

    private void initRecordType() {
        // A missing extra falls back to 1, the income view.
        recordType = getIntent().getIntExtra(EXTRA_RECORD_TYPE, 1);
        // Stays empty for values outside 1 to 5, so the query is then sent with an empty type.
        String type = "";

        // The record type decides the title, the empty hint and the query type
        if (recordType == 1) {
            toolbar.setToolbarTitle(R.string.income);
            type = "income";
            emptyMessageRes = R.string.empty_income;
        } else if (recordType == 2) {
            toolbar.setToolbarTitle(R.string.cash);
            type = "pay";
            emptyMessageRes = R.string.empty_cash;
        } else if (recordType == 3) {
            // Appends the cached user's number to the title, for example a base title followed by
            // "(ID:" plus the number and ")".
            String title = getString(R.string.text_top_up) + "(ID:" + UserUtils.getUserCache().getUser_no() + ")";
            toolbar.setToolbarTitle(title);
            type = "recharge";
            emptyMessageRes = R.string.empty_recharge;
        } else if (recordType == 4) {
            toolbar.setToolbarTitle(R.string.tixian_jine);
            type = "tixian";
            emptyMessageRes = R.string.empty_txian;
        } else if (recordType == 5) {
            toolbar.setToolbarTitle(R.string.tobalance);
            type = "tobalance";
        }
        recordList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillDetailAdapter(this, recordList, recordType);
        recordList.addItemDecoration(new ColorDividerDecoration(this, R.color.fragment_bg, 2, 2));
        recordList.setAdapter(adapter);
        // Copied into a final local so the anonymous listener can capture the type chosen above.
        final String finalType = type;
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for the adapter's first page, so earlier pages are dropped
                // when the response arrives.
                presenter.getBillDetailList(adapter.getFirstPage(), finalType);
            }

            @Override
            public void onLoadMore() {
                presenter.getBillDetailList(adapter.getNextPage(), finalType);
            }
        });
        adapter.refresh();
        // Keeps the loading state on screen until the first getBillDetailList callback switches to
        // empty or content.
        progressActivity.showLoading();
    }


    /**
     * recordType should be 1 to 5; other values reach initRecordType unchanged.
     */
    public static void start(Context context, int recordType) {
        Intent intent = new Intent(context, BillDetailsActivity.class);
        intent.putExtra(EXTRA_RECORD_TYPE, recordType);
        context.startActivity(intent);
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .build(BillDetailsActivity.this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecordType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }


    @Override
    public void getBillDetailList(int page, List<Record> list) {
        // Only the first page of the recharge view triggers the total request, so later pages do
        // not fetch it again.
        if (page == 1 && recordType == 3) {
            if (presenter != null) {
                presenter.getTotalRecharge();
            }
        }
        ToastUtils.debug("page",page+"");
        // The empty view appears only when page 1 comes back empty. An empty later page keeps the
        // content already shown.
        if (page==1&&list.size() == 0) {
            progressActivity.showEmpty(R.drawable.icon_empty, emptyMessageRes != 0 ? getString(emptyMessageRes) : "", "");
        } else {
            progressActivity.showContent();
        }
        // An empty page ends paging and leaves the adapter data as it is.
        if (list.size() == 0) {
            adapter.loadMoreEnd();
            return;
        }
        // Passes page + 1 as the next page to fetch. For example, a first page of 1 with 20
        // records calls refreshData(2, list), and page 3 calls appendData(4, list).
        if (page==adapter.getFirstPage()){
            adapter.refreshData(page+1, list);
        }else {
            adapter.appendData(page+1, list);
        }
    }

    @Override
    public void getTotalRecharge(String total) {
        tlTotal.setVisibility(View.VISIBLE);
        // Also switches to content, so the total bar stays visible even if the first page was
        // empty.
        progressActivity.showContent();
        tvTotal.setText(getString(R.string.text_total_recharge, total));
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String s) {
    }
}
