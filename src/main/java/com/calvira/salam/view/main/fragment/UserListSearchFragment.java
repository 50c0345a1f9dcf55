/*
 * Shows user search results for a key supplied from outside through search, and opens a user's
 * detail screen on tap. search asks the presenter for page 1 and shows loading. The presenter
 * answers with getUserList, which sets the empty or content state and replaces the adapter's data.
 * Errors appear in the empty state with their message. lazyLoadData loads nothing, so the list
 * stays empty until search is called.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.SearchLogic;
import com.calvira.salam.presenter.home.impl.SearchPresenterImp;
import com.calvira.salam.presenter.home.interfaces.SearchContract;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.adapter.UserListAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class UserListSearchFragment extends BaseMvpActivity<SearchLogic, SearchPresenterImp> implements SearchContract.View{

    RecyclerView recycler;
    ProgressLinearLayout progressActivity;

    UserListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 2131493113;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new ColorDividerDecoration(getContext(),
                2131100075, 2, 1));
        adapter = new UserListAdapter(getContext());
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            // The item is cast to User, and a null item opens nothing.
            User user = (User) adapter.getItem(position);
            if (user != null) {
                UserDetailActivity.start(getContext(), user.getUser_id());
            }
        });
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initView() {

    }

    public void search(String key) {
        // Called from outside the fragment. There is no null check, so presenter and
        // progressActivity must already be set up before the first call.
        presenter.searchUser(1, key);
        progressActivity.showLoading();
    }

    @Override
    public void getUserList(int pageIndex, List<User> list) {
        // Any reply other than an empty page 1 shows content, and setNewData replaces the whole
        // list on each reply instead of appending.
        if (pageIndex == 1 && list.size() == 0) {
            progressActivity.showEmpty(2131231353, getString(2131755984), "");
        }else {
            progressActivity.showContent();
        }
        adapter.setNewData(list);
    }

    @Override
    public void getChatRoomList(int pageIndex, List<ChatRoom> list) {
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // The error text is shown through the empty state.
        progressActivity.showEmpty(2131231353, msg, "");
    }

    @Override
    public void onStartSearch() {

    }
}
