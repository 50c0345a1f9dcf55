/*
 * Shows a paged list of chat rooms filtered by a tag id from the launching intent, titled with the
 * tag name when one is given. The adapter's load-more and refresh callbacks ask the presenter for
 * a page. The presenter answers through getChatRoomList, which switches the progress layout
 * between loading, empty and content, and appends or replaces adapter pages. Tapping a room enters
 * it by id.
 */
package com.calvira.salam.view.main.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.controller.LoadManager.LoadMoreListener;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.ChatRoomWithCountryLogic;
import com.calvira.salam.presenter.home.impl.ChatRoomWithCountryPresenterImp;
import com.calvira.salam.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter.ChatRoomListAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class ChatRoomWithTagActivity extends ModelActivity<ChatRoomWithCountryLogic, ChatRoomWithCountryPresenterImp> implements ChatRoomWithCountryContract.View {


    /**
     * Both views are written by ChatRoomWithTagActivity_ViewBinding and set back to null on
     * unbind.
     */
    RecyclerView recyclerChatRoomList;
    ProgressLinearLayout progressLayout;

    private ChatRoomListAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The tag id arrives under the extra "dis_tag_id". Without it the list, adapter and
        // listeners are never set up and no request is sent, so only the title can change.
        String country_id = getIntent().getStringExtra("dis_tag_id");
        String dis_tag_name = getIntent().getStringExtra("dis_tag_name");
        if (dis_tag_name != null) {
            toolbar.setToolbarTitle(dis_tag_name);
        }
        if (country_id != null) {
            recyclerChatRoomList.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ChatRoomListAdapter(this, recyclerChatRoomList);
            recyclerChatRoomList.addItemDecoration(new ColorDividerDecoration(this, 2131100074, 1, 1));
            recyclerChatRoomList.setAdapter(adapter);
            // onLoadMore asks for the adapter's current page index and onRefresh for its first
            // page index; both send the tag id captured from the intent.
            adapter.setLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.getChatRoomListWithTag(adapter.getPageIndex(), country_id);
                }

                @Override
                public void onRefresh() {
                    presenter.getChatRoomListWithTag(adapter.getFirstPageIndex(), country_id);
                }
            });
            adapter.setOnRoomClickListener((holder, view, position, room) -> {
                ChatRoomEnterHelper.enterRoomById(this, room.getRoom_id(), room.getText_room(), room.getPassword());
            });

            adapter.refresh();
            progressLayout.showLoading();
        }
    }

    /**
     * Page 1 decides the screen state: no rooms shows the empty view, any rooms show content. An
     * empty result on any page ends load-more. A reply whose page matches the adapter's current
     * index is appended, and any other reply replaces the data, with pageIndex + 1 as the next
     * index. For example, an adapter on page 3 that gets page 3 calls addPageData(4, list), while
     * a page 1 reply at that point calls setPageData(2, list).
     */
    @Override
    public void getChatRoomList(int pageIndex, List<ChatRoom> list) {
        if (pageIndex == 1) {
            if (list.size() == 0) {
                progressLayout.showEmpty(2131231353, getString(2131755412), "");
            } else {
                progressLayout.showContent();
            }
        }
        if (list.size() == 0) adapter.loadMoreEnd();
        else {
            if (pageIndex == adapter.getPageIndex()) adapter.addPageData(pageIndex + 1, list);
            else adapter.setPageData(pageIndex + 1, list);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131492929;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder().build(this);
    }

    /**
     * Errors are dropped, so the progress layout keeps whatever state it last showed.
     */
    @Override
    public void showErrorWithStatus(String message) {

    }

}
