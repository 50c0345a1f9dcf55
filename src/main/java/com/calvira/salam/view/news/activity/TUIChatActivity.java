/*
 * Chat screen built on the chat UI kit's ChatLayout. initData reads a serialized ChatInfo from the
 * intent and hands it to the layout. It then restyles the kit's title bar (black back icon, hidden
 * right group, black title on white) and applies shared chat settings through TuiKitHelper.
 * initView sends message long presses to the kit's popup menu and avatar taps to
 * UserDetailActivity. On pause, audio stops; the keyboard patch is toggled when present; on
 * destroy the chat is left. The UserDetailsPageContract callbacks do nothing.
 */
package com.calvira.salam.view.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GiftWall;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.chat.TuiKitHelper;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.presenter.mine.impl.UserDetailsPagePresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserDetailsPageContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.KeyboardPatch;
import com.tencent.qcloud.tim.uikit.utils.SoftHideKeyBoardUtil;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

public class TUIChatActivity extends ModelActivity<UserDetailsPageLogic, UserDetailsPagePresenterImp> implements UserDetailsPageContract.View {

    ChatLayout mChatLayout;

    private KeyboardPatch keyboardPatch;


    @Override
    protected void initView() {
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            /**
             * 长按消息
             */
            @Override
            public void onMessageLongClick(final View view, int position, MessageInfo messageInfo) {
                // Passes position - 1, so a long press reported at position 5 opens the menu for
                // item 4.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            /**
             * 点击用户头像
             */
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                String userId = messageInfo.getFromUser();
                // Removes every occurrence of the app key from the sender id, so an id made of the
                // app key followed by a user id becomes the bare user id. A null sender id would
                // throw here.
                userId = userId.replace(UserUtils.getAppKey(), "");
                UserDetailActivity.start(TUIChatActivity.this, userId);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Layout defaults are applied before the chat info is set and before the title bar changes
        // below.
        mChatLayout.initDefault();

        // Read under the key exactly as spelled here. A missing extra gives a null chatInfo, which
        // is passed to setChatInfo unchanged.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chat_tui_inifo");

        mChatLayout.setChatInfo(chatInfo);
        titleBar = mChatLayout.getTitleBar();
        titleBar.setLeftIcon(R.drawable.ic_nav_back_black);
        titleBar.getRightGroup().setVisibility(View.GONE);
        titleBar.getMiddleTitle().setTextColor(getResources().getColor(R.color.black));
        titleBar.setBackgroundColor(getResources().getColor(com.calvira.salam.R.color.white));
        TuiKitHelper.configureChatLayout(this, mChatLayout);
        titleBar.setOnLeftClickListener(view -> finish());

        SoftHideKeyBoardUtil.assistActivity(this);

    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    private TitleBarLayout titleBar;
    private ChatInfo chatInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tui_chat;
    }

    @Override
    protected CommonToolbar getToolbar() {
        // Styles the window as a side effect. When dark icons are supported, the status bar color
        // is left unchanged. Returning null means there is no CommonToolbar, so the kit's title
        // bar is the header.
        WindowUtils.setRootViewFitsSystemWindows(this, true);
        WindowUtils.setTranslucentStatus(this);
        // Without dark status bar text support, a translucent dark status bar keeps the icons readable
        if (!WindowUtils.setStatusBarDarkTheme(this, true)) {
            WindowUtils.setStatusBarColor(this, Color.parseColor("#55000000"));
        }
        return null;
    }

    @Override
    public void onBackPacket(List<BackPacket> ret, List<BackPacket> sysOnChatRoomLuckyRItems, BackPacket packet) {

    }

    @Override
    public void getUserData(User userInfo) {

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
    public void onDestroy() {
        super.onDestroy();
        // The null check skips exitChat when the layout field has been cleared, for example after
        // unbind.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any audio the shared player is playing, so it does not continue after the screen
        // leaves the foreground.
        AudioPlayer.getInstance().stopPlay();

        // Disabled while paused and re-enabled in onResume; both steps are skipped when
        // keyboardPatch is null.
        if (keyboardPatch != null) {
            keyboardPatch.disable();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (keyboardPatch != null) {
            keyboardPatch.enable();
        }

    }

    @Override
    public void showErrorWithStatus(String msg) {

    }
}
