/*
 * Base presenter for a room screen that turns taps on the room or seat menu and on a user card
 * into actions. Menu clicks arrive in menuListener and card actions in userMenuListener; most are
 * published on the default EventBus as UserSessionInfo, PairFlags or BooleanHolder for subscribers
 * to handle, while some start activities or call methods inherited through RoomMenuBase. The
 * constructor runs init, which stores the Activity and builds both menus and the RoomMemberHelper
 * that later calls depend on. Subclasses supply the current role, user dialogs and seat click
 * handling through the abstract methods.
 */
package com.calvira.salam.room.control.menu;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.feature.room.event.BooleanHolder;
import com.calvira.salam.feature.room.event.PairFlags;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.salamRoom.activity.SalamRoomMemberListActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomRankingListActivity;
import com.calvira.salam.view.salamRoom.helper.RoomMemberHelper;
import com.calvira.salam.view.salamRoom.utils.RoomApiRequests;
import com.calvira.salam.view.salamRoom.view.RoomUserCardView;
import com.calvira.salam.view.salamRoom.view.RoomUserState;
import com.calvira.salam.view.salamRoom.view.SeatMemberListView;

import com.calvira.salam.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseRoomPresenter extends RoomMenuBase {
    /**
     * Set by init; menus, dialogs and started activities use it, and several methods check
     * isFinishing before showing UI.
     */
    protected Activity activity;

    // 座位菜单
    private SeatMemberListView actionMenu;
    // 用户菜单
    private RoomUserCardView userMenu;
    protected RoomMemberHelper roomHelper;


    /**
     * Package-private, so subclasses must live in this package; all setup is delegated to init.
     */
    BaseRoomPresenter(Activity activity) {
        init(activity);
    }

    /**
     * Handles clicks from SeatMemberListView; index is the seat, and seat actions (UP_SEAT,
     * OPEN_SEAT, CLOSE_SEAT, MIC_LOCK, MIC_UNLOCK) run only when it is 0 or more, so they do
     * nothing from showMenu, which passes -1. Items missing from the switch are ignored.
     */
    private SeatMemberListView.MemberClickListener menuListener = (position, action, member, index) -> {
            switch (action) {
                case REPORT:
                    // 举报
                    Navigator.openServiceChat(activity);
                    break;

                case SMALL:
                    // 小窗口模式
                    EventBus.getDefault().post(new PairFlags(true, false));
                    break;
                case EXIT:
                    // 退出房间
                    EventBus.getDefault().post(new PairFlags(false, true));
                    break;
                case ROOM_MUTE_OPEN:
                    // 开启大厅闭麦
                    setRoomMute(true);
                    break;
                case ROOM_MUTE_CLOSE:
                    // 关闭大厅闭麦
                    setRoomMute(false);
                    break;
                case THEME:
                    // 主题设置
                    onThemeAction();
                    break;
                case MEMBER:
                    // 成员列表
                    showMemberList();
                    break;
                case PASSWORD:
                    // 密码控制
                    onMenuClose();
                    break;
                case SETTING:
                    // 编辑房间信息
                    onMenuRefresh();
                    break;
                case UP_SEAT:
                    // 点击上麦(上坐）
                    if (index >= 0) {
                        upSeat(index);
                    }
                    break;
                case OPEN_SEAT:
                    // 点击开启禁麦
                    if (index >= 0) {
                        onOpenSeatAction(index);
                    }
                    break;
                case CLOSE_SEAT:
                    // 关闭麦位禁麦
                    if (index >= 0) {
                        onSeatAction(index);
                    }
                    break;
                case MIC_LOCK:
                    // 麦克风禁麦
                    if (index >= 0) {
                        onMicAction(index, true);
                    }
                    // The analytics event is sent even when index is negative and no mic action
                    // ran.
                    AnalyticsManager.getInstance().trackEvent("SC_Room_Lock_Mic",null);
                    break;
                case MIC_UNLOCK:
                    // 麦克风解除禁麦
                    if (index >= 0) {
                        onMicAction(index, false);
                    }
                    AnalyticsManager.getInstance().trackEvent("SC_Room_UnLock_Mic",null);
                    break;

                case PHOTO_GRAPH:
                    //图库
                    EventBus.getDefault().post(new UserSessionInfo(MenuItem2.PHOTO_GRAPH));
                    break;

                case PHOTO_TAKE:
                    //拍照
                    EventBus.getDefault().post(new UserSessionInfo(MenuItem2.PHOTO_TAKE));
                    break;

                case ROOM_CLOSURE:
                    //房间封闭
                    onMenuOpen();
                    break;

                case SUPER_ROOM_MANAGER:
                    //超级管理员
                    onMenuShow();
                    break;

                case SHARE:
                    //分享
                    share();
                    break;

                case CHANNEL_MANAGER:
                    //频道管理
                    EventBus.getDefault().post(new UserSessionInfo(MenuItem2.CHANNEL_MANAGER));
                    break;
            }
    };

    /**
     * 展示成员操作菜单
     *
     * @param selectedIndex
     * @param members
     */
    private void showActionMenu(int selectedIndex, MenuItem2... members) {
        // Nothing is shown when the activity is null or finishing.
        if (activity != null && !activity.isFinishing()) {
            if (actionMenu == null) {
                // A menu rebuilt here uses the application context, whereas init builds it with
                // the activity itself.
                actionMenu = new SeatMemberListView(activity.getApplicationContext());
            }
            actionMenu.setMembers(members);
            actionMenu.setSelectedIndex(selectedIndex);
            // Set again on every show, so a menu recreated above still routes clicks to
            // menuListener.
            actionMenu.setItemListener(menuListener);
            actionMenu.show();

        }
    }

    /**
     * Same as showMenu but passes a seat index, which the seat actions in menuListener need to be
     * 0 or more.
     */
    void showSeatMenu(int selectedIndex, MenuItem2... members) {
        showActionMenu(selectedIndex, members);
    }

    // ---------------------------------------------用户相关点击事件------------------------------------------------------

    private RoomUserCardView.SeatActionListener userMenuListener = (action, user, index) -> {
        // Any exception from an action is caught and logged, so a failing action ends without an
        // error reaching the caller.
        try {
            switch (action) {
                case MEMBER_CONTROL:
                    onUserMenuAction(user);
                    break;

                case CLOSE_MIC:
                    // 关闭麦克风
                    onUserSeatAction(user, index);
                    break;

                case INVITE_TO_UP_SEAT:
                    // 邀请上座
                    onInviteToSeatAction(user, -1);
                    // Passes -1 rather than the card's index.
                    break;

                case OPEN_MIC:
                    // 开启麦克风
                    onUserSeatEvent(user, index);
                    break;

                case DOWN_SEAT:
                    // 下座
                    RoomApiRequests.downSeat(activity, SalamRoomManager.getInstance().getRoomId());
                    SalamRoomManager.getInstance().downSeat();
                    break;

                case KILL_OUT_OF_SEAT:
                    // 踢出座位
                    onKickFromSeatAction(user, index);
                    break;

                case KILL_OUT_OF_ROOM:
                    // 踢出房间
                    onUserAction(user);
                    break;
                case GIFT_GIVE:
                    //赠送礼物
                    giveGift(user);
                    break;

                case REPORT:
                    //举报
                    DialogUtils.showTipsDialog(activity,activity.getString(R.string.report),
                            activity.getString(R.string.report_tips),
                            false,null);
                    break;
            }
        } catch (Exception e) {
            Log.e("BaseRoomPresenter", "User card action failed: " + action, e);
        }
    };

    /**
     * Builds new menu views on every call and wires their listeners; roomHelper must exist before
     * onUserSeatAction, onUserSeatEvent or rollDice, which dereference it.
     */
    public void init(Activity activity) {
        this.activity = activity;
        actionMenu = new SeatMemberListView(activity);
        actionMenu.setItemListener(menuListener);

        userMenu = new RoomUserCardView(activity);
        userMenu.setListener(userMenuListener);

        roomHelper = new RoomMemberHelper();
    }

    @Override
    public void onUserSeatAction(ChatRoomUser user, int index) {
        // The inherited handling runs first; then the current user closing their own mic is posted
        // on EventBus with the seat index, while someone else's mic goes through onCloseMicAction.
        super.onUserSeatAction(user, index);
        if (roomHelper.isCurrentUser(user.getId())) {
            EventBus.getDefault().post(new UserSessionInfo(MenuItem2.CLOSE_MIC, user, index));
        } else {
            onCloseMicAction(user, index);
        }
    }

    public abstract void showOnlineUserInfo(ChatRoomUser user, long balance);

    public abstract void onSeatClicked(SalamRoomMember member, int index);

    /**
     * 展示个人资料卡片
     *
     * @param userState
     */
    void showUserMenu(RoomUserState userState) {
        // userMenu is normally built by init; this branch recreates it with its listener attached.
        if (activity != null && !activity.isFinishing()) {
            if (userMenu == null) {
                userMenu = new RoomUserCardView(activity);
                userMenu.setListener(userMenuListener);
            }
            userMenu.bindState(userState);
            userMenu.show();
        }
    }

    /**
     * 开启关闭大厅闭麦
     *
     * @param roomMute
     */
    public void setRoomMute(boolean roomMute) {
        // Carries true for the ROOM_MUTE_OPEN item and false for ROOM_MUTE_CLOSE.
        EventBus.getDefault().post(new BooleanHolder(roomMute));
    }

    /**
     * 展示大厅功能列表
     *
     * @param members
     */
    void showMenu(MenuItem2... members) {
        // -1 marks no selected seat, so the seat-only items in menuListener do nothing from this
        // menu.
        showActionMenu(-1, members);
    }

    /**
     * 上坐
     *
     * @param selectedIndex
     */
    public void upSeat(int selectedIndex) {
        // No user is attached; the event carries only the chosen seat index.
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.UP_SEAT, null, selectedIndex));
    }

    // 赠送礼物
    public void giveGift(ChatRoomUser user) {
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.GIFT_GIVE, user));
    }


    public abstract void showUserDialog(ChatRoomUser member);

    @Override
    public void onUserSeatEvent(ChatRoomUser user, int index) {
        // Mirrors onUserSeatAction: the current user's own seat posts OPEN_MIC on EventBus, any
        // other user goes through onUserSeatAdmin.
        super.onUserSeatEvent(user, index);
        if (roomHelper.isCurrentUser(user.getId())) {
            EventBus.getDefault().post(new UserSessionInfo(MenuItem2.OPEN_MIC, user, index));
        } else {
            onUserSeatAdmin(user, index);
        }
    }

    /**
     * Always true here, so startFingerGuessing shows its toast only if a subclass overrides this.
     */
    public boolean canPlayFinger() {
        return true;
    }

    public abstract MemberRole getCurrentRole();

    /**
     * 获取成员列表
     */
    public void showMemberList() {
        // Unlike showActionMenu, activity is not null-checked here, so init must have run.
        if (!activity.isFinishing()) {
            activity.startActivity(new Intent(activity, SalamRoomMemberListActivity.class));
        }
    }

    /**
     * 房间贡献榜: the room's gift ranking screen (day, week and month tabs) for the current room.
     */
    public void openGiftRanking() {
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, SalamRoomRankingListActivity.class);
            // The room id is read from the SalamRoomManager singleton at click time and passed
            // under the key room_id.
            intent.putExtra("room_id", SalamRoomManager.getInstance().getRoomId());
            activity.startActivity(intent);
        }
    }

    /**
     * 退出房间: the same request as the EXIT menu item, so the room screen closes and the room is left.
     */
    public void exitRoom() {
        EventBus.getDefault().post(new PairFlags(false, true));
    }

    /**
     * 分享房间
     */
    public void share() {
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.SHARE));
    }

    public void rollDice() {
        // Membership of the logged-in user's id is checked through roomHelper; outside the room
        // only the live_room_after_join_in toast is shown.
        if (roomHelper.isUserInRoom(UserUtils.getUserId())) {
            EventBus.getDefault().post(new UserSessionInfo(MenuItem2.DICE));
        } else {
            ToastUtils.show(activity, R.string.live_room_after_join_in);
        }
    }

    public void startFingerGuessing() {
        // Gated by canPlayFinger, not by room membership as rollDice is.
        if (canPlayFinger()) {
            EventBus.getDefault().post(new UserSessionInfo(MenuItem2.FINGER_GUESSING));
        } else {
            ToastUtils.show(activity, R.string.live_room_after_join_in);
        }
    }


    /**
     * 天降红包
     */
    public void showLuckyBag() {
        // Like share, rollDice and openTurntable, this posts a UserSessionInfo carrying only a
        // MenuItem2, with no user or index, and the subscriber decides what to open.
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.LUCKY_BAG));
    }

    /**
     * 点击转盘
     */
    public void openTurntable(){
        EventBus.getDefault().post(new UserSessionInfo(MenuItem2.TURNTABLE));
    }

}
