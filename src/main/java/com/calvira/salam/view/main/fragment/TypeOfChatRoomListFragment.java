/*
 * Shows a paged list of chat rooms for one chat room type, with a list of game records above it,
 * and enters a room when an entry in either list is tapped. initList reads chat_room_type, labels
 * or hides the header section, and wires both recyclers. The chat room adapter's LoadManager
 * callbacks call the presenter method that matches the type, and the presenter replies through
 * getChatRoomList and getGameRecord. Before entering a different room, both tap handlers finish
 * the open SalamRoomActivity and leave the room through SalamRoomManager. lazyLoadData uses
 * chatRoomAdapter, so initData must have run first.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GameRecord;
import com.calvira.salam.common.controller.LoadManager;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.TypeOfChatRoomLogic;
import com.calvira.salam.presenter.home.impl.TypeOfChatRoomListPresenterImp;
import com.calvira.salam.presenter.home.interfaces.TypeOfChatRoomListContract;
import com.calvira.salam.room.control.RoomListener;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.main.adapter.ChatRoomListAdapter;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.view.salamRoom.adapter.message.GameRecordAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class TypeOfChatRoomListFragment extends BaseMvpActivity<TypeOfChatRoomLogic, TypeOfChatRoomListPresenterImp> implements TypeOfChatRoomListContract.View {

    LinearLayout llChatRoomDynamic;
    RecyclerView recyclerChatRoomList;
    TextView tvType;
    RecyclerView recyclerDynamic;
    ProgressLinearLayout progressLayout;

    ChatRoomListAdapter chatRoomAdapter;
    private GameRecordAdapter recordAdapter;
    int chatRoomType;

    private void initList() {
        if (getArguments() == null) {
            return;
        }
        // Types 1, 2 and 3 each choose a header and a presenter call. Any other value leaves the
        // header as laid out, and refresh and load-more then send no request.
        chatRoomType = getArguments().getInt("chat_room_type", 0);

        switch (chatRoomType) {
            case 1:
                tvType.setText(2131755937);
                break;
            case 2:
                tvType.setText(2131755512);
                break;
            case 3:
                // Type 3 hides the llChatRoomDynamic section instead of setting a label.
                llChatRoomDynamic.setVisibility(View.GONE);
                break;
        }

        recyclerDynamic.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new GameRecordAdapter(getContext(), false);
        recyclerDynamic.setAdapter(recordAdapter);

        recordAdapter.setOnItemClickListener((adapter, view, position, data) -> {
            // Leave the current room first when entering a different one
            RoomListener chatRoomView = SalamRoomManager.getInstance().getChatRoomView();
            // The open SalamRoomActivity is finished and the room left only when the tapped record
            // has a non-empty room id that differs from the current one. Tapping the current room
            // keeps it open.
            if (chatRoomView instanceof SalamRoomActivity && !TextUtils.isEmpty(data.getRoom_id())) {
                if (!SalamRoomManager.getInstance().getRoomId().equals(data.getRoom_id())) {
                    ((SalamRoomActivity) chatRoomView).finish();
                    SalamRoomManager.getInstance().leaveRoom();
                }
            }

            // Entry is attempted whether or not a room was left above, using the record's text
            // room flag and password.
            ChatRoomEnterHelper.enterRoomById(getContext(), data.getRoom_id(), data.getText_room(), data.getPassword());
        });

        recyclerChatRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
        chatRoomAdapter = new ChatRoomListAdapter(getContext(), recyclerChatRoomList);
        recyclerChatRoomList.addItemDecoration(new ColorDividerDecoration(getContext(),
                2131100074, 1, 1));
        recyclerChatRoomList.setAdapter(chatRoomAdapter);

        chatRoomAdapter.setLoadListener(new LoadManager.LoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for the adapter's current page index and load-more for its next
                // one; the adapter decides both values.
                switch (chatRoomType) {
                    case 1:
                        presenter.getRedPacketChatRoom(chatRoomAdapter.getPageIndex());
                        break;
                    case 2:
                        presenter.getFingerChatRoom(chatRoomAdapter.getPageIndex());
                        break;
                    case 3:
                        presenter.getStarChatRoomList(chatRoomAdapter.getPageIndex());
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                switch (chatRoomType) {
                    case 1:
                        presenter.getRedPacketChatRoom(chatRoomAdapter.getNextPageIndex());
                        break;
                    case 2:
                        presenter.getFingerChatRoom(chatRoomAdapter.getNextPageIndex());
                        break;
                    case 3:
                        presenter.getStarChatRoomList(chatRoomAdapter.getNextPageIndex());
                        break;
                }
            }
        });

        chatRoomAdapter.setOnRoomClickListener((adapter, view, position, clickedData) -> {
            // A null item ends the click. The leave-then-enter steps below match the game record
            // listener.
            if (clickedData == null) {
                return;
            }
            RoomListener chatRoomView = SalamRoomManager.getInstance().getChatRoomView();
            if (chatRoomView instanceof SalamRoomActivity && !TextUtils.isEmpty(clickedData.getRoom_id())
                    && !SalamRoomManager.getInstance().getRoomId().equals(clickedData.getRoom_id())) {
                ((SalamRoomActivity) chatRoomView).finish();
                SalamRoomManager.getInstance().leaveRoom();
            }

            ChatRoomEnterHelper.enterRoomById(getContext(), clickedData.getRoom_id(), clickedData.getText_room(), clickedData.getPassword());
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131493111;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initList();
    }

    @Override
    protected void lazyLoadData() {
        // Relies on chatRoomAdapter created in initList; if initData returned early because there
        // were no arguments, the adapter is still null here.
        chatRoomAdapter.startRefresh();
        progressLayout.showLoading();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void getChatRoomList(int pageIndex, List<ChatRoom> list) {
        // Only page 1 switches between the empty and content states; later pages leave the state
        // alone.
        if (pageIndex == 1 && list.size() == 0) {
            progressLayout.showEmpty(2131231353, getString(2131755412), "");
        }else if(pageIndex == 1){
            progressLayout.showContent();
        }

        // An empty page, whatever its number, marks loading as ended and stores nothing.
        if (list.size() == 0) {
            chatRoomAdapter.loadEnd();
            return;
        }
        // A reply for the first page replaces the data, and any other page is appended. Either
        // way the adapter stores the page after it, e.g. page 2 received gives 3.
        if (pageIndex == chatRoomAdapter.getFirstPageIndex()) {
            chatRoomAdapter.resetData(pageIndex +1, list);
        }else {
            chatRoomAdapter.appendData(pageIndex + 1, list);
        }
    }

    @Override
    public void getGameRecord(List<GameRecord> gameRecords) {
        // A null list keeps the previous records, but the view is still refreshed.
        if (gameRecords != null) {
            recordAdapter.setData(gameRecords);
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorWithStatus(String msg) { }
}
