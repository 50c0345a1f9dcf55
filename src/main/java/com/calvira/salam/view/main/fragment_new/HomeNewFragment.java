/*
 * A home fragment that binds a progress layout, a refresh layout and a room RecyclerView from
 * fragment_home_mine. Every HomeMineContract.View callback has an empty body. initData, initView
 * and lazyLoadData do nothing, so no data is requested and the views keep what the layout gives
 * them.
 */
package com.calvira.salam.view.main.fragment_new;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvira.salam.R;
import com.calvira.salam.bean.Banner;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.home_new.HomeMineLogic;
import com.calvira.salam.presenter.home_new.impl.HomeMineContract;
import com.calvira.salam.presenter.home_new.impl.HomeMinePresenterImp;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class HomeNewFragment  extends BaseMvpActivity<HomeMineLogic, HomeMinePresenterImp> implements HomeMineContract.View {
    /**
     * Package-private so the binding class in this package can assign it.
     */
    @BindView(R.id.progressLayout)
    ProgressLinearLayout progressLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_recommend_chat_room_list)
    RecyclerView homeRecommendChatRoomList;
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the three bound ids plus search_button and add_room_button, or
        // binding throws.
        return R.layout.fragment_home_mine;
    }

    @Override
    public void createRoom(ChatRoom chatRoom) {

    }

    @Override
    public void deleteRecentlyRoom(String recentlyId, int position) {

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

    }

    @Override
    public void getChatRoomByType(List<ChatRoom> list, int type, int pageSize) {

    }

    @Override
    public void getChatRoomList(int nextPage, List<ChatRoom> list) {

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

    }

    @Override
    public void loadingError(int code, String message) {

    }

    @Override
    public void signSuccess(String message) {

    }

    /**
     * Gets clicks from search_button and add_room_button through the binding class; the body takes
     * no action.
     */
    @OnClick({R.id.search_button, R.id.add_room_button})
    public void onClick(View view) {
    }
}
