/*
 * Shows chat room search results. The caller passes a query to search, the presenter fetches page
 * 1, and getChatRoomList fills the list and switches the progress layout between loading, content
 * and empty. Nothing loads by itself, since lazyLoadData is empty. Tapping a room enters it and
 * records an analytics event.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.SearchLogic;
import com.calvira.salam.presenter.home.impl.SearchPresenterImp;
import com.calvira.salam.presenter.home.interfaces.SearchContract;
import com.calvira.salam.view.main.adapter.ChatRoomListAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class ChatRoomListSearchFragment extends BaseMvpActivity<SearchLogic, SearchPresenterImp> implements SearchContract.View {

    RecyclerView salamRoomList;
    ProgressLinearLayout progressActivity;
    ChatRoomListAdapter adapter;

    @Override
    protected void initData(Bundle bundle) {
        salamRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a mask40-coloured divider between rows.
        salamRoomList.addItemDecoration(new ColorDividerDecoration(getContext(), R.color.mask40_color, 2, 1));
        adapter = new ChatRoomListAdapter(getContext(), salamRoomList);
        salamRoomList.setAdapter(adapter);
        adapter.setOnRoomClickListener((adapter1, view, position, item) -> {
            if (item != null) {
                ChatRoomEnterHelper.enterRoom(getContext(), item);
            }
            // The event is tracked even when item is null; in that case no room is entered.
            AnalyticsManager
                    .getInstance()
                    .trackRoomEvent("SC_Home_Room_Search_Find_Room", item, position);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatroom_list_search;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Always asks for page 1 and passes the query text on unchanged. The loader shows until the
     * presenter answers through getChatRoomList or showErrorWithStatus.
     */
    public void search(String text) {
        presenter.searchChatRoom(1, text);
        progressActivity.showLoading();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void getChatRoomList(int page, List<ChatRoom> mRooms) {
        // An empty first page shows the empty message. Any non-empty page shows content, and an
        // empty later page leaves the state as it is.
        if(page == 1 && mRooms.size() == 0){
            progressActivity.showEmpty(R.drawable.layer_empty, getString(R.string.salam_room_name_search_empty), "");
        }else if(mRooms.size() > 0 ){
            progressActivity.showContent();
        }
        // setData replaces the whole list with this page instead of appending to it.
        adapter.setData(mRooms);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStartSearch() {

    }
    @Override
    public void showErrorWithStatus(String s) {
        // Errors reuse the empty view, with the error text as its message.
        progressActivity.showEmpty(R.drawable.layer_empty, s, "");
    }

    @Override
    public void getUserList(int page, List<User> datas) {

    }
}
