/*
 * Lets the user change the settings of the room they are currently in: avatar, name, notice, tag,
 * tourist permissions, dice count, seat count, entry cost and password. initData takes the room
 * from SalamRoomManager and keeps it in the room field, and closes the screen when there is none.
 * Each edit calls the presenter with the room id, a numeric type code and a string value. The
 * presenter then answers through editSuccess, which uses the same code to update the manager's
 * room info, the local room and the matching view. Some codes also broadcast a room message.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baseuilib.SwitchButton;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.model.chatRoom.ChatRoonInfoEditLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomInfoEditPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomInfoEditContract;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.calvira.salam.view.salamRoom.view.ChatRoomDiceCountSetDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomPasswordSetDialog;
import com.calvira.salam.view.salamRoom.view.ChatRoomSeatNumSetDialog;
import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import org.devio.takephoto.model.TResult;

/**
 * Acts as the View of the room-info edit contract. Every request goes out through presenter, and
 * results come back through editSuccess, encryptWithCost or showErrorWithStatus.
 */
public class SalamRoomSettingActivity extends ModelTakePhotoActivity<ChatRoonInfoEditLogic, ChatRoomInfoEditPresenterImp> implements ChatRoomInfoEditContract.View {
    @BindView(R.id.ppChatRoomAvatar)
    ShapeImageView salamRoomAvatar;
    @BindView(R.id.ppChatRoomName)
    ItemLayout salamRoomName;
    @BindView(R.id.ppTouristBlackList)
    ItemLayout salamRoomBlackList;
    @BindView(R.id.ppTouristUpSeat)
    SwitchButton salamRoomTouristUpSeat;
    @BindView(R.id.ppTouristSendText)
    SwitchButton salamRoomTouristSendText;
    @BindView(R.id.ppTouristSendImg)
    SwitchButton salamRoomTouristSendImg;
    @BindView(R.id.ppChatRoomNotice)
    ItemLayout salamRoomNotice;
    @BindView(R.id.ppFistOnSeat)
    SwitchButton salamRoomFistOnSeta;

    @BindView(R.id.ppChatRoomType)
    ItemLayout salamRoomType;
    @BindView(R.id.diceCount)
    ItemLayout diceCount;

    @BindView(R.id.seatNumber)
    ItemLayout seatNumber;

    @BindView(R.id.memberCost)
    ItemLayout memberCost;

    /**
     * Room being edited, set once in initData. Every click handler and dialog reads its id,
     * password, password time and counts from here.
     */
    private ChatRoom room;


    /**
     * Shows one of two dialogs, chosen by whether the room has a password. With no password it
     * shows an input box whose confirm sets one (type 11). With a password, confirm opens
     * showPasswordSetDialog to change it, and cancel asks for confirmation before removing it
     * (type 12).
     */
    private void showPasswordManageDialog() {
        //加密房间信息

        View contentView = View.inflate(this, R.layout.fra_chat_room_password_manage_layoyt, null);

        final TextView timeTV = contentView.findViewById(R.id.time);

        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();

        builder.setContentView(contentView);

        builder.setBackgroundRes(R.drawable.pp_dialog_normal_bg);

        // An empty password means the room is not encrypted yet, so the custom input area, hidden
        // otherwise, is made visible.
        if (TextUtils.isEmpty(room.getPassword())) {

            contentView.findViewById(R.id.ppUserCustomTipsLayout).setVisibility(View.VISIBLE);

            final AppCompatEditText ppUserCustomTipsET = contentView.findViewById(R.id.ppUserCustomTipsET);
            //设置
            builder.setConfirmButton(getString(R.string.landen_mima), v -> {

                String password = ppUserCustomTipsET.getText().toString();

                if (null != presenter) {
                    // The entered text is sent untrimmed, and an empty string is not rejected
                    // here.
                    presenter.editInfo(room.getRoom_id(), 11, password);
                }

            });
            //取消
            builder.setCancelButton(R.string.cancel, v -> {
            });

        } else {

            //修改密码
            builder.setConfirmButton(getString(R.string.pp_chat_room_password_manage), v -> {

                showPasswordSetDialog();
            });
            //解除加密
            builder.setCancelButton(R.string.pp_chat_room_encrypt_release, v -> {

                // After the user confirms, the password is checked again. If it is already empty,
                // only the success toast is shown and no request is made.
                DialogUtils.showConfirmDialog(SalamRoomSettingActivity.this, getString(R.string.tip), getString(R.string.pp_chat_room_encrypt_release_tip), true, aBoolean -> {

                    if (TextUtils.isEmpty(room.getPassword())) {
                        //已经解除过了
                        ToastUtils.show(SalamRoomSettingActivity.this, R.string.string_chat_room_info_edit_success);

                    } else {

                        if (null != presenter) {
                            // An empty value with type 12 removes the password. editSuccess case
                            // 12 then clears it locally as well.
                            presenter.editInfo(room.getRoom_id(), 12, "");
                        }

                    }

                });
            });
        }

        // The popup is built before the date label is filled in. The label belongs to contentView,
        // so setting its text after build still shows in the popup.
        MvpPopup popup = builder.build(this);

        timeTV.setTextColor(ResourceCompat.getColorCompat(SalamRoomSettingActivity.this, R.color.colorGreyText));

        // getPassword_time is in Unix seconds, turned into a yyyy/MM/dd date and placed into the
        // tip string, which shows the user when encryption ends.
        timeTV.setText(StringFormatter.formatResourceWithLocale(R.string.pp_chat_room_password_set_tips,
                TimeUtils.formatUnixTime(String.valueOf(room.getPassword_time()), "yyyy/MM/dd")));

        popup.show();
    }

    /**
     * 加密房间信息
     */
    private void showPasswordSetDialog() {

        // When the dialog returns a new password, the same type 11 request is sent as in the
        // first-time setup path.
        ChatRoomPasswordSetDialog dialog = new ChatRoomPasswordSetDialog(this);

        dialog.setPasswordListener((ResultCallback<String>) password -> {
            if (null != presenter) {
                presenter.editInfo(room.getRoom_id(), 11, password);
            }
        });
        dialog.show();
    }

    /**
     * 付费加密房间
     */
    private void showEncryptWithCostDialog() {

        // Used when the room has no password or the paid period has run out. It collects a
        // password and sends it through encryptWithCost rather than editInfo. On success the
        // presenter calls back encryptWithCost on this view.
        View contentView = View.inflate(this, R.layout.fra_user_custom_tips_layout, null);

        final AppCompatEditText ppUserCustomTipsET = contentView.findViewById(R.id.ppUserCustomTipsET);

        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();

        builder.setContentView(contentView);

        builder.setBackgroundRes(R.drawable.pp_dialog_normal_bg);

        builder.setConfirmButton(getString(R.string.pp_chat_room_encrypt), v -> {

            String tips = ppUserCustomTipsET.getText().toString().trim();

            // Input is trimmed first, so a value made only of spaces counts as empty. The toast is
            // shown and the handler returns without sending anything.
            if (tips.isEmpty()) {
                ToastUtils.show(this, R.string.please_input_content);
                return;
            }

            if (null != presenter) {

                // Same type code 11 as a plain password change, but on a separate presenter call.
                presenter.encryptWithCost(room.getRoom_id(), 11, tips);
            }
        });

        builder.build(this).show();
    }

    /**
     * 设置进房费用
     */
    private void showMemberCostDialog() {

        // Collects the entry fee for the room as text. The trimmed string is sent as is, with type
        // 13, and editSuccess case 13 stores that same string.
        View contentView = View.inflate(this, R.layout.fra_member_cost_layout, null);

        final AppCompatEditText ppUserCustomTipsET = contentView.findViewById(R.id.ppUserCustomTipsET);

        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();

        builder.setContentView(contentView);

        builder.setBackgroundRes(R.drawable.pp_dialog_normal_bg);

        builder.setConfirmButton(getString(R.string.pp_commit), v -> {

            String tips = ppUserCustomTipsET.getText().toString().trim();

            // Blank or whitespace-only input stops here with a toast, and no request is made.
            if (tips.isEmpty()) {
                ToastUtils.show(this, "请输入金币数量");
                return;
            }

            if (null != presenter) {

                presenter.editInfo(room.getRoom_id(), 13, tips);

            }
        });

        builder.build(this).show();
    }

    /**
     * 编辑房间信息
     */
    private void showEditDialog(int type, String text, String hint) {

        // The type argument is passed straight through as the editInfo type when confirmed.
        // Callers use 2 for name and 3 for notice. The current value is placed in the box so the
        // user edits it instead of retyping it.
        View contentView = View.inflate(this, R.layout.fra_chat_room_info_edittext_layout, null);

        AppCompatEditText ppInputET = contentView.findViewById(R.id.ppUserCustomTipsET);
        //房间名称和公告需要设置字数限制
        if (type == 2) {
            // setFilters replaces the whole filter array, so names are limited to 24 characters
            // and notices to 100. Any other type gets no limit from this code.
            ppInputET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
        } else if (type == 3) {
            ppInputET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        }

        ppInputET.setHint(hint);
        // The hint shows only when the text is empty, for example when the room has no notice yet.
        ppInputET.setText(text);

        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();

        builder.setContentView(contentView);

        builder.setBackgroundRes(R.drawable.pp_dialog_normal_bg);

        // The raw, untrimmed text is sent, and an empty string goes through too.
        builder.setConfirmButton(R.string.tip, v -> presenter.editInfo(room.getRoom_id(), type, ppInputET.getText().toString()));

        MvpPopup popup = builder.build(SalamRoomSettingActivity.this);

        popup.show();

    }

    /**
     * Adds no extras. The screen gets all of its data from SalamRoomManager, so the caller must
     * already be in a room or the activity finishes at once.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SalamRoomSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Copies the room values into the views. The three tourist switches are only turned on here
     * when their value is 1. Other values such as 2 leave the switch in its layout default.
     */
    private void bindRoomInfo(ChatRoom room) {
        // 聊天室头像
        ImageLoader2.loadSquareImage(this, room.getRoom_avatar(), salamRoomAvatar);
        // 聊天室名称
        salamRoomName.setContent(room.getRoom_name());
        // 聊天室上下麦权限
        if (room.getSeat_auth() == 1) {
            salamRoomTouristUpSeat.setChecked(true);
        }
        // 聊天室对游客禁言权限
        if (room.getTextAuth() == 1) {
            salamRoomTouristSendText.setChecked(true);
        }
        // 聊天室对游客禁止发图权限
        if (room.getPicture_auth() == 1) {
            salamRoomTouristSendImg.setChecked(true);
        }
        salamRoomNotice.setContent(room.getRoom_report());

        // The finger-game flag comes from fingerGameOnSeat() as a boolean, so unlike the three
        // switches above it can be turned off here too.
        salamRoomFistOnSeta.setChecked(room.fingerGameOnSeat());

        salamRoomType.setContent(room.getTag_name());

        // Counts and cost are numbers in the room but are shown as text. For example, a dice count
        // of 3 is shown as "3".
        diceCount.setContent(String.valueOf(room.getDiceCount()));

        seatNumber.setContent(String.valueOf(room.getSeatNumber()));

        memberCost.setContent(String.valueOf(room.getMember_gold()));
    }

    /**
     * Fills room before any click can use it. Click handlers and switch listeners call
     * room.getRoom_id() without a null check, and they rely on finish() having run when room is
     * null.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // 如果已经在房间里，就拿房间的信息
        if (SalamRoomManager.getInstance().isInRoom()) {
            room = SalamRoomManager.getInstance().getRoomInfo();
        }
        // Covers both a user not in a room and a manager that is in a room but has no room info.
        if (room == null) {
            finish();
            return;
        }
        bindRoomInfo(room);
    }

    /**
     * Called with the picked image. Its compressed file path is sent with type 1, and editSuccess
     * case 1 later shows the returned content as the new avatar.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            // Any exception from reading the result or calling the presenter is caught and
            // dropped. In that case no request is sent and no message is shown.
            presenter.editAvatar(room.getRoom_id(), 1, result.getImage().getCompressPath());
        } catch (Exception e) {

        }
    }

    /**
     * Success callback for the paid encryption. It sets the new password and an end time 30 days
     * from now on both the manager's room info and the local room.
     */
    @Override
    public void encryptWithCost(String password) {

        ToastUtils.show(this, R.string.salam_vip_campboxs_pay_success);

        // 30 * 24 * 60 * 60 is 2,592,000 seconds, added to the current Unix seconds. For example,
        // 1,700,000,000 becomes 1,702,592,000, the value that onViewClicked later compares against
        // the current time.
        String pt = String.valueOf(TimeUtils.currentTimeMillis() / 1000 + 30 * 24 * 60 * 60);

        // The manager's room info is only touched while still in a room, because getRoomInfo()
        // would otherwise be dereferenced here.
        if (SalamRoomManager.getInstance().isInRoom()) {
            SalamRoomManager.getInstance().getRoomInfo().setPassword(password);
            SalamRoomManager.getInstance().getRoomInfo().setPassword_time(pt);
        }

        room.setPassword(password);
        room.setPassword_time(pt);
    }

    /**
     * Applies a confirmed change. type is the code sent with the request, and content is the value
     * the presenter passes back, either the sent value or a server-provided one. For codes 5 to
     * 10, content must be a numeric string, because it goes through Integer.valueOf.
     */
    @Override
    public void editSuccess(int type, String content) {
        ToastUtils.show(this, R.string.string_chat_room_info_edit_success);

        // Codes 1, 2, 3, 5 to 8 and 13 touch only one side. Codes 1 to 8 update the manager's room
        // info, while 13 updates only the local room. Codes 9 to 12 update the manager's room info
        // and the local room field.
        switch (type) {
            case 1:
                // 修改房间头像成功
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
                    SalamRoomManager.getInstance().getRoomInfo().setRoom_avatar(content);
                }
                ImageLoader2.loadSquareImage(this, content, salamRoomAvatar);
                break;
            case 2:
                // 修改房间名称成功
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
                    SalamRoomManager.getInstance().getRoomInfo().setRoom_name(content);
                }
                salamRoomName.setContent(content);
                break;
            case 3:
                // 修改房间公告成功
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
                    SalamRoomManager.getInstance().getRoomInfo().setRoom_report(content);
                }
                salamRoomNotice.setContent(content);
                break;

            case 5:
                // 更改房间游客上下麦权限成功
                // 更新信息并发送消息
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
                    // "1" and "2" match the values the seat-permission switch sends. The change is
                    // stored first and then broadcast to the room as info-change kind 1 with the
                    // same value.
                    SalamRoomManager.getInstance().getRoomInfo().setSeatAuth(Integer.valueOf(content));
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.infoChangeJson(1, Integer.valueOf(content)));
                }
                // Re-enables the switch that initView disabled when it was toggled. This callback
                // is the only place in this file that turns it back on.
                salamRoomTouristUpSeat.setEnabled(true);
                break;
            case 6:
                // 更改房间游客禁言权限成功
                // 更新信息并发送消息
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
                    SalamRoomManager.getInstance().getRoomInfo().setTextAuth(Integer.valueOf(content));
                    // Broadcast as info-change kind 2. Kinds 1 to 4 match codes 5 to 8 in order.
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.infoChangeJson(2, Integer.valueOf(content)));
                }
                salamRoomTouristSendText.setEnabled(true);
                break;
            case 7:
                // 更改房间禁止游客发图权限成功
                // 更新信息并发送消息
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
                    SalamRoomManager.getInstance().getRoomInfo().setPicture_auth(Integer.valueOf(content));
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.infoChangeJson(3, Integer.valueOf(content)));
                }
                salamRoomTouristSendImg.setEnabled(true);
                break;
            case 8:
                // 修改手指游戏上麦权限
                // 更新信息并发送消息
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
                    SalamRoomManager.getInstance().getRoomInfo().setFingerGameOnSeat(Integer.valueOf(content));
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.infoChangeJson(4, Integer.valueOf(content)));
                }
                salamRoomFistOnSeta.setEnabled(true);
                break;
            case 9:
                // 修改骰子个数
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
                    SalamRoomManager.getInstance().getRoomInfo().setDiceCount(Integer.valueOf(content));
                    // Dice count changes go out as a separate craps message carrying the new
                    // count, not as an info-change message.
                    SalamRoomManager.getInstance().sendMessage(RoomMessages.crapsJson(Integer.valueOf(content)));
                }
                diceCount.setContent(content);
                room.setDiceCount(Integer.valueOf(content));
                break;
            case 10:
                // 修改座位人数
                if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getRoomInfo() != null) {
                    // Seat-count changes are stored but not broadcast from here. The click handler
                    // only ever sends 5 or 10.
                    SalamRoomManager.getInstance().getRoomInfo().setSeatNumber(Integer.valueOf(content));
                }
                seatNumber.setContent(content);
                room.setSeatNumber(Integer.valueOf(content));
                break;
            case 11:
                // 房间加密
                if (SalamRoomManager.getInstance().isInRoom()) {
                    // Case 11 checks isInRoom instead of the null checks used above. It covers
                    // both a new password and a changed one.
                    SalamRoomManager.getInstance().getRoomInfo().setPassword(content);
                }
                room.setPassword(content);
                break;
            case 12:
                // 解除加密，直接修改
                if (SalamRoomManager.getInstance().isInRoom()) {
                    // The password becomes an empty string, not null. showPasswordManageDialog and
                    // the encrypt click treat that as an unencrypted room.
                    SalamRoomManager.getInstance().getRoomInfo().setPassword("");
                }

                room.setPassword("");
                break;
            case 13:
                // 修改密码进房费用

                room.setMember_gold(content);
                // Member gold is stored from the returned string, and the view shows it read back
                // through getMember_gold.
                memberCost.setContent(String.valueOf(room.getMember_gold()));

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acti_salam_room_setting;
    }

    /**
     * Handles results from screens opened for the tag and for name or notice text. Request codes
     * 4097, 4098 and 4099 must match the codes used to start those screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The tag result is handled before the null-data check, so it works even when the tag
        // screen returns no Intent. The new tag name is read from the manager's room info instead
        // of the result.
        if (requestCode == 4099 && resultCode == RESULT_OK) {
            salamRoomType.setContent(SalamRoomManager.getInstance().getRoomInfo().getTag_name());
        }

        // Name and notice results need the text extra, so nothing else happens without data.
        if (data == null) {
            return;
        }
        // A missing extra gives null, which is then sent as the name or notice value.
        String content = data.getStringExtra("chat_room_info_edit_content");
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            // 修改房间名称
            presenter.editInfo(room.getRoom_id(), 2, content);
        } else if (requestCode == 4098 && resultCode == RESULT_OK) {
            // 修改房间公告
            presenter.editInfo(room.getRoom_id(), 3, content);
        }
    }

    @Override
    public void showErrorWithStatus(String message) {
        ToastUtils.show(this, message);
    }

    /**
     * Binds the listed layout ids to this one handler. The switch below matches each case against
     * view.getId().
     */
    @OnClick(value = {
            R.id.ppChatRoomAvatarLayout,
            R.id.ppChatRoomNameLayout,
            R.id.ppChatRoomNoticeLayout,
            R.id.ppChatRoomBlackListLayout,
            R.id.ppChatRoomMemberListLayout,
            R.id.ppChatRoomTypeLayout,
            R.id.ppExitChatRoom,
            R.id.ppEncrypt,
            R.id.seatNumberLayout,
            R.id.diceCountLayout,
            R.id.memberCostLayout

    })
    public void onViewClicked(View view) {

        // Nothing is opened or sent once the user has left the room, because every branch relies
        // on the room being current.
        if (!SalamRoomManager.getInstance().isInRoom()) {
            return;
        }
        switch (view.getId()) {

            case R.id.salam_room_avatar:

                // 编辑房间头像
                PhotoPicker photoPicker = new PhotoPicker(getTakePhoto());
                // Opens the picker with 30 * 1024 (30720) and 600 by 600 as its arguments. The
                // chosen image comes back through takeSuccess.
                photoPicker.pick(30 * 1024, 600, 600);

                break;

            // Compares the current time in seconds with the stored end time. For example, with
            // password_time 1,000 and now 2,000 the paid dialog opens. With a future end time and
            // a non-empty password, the manage dialog opens.
            case R.id.ppEncrypt:

                // 加密
                if (TimeUtils.currentTimeMillis() / 1000 > room.getPassword_time() || TextUtils.isEmpty(room.getPassword())) {
                    //过期或者无密码
                    showEncryptWithCostDialog();

                } else {

                    //加密管理
                    showPasswordManageDialog();
                }

                break;
            case R.id.salam_room_name:
                // 编辑房间名称
                showEditDialog(2, room.getRoom_name(), getString(R.string.string_chat_room_name_hint));

                break;
            case R.id.salam_room_notice:
                // 编辑房间公告
                showEditDialog(3, room.getRoom_report(), getString(R.string.string_chat_room_notice_hint));
                break;
            case R.id.salam_room_type:

                // Request code 4099 is the one onActivityResult checks for the tag result.
                startActivityForResult(new Intent(this, SalamRoomTagSetActivity.class), 4099);

                break;
            case R.id.salam_room_black_list:

                startActivity(new Intent(this, SalamRoomBlackListActivity.class));
                // 房间黑名单
                break;
            case R.id.ppChatRoomMemberListLayout:

                startActivity(new Intent(this, SalamRoomMemberListActivity.class));
                // 房间成员列表
                break;
            case R.id.ppExitChatRoom:
                // 退出聊天室
                if (SalamRoomManager.getInstance().getUserController() != null) {
                    // Only asks the user controller to leave when one exists. Otherwise the click
                    // does nothing.
                    SalamRoomManager.getInstance().getUserController().exitRoom();
                }
                break;
            case R.id.dice_count:
                // Returns before a dialog is built if the room is missing.
                if (room == null) {
                    return;
                }
                ChatRoomDiceCountSetDialog crapsCountDialog = new ChatRoomDiceCountSetDialog(this);

                // The chosen count is sent as type 9. The dice view updates only after editSuccess
                // confirms it.
                crapsCountDialog.setCallback(count -> {
                    if (null != presenter) {
                        presenter.editInfo(room.getRoom_id(), 9, String.valueOf(count));
                    }
                });
                // Preselects the room's current count in the dialog.
                crapsCountDialog.selectCount(room.getDiceCount());
                break;

            case R.id.seat_number:
                if (room == null) {
                    return;
                }
                ChatRoomSeatNumSetDialog seatNumSetDialog = new ChatRoomSeatNumSetDialog(this);
                seatNumSetDialog.setSeatNumListener((ResultCallback<Integer>) count -> {
                    // Only 5 or 10 seats are sent. Any other value, for example 8, is dropped with
                    // no request and no message.
                    if (null != presenter && (count == 5 || count == 10)) {
                        presenter.editInfo(room.getRoom_id(), 10, String.valueOf(count));
                    }
                });
                seatNumSetDialog.setSeatNum(room.getSeatNumber());
                break;
            case R.id.member_cost:
                showMemberCostDialog();

                break;
        }
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {


        // 游客上下麦权限
        salamRoomTouristUpSeat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Disables the switch before sending, so it cannot be toggled again until editSuccess
            // re-enables it. Checked sends "1", unchecked sends "2".
            salamRoomTouristUpSeat.setEnabled(false);
            // Code 5 is handled in editSuccess as the tourist seat permission.
            presenter.editInfo(room.getRoom_id(), 5, isChecked ? "1" : "2");
        });
        // 游客禁言权限
        salamRoomTouristSendText.setOnCheckedChangeListener((v, isChecked) -> {
            salamRoomTouristSendText.setEnabled(false);
            // Code 6, with the same "1"/"2" values, updates the text permission and broadcasts
            // info-change kind 2.
            presenter.editInfo(room.getRoom_id(), 6, isChecked ? "1" : "2");
        });
        // 游客禁止发图权限
        salamRoomTouristSendImg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            salamRoomTouristSendImg.setEnabled(false);
            // Code 7 carries the picture permission, broadcast as kind 3.
            presenter.editInfo(room.getRoom_id(), 7, isChecked ? "1" : "2");
        });
        salamRoomFistOnSeta.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Follows the same disable-then-send pattern with code 8. On success editSuccess
            // stores the value through setFingerGameOnSeat and broadcasts kind 4.
            salamRoomFistOnSeta.setEnabled(false);
            presenter.editInfo(room.getRoom_id(), 8, isChecked ? "1" : "2");
        });
    }

    @Override
    protected CommonToolbar getToolbar() {
        // Sets the inherited floatEnabled flag to false while building the toolbar, then returns a
        // light toolbar with grey title text on a white background.
        floatEnabled = false;
        return new CommonToolbar.Builder()
                .setTitleTextColor(R.color.colorGreyText)
                .setBackgroundColor(R.color.white)
                .setBackButton(R.drawable.pp_back_black)
                .isDarkTheme(false)
                .setTitle(R.string.string_chat_room_setting)
                .build(this);
    }

}
