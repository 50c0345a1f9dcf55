/*
 * Shows the user's own rooms above a two-tab pager of room record lists, and lets a user who has
 * set a country create a room. initData asks the presenter for type 4, page 1 and builds the tabs.
 * The presenter answers through getChatRoomByType and createRoom, which switch between the room
 * list and the create card. Pull-to-refresh reloads the own-room list and every tab fragment that
 * exists, and FlagBean events on EventBus end or restart that refresh. AddRoomActivity_ViewBinding
 * assigns the view fields.
 */
package com.calvira.salam.view.main.activity_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.Banner;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.feature.home.event.FlagBean;
import com.calvira.salam.model.home_new.HomeMineLogic;
import com.calvira.salam.presenter.home_new.impl.HomeMineContract;
import com.calvira.salam.presenter.home_new.impl.HomeMinePresenterImp;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter_new.RoomMineAdapter;
import com.calvira.salam.view.main.fragment_new.RoomRecordFragment;
import com.calvira.salam.view.mine.activity.MyInfoActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRoomActivity extends ModelActivity<HomeMineLogic, HomeMinePresenterImp>
        implements HomeMineContract.View {


    /**
     * The user's own rooms, filled by the type 4 presenter result; hidden while the create card
     * shows.
     */
    public RecyclerView mMyRoomList;
    SmartRefreshLayout refreshLayout;

    ImageView mIvLoadMore;

    /**
     * The full list from the last non-empty type 4 result; the load-more toggle shows all of it or
     * only its first two entries.
     */
    private List<ChatRoom> rooms;
    private RoomMineAdapter roomAdapter;

    ViewPager mVpChatRoom;

    /**
     * Card offered when the user has no rooms; tapping it runs the create flow in onClick.
     */
    CardView CdRoomCreate;

    SmartTabLayout mTagLayout;
    private FragmentPagerItemAdapter tabPagerAdapter;
    /**
     * Tab whose title is enlarged to 17 while all others are 15; onPageSelected reads it as the
     * previous tab before overwriting it.
     */
    private int selectedTabIndex = 0;

    /**
     * Blocks repeated create requests: cleared when a request is sent and set again by
     * showErrorWithStatus.
     */
    private boolean canCreateRoom = true;

    /**
     * Each tab is a RoomRecordFragment told which list to show through the "room_record_type"
     * argument; the first tab gets 3, the second 2.
     */
    private void setupPages() {
        Bundle bundlePk = new Bundle();
        bundlePk.putInt("room_record_type", 3);
        Bundle bundleList = new Bundle();
        bundleList.putInt("room_record_type", 2);
        Bundle bundleRecent = new Bundle();
        bundleRecent.putInt("room_record_type", 1);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // 1. 在FragmentPagerItems.Creator 中创建各个Tab 包含的内容
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(R.string.room_rank_type_create, RoomRecordFragment.class, bundlePk);
        creator.add(R.string.my_room_list, RoomRecordFragment.class, bundleList);

        // 2. 将创建的FragmentPagerItems 和 FragmentManager传递给FragmentPagerItemAdapter
        FragmentPagerItems pages = creator.create();
        tabPagerAdapter = new FragmentPagerItemAdapter(fragmentManager, pages);

        // 3.将适配器Adapter 设置给ViewPager，并传递给SmartTabLayout
        mVpChatRoom.setAdapter(tabPagerAdapter);
        // setViewPager builds the tab views from the adapter, so getTabAt only works after this
        // call.
        mTagLayout.setViewPager(mVpChatRoom);
        TextView title = mTagLayout.getTabAt(selectedTabIndex).findViewById(R.id.tv_tab_title);
        title.setTextSize(17);
        // Opens the requested tab, for example 1 from a "room_select_index" extra of 1; setupPages
        // reads that index before any page change can update it.
        mVpChatRoom.setCurrentItem(selectedTabIndex);
        mVpChatRoom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // selectedTabIndex still holds the old page here, so its title is shrunk before
                // the index moves to the new page.
                TextView lastTitle = mTagLayout.getTabAt(selectedTabIndex).findViewById(R.id.tv_tab_title);
                lastTitle.setTextSize(15);
                selectedTabIndex = position;
                TextView newTitle = mTagLayout.getTabAt(selectedTabIndex).findViewById(R.id.tv_tab_title);
                newTitle.setTextSize(17);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before setupPages so the requested tab opens selected. A missing extra opens
        // the first tab.
        selectedTabIndex = getIntent().getIntExtra("room_select_index", 0);
        // initView sets listeners on roomAdapter, so it relies on the adapter being created here
        // first.
        roomAdapter = new RoomMineAdapter(this);
        mMyRoomList.setLayoutManager(new LinearLayoutManager(this));
        mMyRoomList.setAdapter(roomAdapter);
        roomAdapter.bindToRecyclerView(mMyRoomList);
        // Registered here and unregistered in onDestroy, so onEvent only fires while the activity
        // exists.
        EventBus.getDefault().register(this);
        setupPages();
        // Type 4, page 1 is the request whose answer fills mMyRoomList in the getChatRoomByType
        // callback.
        presenter.getChatRoomByType(4, 1);
    }

    @Override
    protected void initView() {
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatRoom chatRoom = roomAdapter.getItem(position);
            if (chatRoom == null) {
                return;
            }
            ChatRoomEnterHelper.enterRoom(view.getContext(), chatRoom);

            // The list position is sent with the room so the event records where in the list the
            // tap happened.
            AnalyticsManager.getInstance().trackRoomEvent("SC_Home_My_Room_List_Click", chatRoom, position);
        });

        // A refresh reloads the own rooms and page 1 of every tab.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            ((HomeMinePresenterImp) presenter).getChatRoomByType(4, 1);
            for (int i = 0; i < tabPagerAdapter.getCount(); i++) {
                // getPage gives null for a tab whose fragment has not been created yet; those tabs
                // are skipped.
                RoomRecordFragment fragment = (RoomRecordFragment) tabPagerAdapter.getPage(i);
                if (fragment != null) {
                    fragment.loadRoomPage(1);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_me_room_list;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(getString(R.string.room_my_room))
                .build(this);
    }

    @Override
    public void signSuccess(String body) {
    }

    @Override
    public void getChatRoomByType(List<ChatRoom> lists, int type, int page) {
        // Type 4 answers the own-room request; other types finish the pull-to-refresh when page 1
        // arrives.
        if (type == 4) {
            if (lists != null && lists.size() > 0) {
                rooms = lists;
                roomAdapter.setNewData(lists);
                mMyRoomList.setVisibility(View.VISIBLE);
                CdRoomCreate.setVisibility(View.GONE);
                // The first room in the result is saved as the user's room, for example the first
                // of three returned rooms.
                VipUtils.saveMyRoom(lists.get(0).getRoom_id(), lists.get(0).getText_room(), lists.get(0).getRoom_avatar());
            } else {
                // A null or empty result hides the list and offers the create card instead.
                mMyRoomList.setVisibility(View.GONE);
                CdRoomCreate.setVisibility(View.VISIBLE);
            }
        } else {
            if (page == 1) {
                refreshLayout.finishRefresh();
                // true hides the load-more footer instead of showing an end-of-list row.
                roomAdapter.loadMoreEnd(true);//不显示底部加载
            }
        }
    }

    @Override
    public void getBanners(List<Banner> banners) {

    }

    @Override
    public void getRankChatRoom(List<ChatRoom> lists) {

    }

    @Override
    public void getChatRoomList(int type, List<ChatRoom> lists) {

    }

    @Override
    public void loadingError(int type, String msg) {

    }

    @Override
    public void getHotChatRoom(List<ChatRoom> lists) {

    }

    /**
     * Called after a create request succeeds: shows the list with the new room appended, then
     * autoRefresh runs the refresh listener to reload everything.
     */
    @Override
    public void createRoom(com.calvira.salam.bean.ChatRoom room) {
        mMyRoomList.setVisibility(View.VISIBLE);
        CdRoomCreate.setVisibility(View.GONE);
        roomAdapter.addData(room);
        refreshLayout.autoRefresh();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_load_more:
                // Toggles between all rooms and the first two: with 5 rooms showing it cuts to 2
                // and shows the "more" icon; with 2 showing it restores all 5 and shows the "less"
                // icon.
                if (roomAdapter.getData().size() > 2) {
                    roomAdapter.setNewData(rooms.subList(0, 2));
                    mIvLoadMore.setImageResource(R.drawable.view_more);
                } else {
                    roomAdapter.setNewData(rooms);
                    mIvLoadMore.setImageResource(R.drawable.view_less);
                }
                break;

            case R.id.tv_signature:
            // Both views run the same create flow.
            case R.id.cd_room_create:
                // A room is only created once the user has set a country; otherwise a confirm
                // dialog sends the user to MyInfoActivity to set it.
                if (SharedPrefUtils.getBoolean("is_country", false)) {
                    // Ignores taps until the pending create request has failed.
                    if (!canCreateRoom) return;
                    presenter.createRoom();
                    canCreateRoom = false;
                    AnalyticsManager.getInstance().getFirebaseAnalytics()
                            .logEvent("SC_Home_Create_Room_First_Click", null);
                } else {
                    DialogUtils.showConfirmDialog(AddRoomActivity.this, getString(R.string.tips_set_country), getString(R.string.vip_supply), true, (dialog) -> {
                        Intent intent = new Intent(AddRoomActivity.this, MyInfoActivity.class);
                        startActivity(intent);
                    });
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagBean message) {
        // enabled ends the refresh animation; disabled starts a refresh, which reloads all lists
        // through the refresh listener.
        if (message.enabled) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showErrorWithStatus(String message) {
        // A failed request lets the user try creating a room again.
        canCreateRoom = true;
    }

    @Override
    public void deleteRecentlyRoom(String flag, int position) {

    }
}
