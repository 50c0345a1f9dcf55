/*
 * Lists either turn rooms or PK rooms, chosen by the int extra "type", with pull-to-refresh and
 * paging. start builds the launching intent. initData reads the type, titles the toolbar and
 * prepares the list, and initView wires clicks and loading and requests the first page.
 * loadChatRooms routes each page request to the presenter call for the type; the presenter answers
 * in getChatRoomList or showErrorWithStatus. progressLayout shows loading during the first load,
 * then content, an empty state or a retryable error.
 */
package com.calvira.salam.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.room.control.RoomListener;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.model.home.TypeOfChatRoomLogic;
import com.calvira.salam.presenter.home.impl.TypeOfChatRoomListPresenterImp;
import com.calvira.salam.presenter.home.interfaces.TypeOfChatRoomListContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter.ChatRoomListNewAdapter;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class ChatRoomListActivity extends ModelActivity<TypeOfChatRoomLogic, TypeOfChatRoomListPresenterImp> implements TypeOfChatRoomListContract.View {

    RecyclerView salamRoomList;
    SmartRefreshLayout refreshLayout;
    ProgressLinearLayout progressLayout;

    private ChatRoomListNewAdapter adapter;

    /**
     * Any value other than 1 or 2 keeps the default title and makes loadChatRooms send no request.
     */
    private int type = 1;// 1: turn rooms, 2: pk rooms

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ChatRoomListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 2131492916;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ChatRoom chatRoom = (ChatRoom) adapter.getItem(position);
            if (chatRoom != null) {
                RoomListener roomListener = SalamRoomManager.getInstance().getChatRoomView();
                if (roomListener instanceof SalamRoomActivity) {
                    // Only when a different room is currently open is that room's screen finished
                    // and the room left before entering the new one. Clicking the room already
                    // open just enters it again.
                    if (!TextUtils.isEmpty(chatRoom.getRoom_id()) && !SalamRoomManager.getInstance().getRoomId().equals(chatRoom.getRoom_id())) {
                        ((SalamRoomActivity) roomListener).finish();
                        SalamRoomManager.getInstance().leaveRoom();
                    }
                }
                ChatRoomEnterHelper.enterRoom(this, chatRoom);
            }
        });

        // Paging is done by the adapter's load-more, so the refresh layout's own load-more is
        // switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Schedules the spinner to stop after 10000 ms as failed, a limit for a reply that
            // never arrives; getChatRoomList stops it sooner when page 1 comes back.
            refreshLayout.finishRefresh(10000, false);
            loadChatRooms(adapter.getFirstPage());
            // Adapter load-more is switched off while the first page reloads, so no further page
            // is requested during a refresh.
            adapter.setEnableLoadMore(false);
        });
        adapter.setOnLoadMoreListener(() ->
                loadChatRooms(adapter.getPageIndex()), salamRoomList);
        loadChatRooms(adapter.getFirstPage());
        // The loading state set here is what showErrorWithStatus and getChatRoomList check to tell
        // the first load from later ones.
        progressLayout.showLoading();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // An error during the first load replaces the screen with an error view whose retry
        // requests page 1 again. Later errors only mark the adapter's load-more as failed.
        if (progressLayout != null && progressLayout.isLoadingCurrentState()) {
            progressLayout.showError(2131231355, msg, "", "", v -> {
                loadChatRooms(1);
                progressLayout.showLoading();
            });
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                toolbar.setToolbarTitle(2131756228);
                break;
            case 2:
                toolbar.setToolbarTitle(2131755813);
                break;
        }

        adapter = new ChatRoomListNewAdapter(this);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        // Items fade in with an alpha animation, played once per item and skipped for the first 5
        // items.
        adapter.setNotDoAnimationCount(5);

        salamRoomList.setHasFixedSize(true);
        salamRoomList.setLayoutManager(new LinearLayoutManager(this));
        salamRoomList.addItemDecoration(new ColorDividerDecoration(
                this, 2131100075, 2, 5,
                ScreenUtils.dpToPx(BaseApplication.getInstance(), 14.0F)));
        salamRoomList.setAdapter(adapter);
    }

    @Override
    protected CommonToolbar getToolbar() {
        CommonToolbar.Builder builder = new CommonToolbar.Builder();
        builder.setTitle(2131756228);
        return builder.build(this);
    }

    private void loadChatRooms(int pageIndex) {
        // Returns without a request while no presenter exists.
        if (presenter == null) {
            return;
        }
        switch (type) {
            case 1:
                presenter.getTurnChatRoomList(pageIndex);
                break;
            case 2:
                presenter.getPkChatRoomList(pageIndex);
                break;
        }
    }

    @Override
    public void getGameRecord(List<GameRecord> gameRecordList) {

    }

    @Override
    public void getChatRoomList(int index, List<ChatRoom> chatRoomList) {
        if (progressLayout != null && progressLayout.isLoadingCurrentState()) {
            progressLayout.showContent();
        }
        // Index 1 is the first page; finishing the refresh here ends the 10-second fallback set in
        // the refresh listener.
        if (index == 1) {
            refreshLayout.finishRefresh();
        }
        // An empty first page switches to the empty state, yet the empty list still goes to
        // setPageData below.
        if (index == 1 && chatRoomList.size() == 0) {
            progressLayout.showEmpty(2131231356, getString(2131755412), "");
        }

        adapter.setPageData(index, chatRoomList);
    }
}
