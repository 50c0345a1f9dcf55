/*
 * Lists users for one chat room type page by page, and opens a user's detail screen on tap.
 * initData reads chat_room_type and sets up the recycler, adapter and load-more. lazyLoadData asks
 * the presenter for page 1 and shows the loading state. The presenter returns pages to
 * getUserList, which sets the empty or content state on page 1 and passes every page to the
 * adapter, while showErrorWithStatus leaves the view unchanged.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.TypeOfChatRoomUserListLogic;
import com.calvira.salam.presenter.home.impl.TypeOfChatRoomUserListPresenterImp;
import com.calvira.salam.presenter.home.interfaces.TypeOfChatRoomUserListContract;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.adapter.UserListAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class TypeOfChatRoomDarenListFragment extends BaseMvpActivity<TypeOfChatRoomUserListLogic, TypeOfChatRoomUserListPresenterImp> implements TypeOfChatRoomUserListContract.View {

    RecyclerView recycler;
    ProgressLinearLayout progressLayout;

    UserListAdapter adapter;
    int chatRoomType;


    @Override
    protected int getLayoutId() {
        return 2131493112;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        // When the key is absent the default is 0; the value is sent unchanged with every page
        // request.
        chatRoomType = getArguments().getInt("chat_room_type", 0);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new ColorDividerDecoration(getContext(),2131100075,2,1));
        adapter = new UserListAdapter(getContext());
        recycler.setAdapter(adapter);

        adapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                // The request uses the adapter's stored page index rather than a counter kept in
                // this fragment.
                presenter.getUserList(chatRoomType, adapter.getPageIndex());
            }
        }, recycler);

        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            // The item is cast to User, and a null item is skipped, so no detail screen opens for
            // it.
            User user = (User) adapter.getItem(position);
            if (user != null) {
                UserDetailActivity.start(getContext(), user.getUser_id());
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        if (presenter != null) {
            // The request goes out before the loading state is shown; if presenter is null, only
            // the loading state appears.
            presenter.getUserList(chatRoomType, 1);
        }
        progressLayout.showLoading();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void getUserList(int pageIndex, List<User> list) {
        // An empty page 1 shows the empty state and a non-empty page 1 shows content; later pages
        // leave the state as it is.
        if (pageIndex == 1 && list.size() == 0) {
            progressLayout.showEmpty(2131231353, getString(2131755412), "");
        }else if(pageIndex ==1){
            progressLayout.showContent();
        }
        adapter.setPageData(pageIndex, list);
    }

    @Override
    public void showErrorWithStatus(String msg) { }
}
