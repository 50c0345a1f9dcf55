/*
 * Shows one category of the user's own chat rooms as a paged list with pull-to-refresh. The
 * category comes from the int extra "category". initData builds the adapter and list. initView
 * wires clicks, load-more and refresh, then starts an automatic refresh. The presenter answers
 * through getChatRoomByType with a page index: page 1 replaces the list and stops the refresh
 * spinner, and later pages go to the adapter as further pages. The category field, read in
 * getToolbar, picks the title and which analytics event a click sends.
 */
package com.calvira.salam.view.main.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.HomeMineLogic;
import com.calvira.salam.presenter.home.impl.HomeMinePresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeMineContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter.HomeMineAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

public class ChatRoomCategoryActivity extends ModelActivity<HomeMineLogic, HomeMinePresenterImp> implements HomeMineContract.View {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;


    private HomeMineAdapter adapter;
    /**
     * Category from the launching intent, 0 when absent. Value 2 selects one toolbar title and
     * every other value the other; only 1 to 3 produce a click event.
     */
    private int category;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView uses this adapter, so it depends on initData having run first.
        adapter = new HomeMineAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.WHITE);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ColorDividerDecoration(
                this, 2131100075, 2, 5,
                ScreenUtils.dpToPx(BaseApplication.getInstance(), 16.0F)));
    }

    @Override
    public void createRoom(ChatRoom chatRoom) {

    }

    @Override
    public void getChatRoomByType(List<ChatRoom> chatRoomList, int category, int index) {
        // Index 1 is a fresh first page. It is the only answer whose emptiness means an empty
        // list, and the only one that ends a pull-to-refresh.
        if (index == 1) {
            if (chatRoomList == null || chatRoomList.size() == 0) {
                adapter.setEmptyView(2131493058);
            }
            refreshLayout.finishRefresh();
        }
        // Every page, the first included, is handed to setPageData after any empty view has been
        // set.
        adapter.setPageData(index, chatRoomList);
    }

    @Override
    public void deleteRecentlyRoom(String room_id, int position) {

    }

    @Override
    protected int getLayoutId() {
        return 2131492947;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ChatRoom chatRoom = (ChatRoom) adapter.getItem(position);
            if (chatRoom == null) {
                return;
            }
            ChatRoomEnterHelper.enterRoom(view.getContext(), chatRoom);
            // The room is opened for any category; the analytics event is sent only for categories
            // 1, 2 and 3.
            switch (category) {
                case 1:
                    AnalyticsManager.getInstance().trackRoomEvent("SC_Homey_My_Joined_Room_List_Click", chatRoom, position);
                    break;
                case 2:
                    AnalyticsManager.getInstance().trackRoomEvent("SC_Home_My_Attention_Room_List_Click", chatRoom, position);
                    break;
                case 3:
                    AnalyticsManager.getInstance().trackRoomEvent("SC_Home_My_Recently_Room_List_Click", chatRoom, position);
                    break;
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            // The adapter tracks which page comes next, so load-more asks for its current page
            // index.
            presenter.getChatRoomByType(category, adapter.getPageIndex());
        }, recyclerView);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clearing the list first means the page-1 reply in getChatRoomByType starts from an
            // empty adapter.
            adapter.setNewData(null);
            presenter.getChatRoomByType(category, 1);
        });
        // autoRefresh runs the listener just set, which is how the first page gets requested.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Both are checked for null so an error reported before the views and adapter exist does
        // nothing instead of failing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }


    @Override
    protected CommonToolbar getToolbar() {
        // category stays 0 until this runs; loads and click events use whatever value it holds at
        // that time.
        category = getIntent().getIntExtra("category", 0);
        CommonToolbar.Builder builder = new CommonToolbar.Builder();
        builder.setTitle(category == 2 ? 2131755207 : 2131755208);
        builder.setTitleTextColor(2131100037);
        return builder.build(this);
    }
}
