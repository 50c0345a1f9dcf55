/*
 * Shows one paged list of chat rooms and picks one of three presenter requests by its
 * room_record_type argument. lazyLoadData fetches page 1, and type 5 replays the disk cache first.
 * The adapter's load-more asks for later pages through loadRoomPage, and results arrive in
 * getChatRoomList or getChatRoomByType. After each result, and in showErrorWithStatus, it posts
 * FlagBean(true) so the parent can stop its pull-to-refresh. isReady, set at the end of initData,
 * keeps loadRoomPage idle until setup is done.
 */
package com.calvira.salam.view.main.fragment_new;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.Banner;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.model.home.bean.HomeRecommend;
import com.calvira.salam.model.home_new.HomeMineLogic;
import com.calvira.salam.presenter.home_new.impl.HomeMineContract;
import com.calvira.salam.presenter.home_new.impl.HomeMinePresenterImp;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.feature.home.event.FlagBean;
import com.calvira.salam.view.main.adapter_new.MainRecommendRoomListAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RoomRecordFragment extends BaseMvpActivity<HomeMineLogic, HomeMinePresenterImp> implements HomeMineContract.View {

    @BindView(R.id.home_record_chat_room_list)
    RecyclerView homeRecordChatRoomList;
    @BindView(R.id.mProgressLayout)
    ProgressLinearLayout mProgressLayout;
    /**
     * Stays 0 when there are no arguments; becomes 3 when arguments exist without the key.
     */
    private int roomRecordType = 0;
    private boolean isReady = false;

    MainRecommendRoomListAdapter adapter;

    /**
     * Replays the cached home response through the presenter's callbacks, so cached rooms show as
     * page 1 before the network answers. Without a cache it does nothing.
     */
    private void showCachedRooms(){
        HomeRecommend homeRecommend = DiskCache.getInstance(context).getAsObject("home_recommend_cache", HomeRecommend.class);
        if (homeRecommend == null){
            return;
        }
        if (homeRecommend.getAd_list() != null) {
            getBanners(homeRecommend.getAd_list());
        }
        if (homeRecommend.getRoom_list() != null) {
            getChatRoomList(1, homeRecommend.getRoom_list());
        }
    }

    public void loadRoomPage(int page){
        // Loads only while this page is the visible tab and ready. When the parent's refresh loop
        // calls every created page, only the shown one fetches.
        if (getUserVisibleHint() && isReady) {
            dataLoaded = true;
            // 5: recommended rooms, 6: help rooms, otherwise rooms of the given type
            if (roomRecordType == 5){
                presenter.getHomeRecommend(page);
            } else if (roomRecordType == 6) {
                presenter.getChatRoomHelpList(page);
            }else{
                presenter.getChatRoomByType(roomRecordType, page);
            }
        }
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomRecordType = arguments.getInt("room_record_type", 3);
        }
        adapter = new MainRecommendRoomListAdapter(getContext(), roomRecordType == 3);

        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        // Items fade in only the first time they appear, and the first 5 items skip the animation.
        adapter.setNotDoAnimationCount(5);
        homeRecordChatRoomList.setHasFixedSize(true);
        homeRecordChatRoomList.setLayoutManager(new LinearLayoutManager(context));
        homeRecordChatRoomList.setAdapter(adapter);
        FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().getFirebaseAnalytics();
        firebaseAnalytics.logEvent("SC_Home_Recommend_List_Show", null);

        isReady = true;
    }

    /**
     * 对比一下两个列表 对重复元素去重
     */
    protected void removeDuplicateRooms(List<ChatRoom> from, List<ChatRoom> to) {
        // Room ids of from; only the keys are checked.
        Map<String, String> roomList = new HashMap<>();
        for (ChatRoom item : from) {

            roomList.put(item.getRoom_id(), item.getRoom_name());
        }
        // The loop runs backwards so removing index i cannot shift rooms not yet checked. From ids
        // [A, B] and to ids [B, C, A] leave to as [C].
        for (int i = to.size() - 1; i >= 0; i--) {
            ChatRoom middleRoom = to.get(i);
            if (roomList.containsKey(middleRoom.getRoom_id())) {
                to.remove(i);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_record;
    }

    @Override
    public void createRoom(ChatRoom chatRoom) {

    }

    @Override
    public void deleteRecentlyRoom(String recentlyId, int position) {
        // Positions past the current end are ignored.
        if (position >= adapter.getData().size()) {
            return;
        }
        // Removes the row only if it still holds the same recently id, so a list that shifted does
        // not lose the wrong room.
        if (adapter.getItem(position).getRecently_id().equals(recentlyId)) {
            adapter.remove(position);
        }
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        // Shows loading until a result or error callback switches to content or the empty state.
        if (mProgressLayout != null) {
            mProgressLayout.showLoading();
        }

        if (roomRecordType == 5){
            showCachedRooms();
            presenter.getHomeRecommend(1);
        }else if (roomRecordType == 6) {
            presenter.getChatRoomHelpList(1);
        }else{
            presenter.getChatRoomByType(roomRecordType, 1);
        }

    }

    @Override
    protected void initView() {

        // Load-more requests the adapter's page index, which getChatRoomList sets to the page
        // after the one just shown.
        adapter.setOnLoadMoreListener(
                () -> loadRoomPage(adapter.getPageIndex()),
                homeRecordChatRoomList);

        // A null item ends the handler without entering a room.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ChatRoom chatRoom = adapter.getItem(position);
            if (chatRoom == null) {
                return;
            }
            ChatRoomEnterHelper.enterRoom(view.getContext(), chatRoom);
            AnalyticsManager.getInstance().trackRoomEvent("SC_Home_My_Recently_Room_List_Click", chatRoom, position);
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Only the cb_delete child deletes. The row itself is removed in deleteRecentlyRoom,
            // which checks the id first.
            if (view.getId() == R.id.cb_delete) {
                ChatRoom room = adapter.getItem(position);
                ((HomeMinePresenterImp) presenter).deleteRecentlyRoom(room.getRecently_id(), position);
                AnalyticsManager.getInstance().trackEvent("SC_Home_My_Browser_Room_Del",null);
            }
        });

    }


    @Override
    public void getChatRoomByType(List<ChatRoom> list, int type, int page){
        adapter.setPageData(page, list);
        EventBus.getDefault().post(new FlagBean(true));

        // An empty first page shows the empty state; an empty later page still shows content.
        if (list.size() <= 0 && page == 1) {
            mProgressLayout.showEmpty(R.drawable.status_empty, getString(R.string.room_record_empty_tips), "");
        } else {
            mProgressLayout.showContent();
        }
    }

    @Override
    public void getChatRoomList(int nextPage, List<ChatRoom> list){
        EventBus.getDefault().post(new FlagBean(true));

        if (mProgressLayout != null && mProgressLayout.isLoadingCurrentState()) {
            mProgressLayout.showContent();
        }
        // An empty result ends load-more with the end footer hidden and leaves the page index
        // unchanged.
        if (list.size() == 0) {
            adapter.loadMoreEnd(true);
        } else {
            // Page 1 replaces the list and re-enables load-more. Later pages first drop rooms
            // already shown, then append.
            if (nextPage == 1) {
                adapter.setNewData(list);
                adapter.setEnableLoadMore(true);
            } else {
                removeDuplicateRooms(adapter.getData(), list);
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
            // After page 2 arrives, pageIndex becomes 3.
            adapter.setPageIndex(nextPage + 1);
        }
    }

    @Override
    public void getBanners(List<Banner> list) {

    }

    @Override
    public void getHotChatRoom(List<ChatRoom> list) {

    }

    @Override
    public void getRankChatRoom(List<ChatRoom> list) {

    }

    @Override
    public void showErrorWithStatus(String message) {
        if (mProgressLayout != null) {
            mProgressLayout.showContent();
        }
        EventBus.getDefault().post(new FlagBean(true));
    }

    @Override
    public void loadingError(int code, String message) {
        // adapter is null until initData runs, hence the check.
        if (adapter != null) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void signSuccess(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
