/*
 * Shows another user's chat rooms in two lists: a header list of type 4 rooms and a paged main
 * list of type 5 rooms, both requested with the id from the "other_id" extra. initData creates the
 * main adapter, then the header and its adapter, then registers refresh and load-more before
 * auto-refreshing, so both adapters exist before any request goes out. Each result comes back
 * through getChatRoomByType, which routes it by type and advances the main list's page index. A
 * click in either list logs the same analytics event and enters the room.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.home_new.OtherRoomLogic;
import com.calvira.salam.presenter.home_new.impl.OtherRoomContract;
import com.calvira.salam.presenter.home_new.impl.OtherRoomPresenterImp;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter_new.MainRecommendRoomListAdapter;
import com.calvira.salam.view.main.adapter_new.RoomMineAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class UserRoomListActivity extends ModelActivity<OtherRoomLogic, OtherRoomPresenterImp> implements OtherRoomContract.View {

    public RecyclerView mRecyclerView;
    public ProgressLinearLayout progressLinearLayout;
    public SmartRefreshLayout refreshLayout;
    private MainRecommendRoomListAdapter recommendAdapter;
    private RoomMineAdapter mineAdapter;
    /**
     * Replaced in initData by the "other_id" intent extra, which is null when the extra is absent.
     */
    private String otherId = "";

    /**
     * Inflates the header against the list's parent, which gives it layout params without
     * attaching it, and adds it to the main adapter. The header gets its own vertical list for
     * type 4 rooms. Must run after recommendAdapter exists.
     */
    private void initHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.home_header_room_mine, (ViewGroup) mRecyclerView.getParent(), false);
        recommendAdapter.addHeaderView(header);
        RecyclerView mineRv = header.findViewById(2131297488);
        mineAdapter = new RoomMineAdapter(this);
        mineRv.setLayoutManager(new LinearLayoutManager(this));
        mineRv.setAdapter(mineAdapter);
        mineAdapter.bindToRecyclerView(mineRv);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        otherId = getIntent().getStringExtra("other_id");
        recommendAdapter = new MainRecommendRoomListAdapter(this, false);
        recommendAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha-in animation plays only the first time an item appears, not again when it
        // scrolls back into view.
        recommendAdapter.isFirstOnly(true);
        recommendAdapter.setNotDoAnimationCount(5);
        recommendAdapter.setEnableLoadMore(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(recommendAdapter);
        initHeaderView();
        progressLinearLayout.showLoading();
        // A refresh reloads the first page of both types. It also turns off load-more on the main
        // list until a type 5 first page turns it back on in getChatRoomByType.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getChatRoomByType(4, mineAdapter.getFirstPage(), otherId);
            presenter.getChatRoomByType(5, recommendAdapter.getFirstPage(), otherId);
            recommendAdapter.setEnableLoadMore(false);
        });

        recommendAdapter.setOnLoadMoreListener(() -> {
            // Any running refresh is ended after 10000 ms as unsuccessful, so the two gestures
            // don't run together. The next type 5 page is then requested at the adapter's stored
            // index.
            refreshLayout.finishRefresh(10000, false);
            presenter.getChatRoomByType(5, recommendAdapter.getPageIndex(), otherId);
        }, mRecyclerView);
        // Auto-refresh fires the refresh listener above, which sends the first requests.
        refreshLayout.autoRefresh();
    }


    /**
     * Only the first result swaps the loading view for content; every result stops the refresh
     * spinner.
     */
    @Override
    public void getChatRoomByType(List<ChatRoom> data, int type, int pageIndex) {
        if (progressLinearLayout != null && progressLinearLayout.isLoadingCurrentState()) {
            progressLinearLayout.showContent();
        }
        refreshLayout.finishRefresh();
        // An empty result of either type keeps both lists' current data; a type 5 one also ends
        // load-more on the main list.
        if (data.size() == 0) {
            if (type == 5) {
                recommendAdapter.loadMoreEnd(true);
            }
            return;
        }
        // type 4 fills the header list, type 5 the paged main list
        if (type == 4) {
            mineAdapter.setNewData(data);
            mineAdapter.setEnableLoadMore(false);
        } else if (type == 5) {
            // Page 1 replaces the list and re-enables load-more; any other page is appended.
            // Either way the index becomes pageIndex + 1, so a page 2 result stores 3 for the next
            // load-more.
            if (pageIndex == 1) {
                recommendAdapter.setNewData(data);
                recommendAdapter.setEnableLoadMore(true);
            } else {
                recommendAdapter.addData(data);
                recommendAdapter.loadMoreComplete();
            }
            recommendAdapter.setPageIndex(pageIndex + 1);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.home_main_room_recommend_list;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        // Both listeners log the same event name with the position inside their own list. A null
        // item is ignored.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatRoom room = (ChatRoom) adapter.getItem(position);
            if (room != null) {
                AnalyticsManager.getInstance().trackRoomEvent("SC_Home_Recommend_List_Enter_Room", room, position);
                ChatRoomEnterHelper.enterRoom(this, room);
            }
        });
        mineAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatRoom room = (ChatRoom) adapter.getItem(position);
            if (room != null) {
                AnalyticsManager.getInstance().trackRoomEvent("SC_Home_Recommend_List_Enter_Room", room, position);
                ChatRoomEnterHelper.enterRoom(this, room);
            }
        });
    }

    @Override
    public void showErrorWithStatus(String message) {

    }

    @Override
    protected CommonToolbar getToolbar() {
        // The toolbar has only a title, with no right-side action.
        return new CommonToolbar.Builder().setTitle(R.string.string_room_list).build(this);
    }

}
