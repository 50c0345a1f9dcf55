/*
 * Paged list of system messages shown in a RecyclerView inside a progress layout. initData
 * connects the adapter's refresh and load-more callbacks to presenter.getMessageList, passing the
 * adapter's page numbers, and then asks for a refresh. The presenter answers through
 * getSystemMessageList, which chooses between the empty and content states and then replaces or
 * appends rows. An error only switches back to the content state.
 */
package com.calvira.salam.view.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.news.MessageNoRead;
import com.calvira.salam.bean.news.SystemMessage;
import com.calvira.salam.common.controller.LoadManager.LoadMoreListener;
import com.calvira.salam.model.news.SystemMessageLogic;
import com.calvira.salam.presenter.news.impl.SystemMessagePresenterImp;
import com.calvira.salam.presenter.news.interfaces.SystemMessageContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.news.adapter.SystemMessageAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class SystemMessageActivity extends ModelActivity<SystemMessageLogic, SystemMessagePresenterImp> implements SystemMessageContract.View {

    RecyclerView recycler;

    ProgressLinearLayout progressActivity;

    SystemMessageAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageAdapter(this, recycler);
        recycler.setAdapter(adapter);
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onRefresh() {
                presenter.getMessageList(adapter.getRefreshPage());
            }

            @Override
            public void onLoadMore() {
                presenter.getMessageList(adapter.getLoadMorePage());
            }
        });
        adapter.refresh();
        progressActivity.showLoading();
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.system_message)
                .build(this);
    }

    @Override
    public void getSystemMessageList(int currentPage, List<SystemMessage> list) {
        // The empty placeholder appears only when the first page has nothing; an empty later page
        // keeps the existing content visible.
        if (currentPage == 1 && (list == null || list.size() == 0)) {
            progressActivity.showEmpty(R.drawable.ic_comment_empty, getString(R.string.comment_empty), "");
        } else {
            progressActivity.showContent();
        }

        // Any empty result, on the first page or a later one, tells the adapter there is nothing
        // more to load.
        if (list == null || list.size() == 0) {
            adapter.showNoMore();
        } else {
            // Example: with a refresh page of 1, a reply for page 1 with 10 items replaces the
            // rows and sets the next page to 2. A reply for page 2 appends its rows and sets 3.
            if (currentPage == adapter.getRefreshPage()) {
                adapter.replaceData(currentPage + 1, list);
            } else {
                adapter.appendData(currentPage + 1, list);
            }
        }
    }

    @Override
    public void getNoReadMessage(MessageNoRead objectResponse) {

    }

    @Override
    public void showErrorWithStatus(String msg) {
        // The current rows stay on screen and msg is not displayed.
        progressActivity.showContent();
    }
}
