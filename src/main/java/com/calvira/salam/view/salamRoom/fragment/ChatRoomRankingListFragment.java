/*
 * Shows a paged ranking list for one chat room, driven by a presenter. initView builds the list
 * from the arguments room_id and time_ranking_type; refresh and load-more both ask the presenter
 * for a page, and the reply arrives in getRankingList, which replaces the rows for the first page
 * and appends them otherwise. Tapping a row opens that user's detail screen.
 */
package com.calvira.salam.view.salamRoom.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.common.controller.LoadManager;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.chatRoom.ChatRoomRankingListLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomRankingListPresnterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomRankingListContract;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomRankingListAdapter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import butterknife.BindView;

public class ChatRoomRankingListFragment extends BaseMvpActivity<ChatRoomRankingListLogic,ChatRoomRankingListPresnterImp> implements ChatRoomRankingListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recycler;

    ChatRoomRankingListAdapter adapter;

    @Override
    protected void initData(Bundle arg0) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_room_ranking_list;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {
        initList();
    }

    private void initList() {
        // Without arguments the list is never set up and adapter stays null, which loadFirstPage
        // and getRankingList depend on.
        if (getArguments() == null) return;
        final String roomId = getArguments().getString("room_id");
        // A missing time_ranking_type means 0.
        final int rankingType = getArguments().getInt("time_ranking_type", 0);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new ColorDividerDecoration(getContext(), R.color.background, 2, 1));
        adapter = new ChatRoomRankingListAdapter(getContext(), recycler);
        recycler.setAdapter(adapter);

        adapter.setLoadMoreListener(new LoadManager.LoadMoreListener() {
            @Override
            public void onRefresh() {
               // Refresh and load more differ only in the page requested: the adapter's first page
               // or its next one.
               presenter.getRankingList(roomId, 2, rankingType, adapter.getFirstPage());
            }

            @Override
            public void onLoadMore() {
                presenter.getRankingList(roomId, 2, rankingType, adapter.getNextPage());
            }
        });
        // The tapped row's user_id picks whose detail screen opens.
        adapter.setOnItemClickListener((sender, view, position, data) -> UserDetailActivity.start(getContext(), data.getUser_id()));
        adapter.refresh();
    }

    public void loadFirstPage() {
        adapter.refresh();
    }

    @Override
    public void showErrorWithStatus(String s) {

    }

    @Override
    public void getRankingList(int page, List<Rankings> list) {
        // An empty page is reported to the adapter through onLoadEmpty and no rows change here.
        if (list.size() == 0) {
            adapter.onLoadEmpty();
            return;
        }

        // The adapter is handed page + 1 as the next page; for instance a reply for first page 1
        // calls setData(2, list), and a later reply for page 2 calls addData(3, list).
        if (page == adapter.getFirstPage()) adapter.setData(page + 1, list);
        else adapter.addData(page + 1, list);

    }
}
