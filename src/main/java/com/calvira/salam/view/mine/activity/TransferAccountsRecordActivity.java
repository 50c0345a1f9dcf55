/*
 * Shows transfer records as a paged list. initData wires the RecyclerView, adapter and load-more
 * callback, then asks the presenter for the first page while the progress layout shows loading.
 * The presenter answers through getRecordList, which hands each page to the adapter and switches
 * the progress layout to content or to the empty state. Tapping an item's child view opens the
 * other party's profile.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.TransferRecord;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.mine.BillDetailLogic;
import com.calvira.salam.presenter.mine.impl.BillDetailTransferPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.BillDetailsContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.adapter.TransferAccountRecordAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

/**
 * 转账记录
 */

public class TransferAccountsRecordActivity extends ModelActivity<BillDetailLogic, BillDetailTransferPresenterImp>
        implements BillDetailsContract.ViewTransfer {

    /**
     * Both views are filled in by TransferAccountsRecordActivity_ViewBinding and must be bound
     * before initData uses them.
     */
    RecyclerView recordList;
    ProgressLinearLayout progressActivity;

    private TransferAccountRecordAdapter recordAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {


        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.addItemDecoration(new ColorDividerDecoration(this, R.color.bg, 2, 2));
        recordAdapter = new TransferAccountRecordAdapter(this);
        recordList.setAdapter(recordAdapter);
        // When the list scrolls near its end, the adapter supplies its next page index, and the
        // result comes back through getRecordList.
        recordAdapter.setOnLoadMoreListener(() -> {
            presenter.getRecordList(recordAdapter.getPageIndex());
        }, recordList);
        progressActivity.showLoading();
        // Starts the first load; getRecordList treats page 1 as the load that ends the loading
        // state.
        presenter.getRecordList(recordAdapter.getFirstPage());
    }

    @Override
    public void getRecordList(int page, List<TransferRecord> list) {
        recordAdapter.setPageData(page, list);
        // Only the first page ends the loading state, because later pages arrive while content is
        // already shown. The two checks are separate, so an empty first page first shows content
        // and then replaces it with the empty view.
        if (page == 1) {
            if (progressActivity.isLoadingCurrentState()) {
                progressActivity.showContent();
            }
        }
        if (page == 1) {
            if (list.size() == 0) {
                progressActivity.showEmpty(R.mipmap.empty_ico_base, getString(R.string.list_null), "");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_transfer_accounts_record;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {

        // recordAdapter is only created in initData, so this needs initData to have run first.
        // Records with an empty other_id open nothing.
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TransferRecord record = (TransferRecord) adapter.getData().get(position);
            if (record != null && !record.getOther_id().isEmpty())
                UserDetailActivity.start(this,record.getOther_id());
        });

    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.transfer_account_record)
                .build(this);
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }
}
