/*
 * Lists the chat rooms of one country, hot or not, and pages through them as the user scrolls.
 * initData reads the country id and hot flag and wires the adapter's load listener to the
 * presenter. lazyLoadData clears the list and starts the load. getChatRoomList appends or replaces
 * page data, and ends paging when a page comes back empty. The adapter is only created when
 * arguments are present, so lazyLoadData needs them.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.controller.LoadManager;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.ChatRoomWithCountryLogic;
import com.calvira.salam.presenter.home.impl.ChatRoomWithCountryPresenterImp;
import com.calvira.salam.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.calvira.salam.view.main.adapter.ChatRoomListAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class ChatRoomListWithCountryFragment extends BaseMvpActivity<ChatRoomWithCountryLogic, ChatRoomWithCountryPresenterImp> implements ChatRoomWithCountryContract.View {

    RecyclerView recyclerChatRoomList;
    ProgressLinearLayout progressLayout;
    private ChatRoomListAdapter adapter;

    @Override
    protected void initData(Bundle bundle) {
        if (getArguments() != null) {
            String countryId = getArguments().getString("country_id");
            // Defaults to the hot list when the argument is missing.
            boolean isHot = getArguments().getBoolean("is_hot", true);
            recyclerChatRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ChatRoomListAdapter(getContext(), recyclerChatRoomList);
            recyclerChatRoomList.addItemDecoration(new ColorDividerDecoration(getContext(), R.color.mask40_color, 1, 1));

            recyclerChatRoomList.setAdapter(adapter);
            adapter.setLoadMoreListener(new LoadManager.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Every page after the first uses the adapter's current page index.
                    presenter.getChatRoomList(adapter.getPageIndex(), countryId, isHot);
                }

                @Override
                public void onRefresh() {
                    // A refresh always restarts from page 1 with the same country and hot flag.
                    presenter.getChatRoomList(1, countryId, isHot);
                }
            });
            // Enters the tapped room by id, passing its text room and password along.
            adapter.setOnRoomClickListener((baseQuickAdapter, view, i, chatRoom) -> ChatRoomEnterHelper.enterRoomById(getContext(), chatRoom.getRoom_id(), chatRoom.getText_room(), chatRoom.getPassword()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatroom_list_withcountry;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    /**
     * Clears the list, shows loading and asks for the first page.
     */
    @Override
    protected void lazyLoadData() {
        adapter.clearData();
        progressLayout.showLoading();
        adapter.startLoad();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void getChatRoomList(int page, List<ChatRoom> mRooms) {
        // On the first page, an empty result shows the no-rooms message and a non-empty one shows
        // content. Later pages do not touch the progress layout.
        if(page == 1 && mRooms.size() == 0){
            progressLayout.showEmpty(R.drawable.layer_empty, getString(R.string.salam_room_national_empty), "");
        }else if(page == 1 ){
            progressLayout.showContent();
        }
        // An empty page of any number stops further load-more and adds nothing to the list.
        if(mRooms.size() == 0){
            adapter.setLoadEnd();
            return;
        }
        // When the returned page matches the adapter's index, the rooms are appended with page + 1
        // passed along; for example, page 2 arriving while the index is 2 appends. A page that
        // does not match replaces the data instead.
        if (page == adapter.getPageIndex()) {
            adapter.addPageData(page + 1, mRooms);
        } else {
            adapter.setPageData(page + 1, mRooms);

        }
    }

    @Override
    public void showErrorWithStatus(String s) {

    }

}
