/*
 * Chat screen header that takes its title from the launching intent's data URI and shows a back
 * button, a title, an intimacy value and a user detail icon. initData returns early when the
 * intent has no data URI, so no click listeners, title or status bar styling are applied in that
 * case. As the view for UserDetailsPageContract, it fills in the intimacy count and the nickname
 * in getUserData; the other view callbacks do nothing.
 */
package com.calvira.salam.view.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GiftWall;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.presenter.mine.impl.UserDetailsPagePresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserDetailsPageContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

public class RongCloudChatActivity extends ModelActivity<UserDetailsPageLogic, UserDetailsPagePresenterImp> implements UserDetailsPageContract.View {

    private String title;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().getData() == null) {
            return;
        } else {
            String targetId = getIntent().getData().getQueryParameter("targetId");
            // title is null when the URI has no such parameter, and setText then shows empty text.
            title = getIntent().getData().getQueryParameter("title");
        }
        toolbarBack.setOnClickListener(view -> finish());
        userDetail.setOnClickListener(view -> bindFloatListener());
        toolbarTitle.setText(title);
        // Unlike MsgFollowActivity, the root fits system windows here, so content stays below the
        // status bar.
        WindowUtils.setRootViewFitsSystemWindows(this, true);
        WindowUtils.setTranslucentStatus(this);
        // Without dark status bar text support, a translucent dark status bar keeps the icons readable
        if (!WindowUtils.setStatusBarDarkTheme(this, true)) {
            WindowUtils.setStatusBarColor(this, Color.parseColor("#55000000"));
        } else {
            WindowUtils.setStatusBarColor(this, ResourceCompat.getColorCompat(this, com.calvira.salam.R.color.white));
        }
    }

    private void bindFloatListener() {

    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rong_chat;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    @Override
    public void onBackPacket(List<BackPacket> ret, List<BackPacket> sysOnChatRoomLuckyRItems, BackPacket packet) {

    }

    @Override
    public void getUserData(User userInfo) {
        // String.valueOf turns the value into text. Passing an int directly would select setText's
        // resource-id overload.
        intimacy.setText(String.valueOf(userInfo.getFamiliarity()));
        // Once user data arrives, the fetched nickname replaces the title taken from the URI.
        toolbarTitle.setText(userInfo.getNickname());
    }

    @Override
    public void followResult(boolean correct) {

    }

    @Override
    public void getGiftList(List<GiftWall> giftList) {

    }

    @Override
    public void actionSuccess(int tag, String msg) {

    }

    @Override
    public void getRoomUserType(int type) {

    }

    @Override
    public void getChatRoomByType(List<ChatRoom> rooms, int webrtcType, int currentPage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    /**
     * RongCloudChatActivity_ViewBinding assigns these four views. initData uses them directly, so
     * binding has to happen before it.
     */
    ImageView toolbarBack;

    TextView toolbarTitle;

    TextView intimacy;

    ImageView userDetail;
}
