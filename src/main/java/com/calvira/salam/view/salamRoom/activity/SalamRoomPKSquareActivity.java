/*
 * Shows a paged list of PK entries, lets a user start a PK, lets a seated user accept one, and
 * lets any user jump to a listed room. Requests go through the presenter. getPkSquareList(page)
 * answers in getPkList, which sorts the items with sortByStatus and hands them to the adapter.
 * acceptPk(roomId, item) answers in acceptPk, which sends the PK start message to the rooms
 * involved and closes the screen. Page 1 is requested on open, on pull-to-refresh and after the
 * gift dialog reports a started PK. Tapping a room avatar returns that room to the caller through
 * setResult.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.Gift;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.PkOperationMessage;
import com.calvira.salam.bean.salamRoom.PkSquareItemBean;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.chatRoom.ChatRoomPkLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomPkSquarePresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomPkContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.adapter.PKSquareListAdapter;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.calvira.salam.view.salamRoom.view.pk.ChatRoomPkGiftDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvira.salam.R;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SalamRoomPKSquareActivity extends ModelActivity<ChatRoomPkLogic, ChatRoomPkSquarePresenterImp> implements ChatRoomPkContract.PkSquareView {

    RecyclerView recycler;
    TextView tvStartPk;
    ProgressLinearLayout progressLayout;
    SmartRefreshLayout refreshLayout;


    PKSquareListAdapter adapter;
    /**
     * Built on the first tap of the start button and reused after that; onActivityResult passes a
     * picked gift to it only once it exists.
     */
    ChatRoomPkGiftDialog giftDialog;


    @Override
    protected int getLayoutId() {
        return 2131492921;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK and non-null data is handled. The "gift" extra is
        // cast to Gift, and a failed read or cast is swallowed so the screen keeps running.
        if (requestCode == 4353 && resultCode == RESULT_OK && data != null) {
            try {
                Gift gift = (Gift) data.getSerializableExtra("gift");
                if (gift != null && giftDialog != null) {
                    giftDialog.selectGift(gift);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PKSquareListAdapter(this);
        recycler.setAdapter(adapter);
        // The loading view stays up until getPkList answers page 1 and swaps in the content or the
        // empty view.
        progressLayout.showLoading();
        // get data
        if (null != presenter) {
            presenter.getPkSquareList(1);
        }
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        tvStartPk.setOnClickListener(v -> {
            if (giftDialog == null) {
                giftDialog = new ChatRoomPkGiftDialog(this);
                // The callback's argument is ignored; any result reloads page 1 behind the loading
                // view and logs the success event.
                giftDialog.setResultCallback(s -> {
                    if (presenter != null) {
                        progressLayout.showLoading();
                        // refresh list data when initiate pk success
                        presenter.getPkSquareList(1);
                        AnalyticsManager.getInstance().trackEvent("SC_Room_Pk_Initiate_Success", null);
                    }
                });
            }
            giftDialog.show();
        });

        // Asks for the page the adapter reports as its current index; the reply arrives in
        // getPkList with that page number.
        adapter.setOnLoadMoreListener(() -> {
            if (null != presenter) {
                presenter.getPkSquareList(adapter.getPageIndex());
            }
        }, recycler);

        adapter.setOnItemClickListener((adapter1, view, i) -> {
            // A game in progress blocks accepting. Otherwise only a seated user may accept, after
            // confirming the tips dialog, and only while still in a room.
            if (SalamRoomManager.getInstance().isGameInProgress()) {
                ToastUtils.show(SalamRoomPKSquareActivity.this, 2131755558);
            } else if (SalamRoomManager.getInstance().isSeat(UserUtils.getUserId())) {
                PkSquareItemBean itemBean = adapter.getItem(i);
                if (itemBean != null) {
                    DialogUtils.showTipsDialog(this, getString(2131755814), s -> {
                        if (presenter != null && SalamRoomManager.getInstance().isInRoom()) {
                            // The presenter answers with acceptPk(PkInfoBean, itemBean), which
                            // sends the room messages.
                            presenter.acceptPk(SalamRoomManager.getInstance().getRoomInfo().getRoom_id(), itemBean);
                        }
                    });
                }
            } else {
                ToastUtils.show(this, 2131755276);
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more stays off while page 1 reloads.
            adapter.setEnableLoadMore(false);
            if (null != presenter) {
                presenter.getPkSquareList(1);
            }
            // Tells the layout to end the refresh after 10000 ms, marked as failed, so the spinner
            // stops even if no reply comes; a page-1 reply ends it sooner in getPkList.
            refreshLayout.finishRefresh(10000, false);
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            PkSquareItemBean itemBean = adapter.getItem(position);
            if (itemBean == null) return;
            // Tapping an avatar of another room returns that room to the caller. Tapping one of
            // the current room falls through to finish, and any other child view does nothing.
            String currentRoomId = SalamRoomManager.getInstance().getRoomId();
            switch (view.getId()) {
                case R.id.right_avatar:
                    if (!itemBean.getAttack_room().equals(currentRoomId)) {
                        // An empty password is returned for the attack room.
                        returnResult(itemBean.getAttack_room(), itemBean.getAttack_text_room(), "");
                        return;
                    }
                    break;
                case 2131297947:
                    if (!itemBean.getUser_room().equals(currentRoomId)) {
                        returnResult(itemBean.getUser_room(), itemBean.getText_room(), itemBean.getPassword());
                        return;
                    }
                    break;
                default:
                    return;
            }
            // 已在该房间内, 直接关闭
            finish();
        });
    }

    /**
     * 返回结果: 加入对方主播房间
     */
    private void returnResult(String roomId, String textRoom, String password) {
        // The extras roomId, textRoom and password carry the room to join back to the caller.
        Intent intent = new Intent();
        intent.putExtra("roomId", roomId);
        intent.putExtra("textRoom", textRoom);
        intent.putExtra("password", password);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getPkList(int page, List<PkSquareItemBean> tList) {
        List<PkSquareItemBean> pkSquareItemBeans = sortByStatus(tList);
        // Only page 1 ends the refresh, picks the empty or content view and shows the start
        // button; every page then goes to setPageData.
        if (1 == page) {
            refreshLayout.finishRefresh();
            if (pkSquareItemBeans.size() == 0) {
                progressLayout.showEmpty(2131231353, getString(2131755815), "");
            } else {
                progressLayout.showContent();
            }
            tvStartPk.setVisibility(View.VISIBLE);
        }
        adapter.setPageData(page, pkSquareItemBeans);
    }

    /**
     * 按状态排序: 状态"0"在前, 状态"1"在后, 其他状态的项被移除
     */
    public List<PkSquareItemBean> sortByStatus(List<PkSquareItemBean> tList) {

        List<PkSquareItemBean> sortList = new ArrayList<>();
        List<PkSquareItemBean> conventionList = new ArrayList<>();

        // Example: items A, B, C, D with statuses "1", "0", "2", "0" come out as B and D with item
        // type 0, then A with type 1; C is dropped.
        for (PkSquareItemBean itemBean : tList) {

            switch (itemBean.getStatus()) {
                case "0":
                    itemBean.setItemType(0);
                    sortList.add(itemBean);
                    break;
                case "1":
                    itemBean.setItemType(1);
                    conventionList.add(itemBean);
                    break;
                default:
                    break;
            }

        }
        // The input list is cleared and refilled in place and then returned, so the caller's list
        // object holds the sorted result too.
        tList.clear();
        tList.addAll(sortList);
        tList.addAll(conventionList);
        return tList;
    }

    @Override
    public void acceptPk(PkInfoBean pkInfoBean, PkSquareItemBean itemBean) {
        // Without room info nothing is sent, but the screen still closes below.
        ChatRoom chatRoom = SalamRoomManager.getInstance().getRoomInfo();
        if (null != chatRoom) {
            PkOperationMessage message;
            // If the item belongs to another room, "current" is this room and user and "other" is
            // the item's side. If it belongs to this room, the roles swap and "current" is the
            // item's side.
            if (!itemBean.getUser_room().equals(SalamRoomManager.getInstance().getRoomId())) {
                message = new PkOperationMessage();
                message.setPk_id(itemBean.getPk_id())
                        .setStart_time(pkInfoBean.getStart_time())
                        .setEnd_time(pkInfoBean.getEnd_time())
                        .setGift_url(itemBean.getGift_url())
                        .setCurrent_room_id(chatRoom.getRoom_id())
                        .setCurrent_text_room(chatRoom.getText_room())
                        .setCurrent_room_number(chatRoom.getRoom_number())
                        .setCurrent_password(chatRoom.getPassword())
                        .setCurrent_user_id(UserUtils.getUserId())
                        .setCurrent_user_name(UserUtils.getUserName())
                        .setCurrent_user_avatar(UserUtils.getAvatar())
                        .setOther_room_id(itemBean.getUser_room())
                        .setOther_text_room(itemBean.getText_room())
                        .setOther_room_number(itemBean.getRoom_number())
                        .setOther_password(itemBean.getPassword())
                        .setOther_user_id(itemBean.getUser_id())
                        .setOther_user_name(itemBean.getNickname())
                        .setOther_user_avatar(itemBean.getAvatar());
            } else {
                message = new PkOperationMessage();
                message.setPk_id(itemBean.getPk_id())
                        .setStart_time(pkInfoBean.getStart_time())
                        .setEnd_time(pkInfoBean.getEnd_time())
                        .setGift_url(itemBean.getGift_url())
                        .setOther_room_id(chatRoom.getRoom_id())
                        .setOther_text_room(chatRoom.getText_room())
                        .setOther_room_number(chatRoom.getRoom_number())
                        .setOther_password(chatRoom.getPassword())
                        .setOther_user_id(UserUtils.getUserId())
                        .setOther_user_name(UserUtils.getUserName())
                        .setOther_user_avatar(UserUtils.getAvatar())
                        .setCurrent_room_id(itemBean.getUser_room())
                        .setCurrent_text_room(itemBean.getText_room())
                        .setCurrent_room_number(itemBean.getRoom_number())
                        .setCurrent_password(itemBean.getPassword())
                        .setCurrent_user_id(itemBean.getUser_id())
                        .setCurrent_user_name(itemBean.getNickname())
                        .setCurrent_user_avatar(itemBean.getAvatar());
            }
            // Sent into this room's own channel.
            SalamRoomManager.getInstance().sendMessage(RoomMessages.pkOperationJson(message));
            // For a cross-room PK, a mirrored message with the item's room as "current" goes to
            // that room's channel, so each room receives a copy in which "current" describes
            // itself.
            if (!itemBean.getUser_room().equals(SalamRoomManager.getInstance().getRoomId())) {
                message = new PkOperationMessage();
                message.setPk_id(itemBean.getPk_id())
                        .setStart_time(pkInfoBean.getStart_time())
                        .setEnd_time(pkInfoBean.getEnd_time())
                        .setGift_url(itemBean.getGift_url())
                        .setOther_room_id(chatRoom.getRoom_id())
                        .setOther_text_room(chatRoom.getText_room())
                        .setOther_room_number(chatRoom.getRoom_number())
                        .setOther_password(chatRoom.getPassword())
                        .setOther_user_id(UserUtils.getUserId())
                        .setOther_user_name(UserUtils.getUserName())
                        .setOther_user_avatar(UserUtils.getAvatar())
                        .setCurrent_room_id(itemBean.getUser_room())
                        .setCurrent_text_room(itemBean.getText_room())
                        .setCurrent_room_number(itemBean.getRoom_number())
                        .setCurrent_password(itemBean.getPassword())
                        .setCurrent_user_id(itemBean.getUser_id())
                        .setCurrent_user_name(itemBean.getNickname())
                        .setCurrent_user_avatar(itemBean.getAvatar());
                SalamRoomManager.getInstance().sendOtherChannelMessage(itemBean.getUser_room(), itemBean.getText_room(), RoomMessages.pkOperationJson(message));
            }

        }
        // Closes whether or not a message was sent.
        finish();
    }

    @Override
    public void showErrorWithStatus(String toastRes) {
        // The presenter's text is shown as it is.
        ToastUtils.showText(this, toastRes);
    }


    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        return new CommonToolbar.Builder()
                .setTitleTextColor(R.color.white)
                .setBackgroundColor(2131099745)
                .setBackButton(2131231470)
                .isDarkTheme(true)
                .setTitle(2131755822)
                .build(this);
    }
}
