/*
 * Shows the user's rooms in one of four lists, followed, joined, browsed or family, chosen by the
 * int extra "type". initData sets up the list and gives the adapter a load listener that calls the
 * presenter method for that type. It then starts loading and sets the room click handler. The
 * presenter callbacks for those four lists all go into addRooms. addRooms appends or replaces rows
 * by comparing the reply's page index with the adapter's.
 */
package com.calvira.salam.view.main.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.home.HomeAttentionBean;
import com.calvira.salam.common.controller.LoadManager.LoadMoreListener;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.HomeAttentionLogic;
import com.calvira.salam.presenter.home.impl.HomeAttentionPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeAttentionContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter.ChatRoomListAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

public class ChatRoomOfMyActivity extends ModelActivity<HomeAttentionLogic, HomeAttentionPresenterImp> implements HomeAttentionContract.View {

    /**
     * The adapter takes this view at construction, so recycler must be bound before initData runs.
     */
    RecyclerView recycler;

    private ChatRoomListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 2131492920;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    @Override
    public void getHomeAttentionList(List<HomeAttentionBean> homeAttentionBeans) {

    }

    /**
     * An empty reply marks the end of data and changes no rows. Otherwise a reply for the page the
     * adapter is waiting on is appended, and any other index replaces the list; either way the
     * next index becomes index + 1. Example: with the adapter at page 3, a page-3 reply appends
     * and the next request asks for page 4. A refresh reply for another index replaces the list,
     * and the next page follows that index.
     */
    private void addRooms(int index, List<ChatRoom> chatRoomList) {
        if (chatRoomList.size() == 0) {
            adapter.showNoMore();
            return;
        }

        if (index == adapter.getPageIndex()) {
            adapter.appendData(index + 1, chatRoomList);
        } else {
            adapter.resetData(index + 1, chatRoomList);
        }
    }


    @Override
    public void getChatRoomOfMy(List<ChatRoom> chatRoomList) {

    }

    @Override
    public void getChatRoomOfFollow(int index, List<ChatRoom> chatRoomList) {
        addRooms(index, chatRoomList);
    }

    @Override
    public void getChatRoomOfJoin(int index, List<ChatRoom> chatRoomList) {
        addRooms(index, chatRoomList);
    }

    @Override
    public void getChatRoomOfBrowse(int index, List<ChatRoom> chatRoomList) {
        addRooms(index, chatRoomList);
    }

    @Override
    public void getChatRoomOfFamily(int index, List<ChatRoom> chatRoomList) {
        addRooms(index, chatRoomList);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ColorDividerDecoration(
                this, 2131100075, 2, 1));
        adapter = new ChatRoomListAdapter(this, recycler);
        recycler.setAdapter(adapter);
        // Types 1 to 4 pick the title and the presenter call. Any other type leaves the title
        // unset and attaches no load listener.
        int type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                toolbar.setToolbarTitle(2131755207);
                adapter.setLoadListener(new LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.getChatRoomOfFollow(adapter.getPageIndex());
                    }

                    @Override
                    public void onRefresh() {
                        presenter.getChatRoomOfFollow(adapter.getFirstPageIndex());
                    }
                });
                break;
            case 2:
                toolbar.setToolbarTitle(2131755208);
                adapter.setLoadListener(new LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.getChatRoomOfJoin(adapter.getPageIndex());
                    }

                    @Override
                    public void onRefresh() {
                        presenter.getChatRoomOfJoin(adapter.getFirstPageIndex());
                    }
                });
                break;
            case 3:
                toolbar.setToolbarTitle(2131755205);
                adapter.setLoadListener(new LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Browsed rooms are fetched without a page index, and refresh does nothing
                        // for this type.
                        presenter.getChatRoomOfBrowse();
                    }

                    @Override
                    public void onRefresh() {

                    }
                });
                break;
            case 4: // 家族房间
                toolbar.setToolbarTitle(2131755206);
                adapter.setLoadListener(new LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.getChatRoomOfFamily(adapter.getPageIndex());
                    }

                    @Override
                    public void onRefresh() {
                        presenter.getChatRoomOfFamily(adapter.getFirstPageIndex());
                    }
                });
                break;
        }
        // Called after the listener is chosen, so loading goes through the presenter call for this
        // type.
        adapter.startLoad();
        // Rooms are entered by id, with the room's text-room value and password passed along.
        adapter.setOnRoomClickListener((adapter, itemView, position, chatRoom) ->
                ChatRoomEnterHelper.enterRoomById(this, chatRoom.getRoom_id(), chatRoom.getText_room(), chatRoom
                        .getPassword()));
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder().build(this);
    }
}
