/*
 * Shows a paged list of BlackMember entries and lets the user remove one with a tap on a row's
 * child view. initData builds the adapter, sends child clicks to presenter.removeBlackList and
 * asks the presenter for the page the adapter holds as its page index. The presenter answers
 * through the getBlackList and removeBlackList callbacks. Those callbacks change the adapter's
 * rows and advance its page index, so the adapter is the shared state between requests and
 * replies.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.BlackMember;
import com.calvira.salam.common.utils.LinearLayoutManagerWrapper;
import com.calvira.salam.common.widget.ListDividerDecoration;
import com.calvira.salam.model.mine.PersonBlackListLogic;
import com.calvira.salam.presenter.mine.impl.PersonBlackListPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.PersonBlackListContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomBlackListNewAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

/**
 * Describe:个人黑名单列表
 */

public class PersonBlackListActivity extends ModelActivity<PersonBlackListLogic,PersonBlackListPresenterImp> implements PersonBlackListContract.View {


    /**
     * Assigned by PersonBlackListActivity_ViewBinding, and initData dereferences it straight away,
     * so binding has to run before initData.
     */
    RecyclerView recycler;

    /**
     * Holds the rows and also the page index that the next list request uses.
     */
    ChatRoomBlackListNewAdapter blackListAdapter;

    @Override
    protected int getLayoutId() {
        // Raw layout resource id; the layout must contain the view with id recycler, because the
        // binding class requires it.
        return 2131492905;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first argument is the raw resource id passed to the adapter as its row layout.
        blackListAdapter =new ChatRoomBlackListNewAdapter(2131493251 ,this);
        recycler.setAdapter(blackListAdapter);
        recycler.setLayoutManager(new LinearLayoutManagerWrapper(this));
        recycler.addItemDecoration(new ListDividerDecoration(this, 2));
        // A click only asks the presenter for removal; the row stays on screen until the presenter
        // calls removeBlackList back with the same position.
        blackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores a position at or past the adapter's item count, for example a click that
            // arrives just after the last row was removed.
            if(position>=adapter.getItemCount()){
                return;
            }
            BlackMember member = (BlackMember) adapter.getItem(position);
            if(member!=null){
                // The position is handed on unchanged so the removeBlackList callback deletes the
                // same row that was clicked.
                presenter.removeBlackList(position,member.getId());
            }
        });
        // The first request uses whatever page index the adapter starts with; getBlackList moves
        // it forward only after a non-empty page.
        presenter.getBlackList(blackListAdapter.getPageIndex());
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(2131755123)
                .build(this);
    }

    @Override
    public void getBlackList(int page, List<BlackMember> list) {
        // An empty page only ends load-more and leaves the page index as it is, so a later request
        // would ask for the same page again.
        if (list.size() == 0) {
            blackListAdapter.loadMoreEnd(true);
        } else {
            // Page 1 replaces all rows and turns load-more back on; any other page is appended.
            // For example, page 1 with 20 rows sets the index to 2, then page 2 is appended and
            // sets it to 3.
            if (page == 1){
                blackListAdapter.setNewData(list);
                blackListAdapter.setEnableLoadMore(true);
            } else {
                blackListAdapter.addData(list);
                blackListAdapter.loadMoreComplete();
            }
            blackListAdapter.setPageIndex(page + 1);
        }
    }

    @Override
    public void removeBlackList(int position, String user_id) {
        // Runs only after the presenter confirms the removal; the text is a raw string resource
        // id.
        ToastUtils.showToast(this, 2131755105);
        // Removes the row from the adapter's backing list first, so the removal notice that
        // follows matches the data.
        blackListAdapter.getData().remove(position);
        blackListAdapter.notifyItemRemoved(position);
        // Rebinds every row after the removed one so that the positions their click handlers
        // report stay current. For example, removing position 1 from 5 rows leaves 4 rows, and
        // positions 1 to 3 are rebound, a count of 4 - 1 = 3.
        blackListAdapter.notifyItemRangeChanged(position, blackListAdapter.getData().size() - position);
    }

}
