/*
 * Shows a paged list of chat rooms with pull-to-refresh and load-more. The "type" argument chooses
 * between the regular room list and the help room list. lazyLoadData and refresh both ask for the
 * adapter's first page, and load-more asks for the page index the adapter stores. The presenter
 * sends results back through getChatRoomList or showErrorWithStatus. Those callbacks update the
 * page index, the refresh header and the progress view. Rooms already on screen are removed from
 * later pages before they are appended.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.HomeNewRoomLogic;
import com.calvira.salam.presenter.home.impl.HomeNewRoomPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeNewRoomContract;
import com.calvira.salam.view.main.adapter_new.MainRecommendRoomListAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.HashMap;
import java.util.List;

public class HomeNewRoomFragment extends BaseMvpActivity<HomeNewRoomLogic, HomeNewRoomPresenterImp>
        implements HomeNewRoomContract.View {
    /**
     * 1 requests the regular room list and 2 requests the help list. requestRoomList sends no
     * request for any other value.
     */
    private int roomType = 1;
    @BindView(R.id.recycler_chat_room_list)
    RecyclerView recyclerChatRoomList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress_activity)
    ProgressLinearLayout progressActivity;

    private MainRecommendRoomListAdapter adapter;

    private void requestRoomList(int page) {
        if (roomType == 1) {
            presenter.getChatRoomList(page);
        } else if (roomType == 2) {
            presenter.getChatRoomHelpList(page);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        if (getArguments() != null) {
            // When arguments exist but have no "type" key, Bundle.getInt returns 0, so
            // requestRoomList then requests nothing. Without arguments the default of 1 is kept.
            roomType = getArguments().getInt("type");
        }

        adapter = new MainRecommendRoomListAdapter(getContext());
        adapter.openLoadAnimation(1);
        adapter.isFirstOnly(true);
        adapter.setNotDoAnimationCount(5);
        recyclerChatRoomList.setLayoutManager(new LinearLayoutManager(context));
        // The divider inset is 14 dp, turned into pixels for the current screen.
        recyclerChatRoomList.addItemDecoration(new ColorDividerDecoration(getContext(), 2131100075, 2, 5, ScreenUtils.dpToPx(BaseApplication.getInstance(), 14.0F)));
        recyclerChatRoomList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (getActivity() != null) {


                // Entering the room is skipped when the position has no item. The analytics event
                // below is still sent with the tapped position.
                ChatRoom chatRoom = (ChatRoom) adapter.getItem(position);
                if (chatRoom != null) {
                    ChatRoomEnterHelper.enterRoom(getActivity(), chatRoom);
                }
               AnalyticsManager.getInstance().trackRoomEvent("SC_Home_Room_New_Enter_Room", chatRoom, position);
            }
        });

        // Asks for whatever page index the last successful response stored. After page 1 arrives
        // that index is 2.
        adapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                requestRoomList(adapter.getPageIndex());
            }
        }, recyclerChatRoomList);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Schedules the header to close as failed after 10000 ms in case no response comes. A
            // successful getChatRoomList closes it sooner. Load-more is switched off during the
            // refresh and switched back on only when page 1 arrives.
            refreshLayout.finishRefresh(10000, false);
            requestRoomList(adapter.getFirstPage());
            adapter.setEnableLoadMore(false);
        });
    }
    /**
     * Removes from newDatas, in place, every room whose id is already a key built from oldDatas.
     * For example, old ids {1, 2} and new ids [2, 3, 1] leave newDatas as [3]. Ids are matched
     * through their equals and hashCode.
     */
    protected void removeDuplicateRooms(List<ChatRoom> oldDatas, List<ChatRoom> newDatas) {
        HashMap<Object, Object> map = new HashMap<>();
        for (ChatRoom old : oldDatas) {
            map.put(old.getRoom_id(), old.getRoom_name());
        }

        // 倒序遍历，按下标删除时不会跳过元素
        for (int i = newDatas.size() - 1; i >= 0; i--) {
            if (map.containsKey(newDatas.get(i).getRoom_id())) {
                newDatas.remove(i); // 在新数据列表中移除重复项
            }
        }
    }
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_room;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        // This depends on initData having already created the adapter, because the first-page
        // number comes from it.
        progressActivity.showLoading();
        requestRoomList(adapter.getFirstPage());
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void getChatRoomList(int page, List<ChatRoom> datas) {
        if (refreshLayout != null) refreshLayout.finishRefresh();
        if (progressActivity != null) {
            if (progressActivity.isLoadingCurrentState()) {
                progressActivity.showContent();
            }
        }
        // An empty result ends load-more even for page 1. In that case the current rows stay on
        // screen and the page index does not move.
        if (datas.size() == 0) {
            adapter.loadMoreEnd(true);
        } else {
            if (page == 1) {
                // Page 1 replaces the whole list, which is how a refresh discards rooms loaded
                // earlier.
                adapter.setNewData(datas);

                adapter.setEnableLoadMore(true);
            } else {
                removeDuplicateRooms(adapter.getData(), datas);
                adapter.addData(datas);
                adapter.loadMoreComplete();

            }

            // The next load-more asks for the page after this one, so page 3 stores 4.
            adapter.setPageIndex(page + 1);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // On failure the refresh header closes as failed and load-more is ended. A loading view
        // gives way to the content view rather than an error view.
        if (refreshLayout != null) refreshLayout.finishRefresh(false);
        if (adapter != null) adapter.loadMoreEnd(true);
        if (progressActivity != null) {
            if (progressActivity.isLoadingCurrentState()) {
                progressActivity.showContent();
            }
        }

    }
}
