/*
 * Bottom popup that shows the current room's profile (avatar, name, number, level with an
 * experience bar, member and follower counts) and actions that depend on the user's role: follow
 * or unfollow, join or leave membership, room settings, level upgrade, pinning and a super-admin
 * menu. initViews and show each read the role and room from the SalamRoomManager singleton. show
 * also asks the presenter to reload the room, and getChatRoomInfo then replaces chatRoom and
 * rebinds the views through bindRoom. The callbacks attention, toMember and giveUpRole write each
 * change to both this dialog and the shared manager state.
 */
package com.calvira.salam.view.salamRoom.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.model.chatRoom.ChatRoomDetailDialogLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomDetailDialogPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomDetailDialogContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.main.activity_new.UserLevelUpgradeActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.view.salamRoom.activity.SalamRoomSettingActivity;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lormevan.base.base.BaseView;

import com.calvira.salam.common.utils.ToastUtils;

import java.util.Objects;

/**
 * Presenter-backed popup; the presenter reaches it through the ChatRoomDetailDialogContract.View
 * methods below.
 */
public class ChatRoomDetailDialog
        extends MvpPopup<ChatRoomDetailDialogLogic, ChatRoomDetailDialogPresenterImp>
        implements ChatRoomDetailDialogContract.View {

    //房间成员权限
    private MemberRole role = MemberRole.TOURIST;

    /**
     * The view fields below are set by ChatRoomDetailDialog_ViewBinding when ButterKnife.bind runs
     * in initViews, and unbind sets them back to null.
     */
    ImageView salamRoomReport;

    ShapeImageView salamRoomAvatar;//房间头像

    TextView salamRoomName;//房间名称

    AppCompatTextView salamRoomLv;//房间等级

    TextView roomNumber;//靓号

    TextView roomMemberNumber;//成员数

    TextView roomConcernNumber;//关注数

    ProgressBar progressbar;//房间等级经验

    TextView roomExp;//房间当前等级经验


    TextView roomExpHelp; // 等级对照表


    TextView salamRoomFollow;//关注

    TextView salamRoomToMember;//设为成员

    ImageView salamRoomSet;//房间设置


    TextView tvLevelStart;
    TextView tvLevelEnd;

    TextView roomTick;

    TextView roomBanned;

    TextView mBtnUpgradle;
    /**
     * Room being shown. It is first taken from SalamRoomManager, then replaced by the fresh copy
     * in getChatRoomInfo; while it is null, bindRoom does nothing.
     */
    private ChatRoom chatRoom;

    public ChatRoomDetailDialog(Context context) {
        super(context);
        keepPresenter = true;
    }

    @Override
    protected void initViews() {
        // Inflates the layout into the popup's content container and binds the view fields; every
        // view access below depends on this running first.
        ButterKnife.bind(this, LayoutInflater.from(context2).inflate(R.layout.dialog_chat_room_detail, contentContainer));
        // If the manager or its config is missing, role stays TOURIST, chatRoom stays null and no
        // click handler is set here.
        if (SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().getChatRoomConfig() != null) {
            role = SalamRoomManager.getInstance().getChatRoomConfig().getRole();
            chatRoom = SalamRoomManager.getInstance().getRoomInfo();
            // Without room info the layout keeps its defaults; bindRoom in initListeners also
            // returns early on null.
            if (chatRoom == null) return;

            //游客
            if (role == MemberRole.TOURIST) {
                // All three role branches hide salamRoomToMember here; the tourist and member
                // branches also preset its label and top icon.
                salamRoomToMember.setText(context2.getString(R.string.set_as_room_guest));
                salamRoomToMember.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_set_room_guest), null, null);
                salamRoomToMember.setVisibility(View.GONE);
            } else if (role == MemberRole.CREATOR || role == MemberRole.SUPER_ADMIN) {//房间创建者或超管
                salamRoomToMember.setVisibility(View.GONE);
            } else {//成员
                salamRoomToMember.setVisibility(View.GONE);
                salamRoomToMember.setText(context2.getString(R.string.set_as_room_member));
                salamRoomToMember.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_set_room_member), null, null);
            }
            // Counts as creator by role or when the room's getCreater id equals the logged-in user
            // id. In that case the settings icon replaces the follow and report buttons.
            if (role == MemberRole.CREATOR || chatRoom.getCreater().equals(UserUtils.getUserId())) {
                salamRoomFollow.setVisibility(View.GONE);
                salamRoomSet.setVisibility(View.VISIBLE);
                salamRoomReport.setVisibility(View.GONE);
                salamRoomSet.setOnClickListener(view -> {
                    SalamRoomSettingActivity.start(context2);
                });
            } else {
                salamRoomSet.setVisibility(View.GONE);
                salamRoomFollow.setVisibility(View.VISIBLE);
                // is_follow 1 means followed, so the button offers unfollow; any other value
                // offers follow. bindRoom and attention use the same mapping.
                if (chatRoom.getIs_follow() == 1) {//已关注
                    salamRoomFollow.setText(R.string.chatRoom_unAttention);
                    salamRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_un_attention), null, null);
                } else {//未关注
                    salamRoomFollow.setText(R.string.salam_room_follow);
                    salamRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_attention), null, null);
                }
            }
            // Underlined link that opens the level table for this room id.
            SpanUtils.setUnderline(roomExpHelp);
            roomExpHelp.setOnClickListener(view->{
                Navigator.openRoomLevel(context2,chatRoom.getRoom_id());
            });

            // Opens the level upgrade screen and passes the room id under the extra key is_room.
            mBtnUpgradle.setOnClickListener(v -> {
                Intent intent = new Intent(context2, UserLevelUpgradeActivity.class);
                intent.putExtra("is_room", chatRoom.getRoom_id());
                context2.startActivity(intent);
            });
        }
    }


    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initParams() {
        // Dimmed backdrop colour, and bottom gravity set on both the popup config and the popup
        // itself.
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.mask_color_2);
        this.config.gravity = Gravity.BOTTOM;
        this.gravity = Gravity.BOTTOM;
    }


    @Override
    protected void initListeners() {
        // Fills the views from the chatRoom read in initViews; nothing is filled when it is null.
        bindRoom(chatRoom);
        //超管，显示封解房间按钮
        if (role == MemberRole.SUPER_ADMIN) {
            // Only super admins see this button, and it opens the user controller's menu when one
            // exists.
            roomBanned.setVisibility(View.VISIBLE);
            roomBanned.setOnClickListener(v -> {
                if (SalamRoomManager.getInstance().getUserController() != null) {
                    SalamRoomManager.getInstance().getUserController().onMenuOpen();
                }
            });
        } else {
            roomBanned.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the room fields into the views and installs the follow, membership and report
     * handlers. It is called with the manager's copy from initListeners and with the fresh copy
     * from getChatRoomInfo. setOnClickListener replaces any earlier listener, so repeated calls do
     * not stack handlers.
     */
    private void bindRoom(ChatRoom chatRoom) {
        if (chatRoom == null) return;
        //头像
        ImageLoader2.with(context2).load(chatRoom.getRoom_avatar()).into(salamRoomAvatar);
        //房间名称
        salamRoomName.setText(chatRoom.getRoom_name());
        roomNumber.setText(StringFormatter.formatResourceWithLocale(R.string.room__number, chatRoom.getRoom_number()));
        ///房间等级
        salamRoomLv.setText(StringFormatter.formatResourceWithLocale(R.string.room_lv, chatRoom.getRoom_level()));
        //点击关注/取消关注
        salamRoomFollow.setOnClickListener(v -> {
            // Toggle request: sends type 2 when already followed (is_follow 1) and 1 otherwise;
            // attention(type) treats 1 as followed.
            if (presenter != null)
                presenter.roomAttention(chatRoom.getRoom_id(), chatRoom.getIs_follow() == 1 ? 2 : 1);
        });
        //设为成员
        salamRoomToMember.setOnClickListener(v -> {
            // Logged on every tap, before the user confirms anything.
            AnalyticsManager.getInstance().trackEvent("SC_Room_To_Be_Member_Click", null);
            ResultCallback<String> callback;
            String title;
            String content;
            // The role field is read at tap time. A tourist confirms joining, with the
            // getMember_gold fee in the text; any other role confirms giving up its role. After
            // toMember or giveUpRole, the next tap shows the other prompt.
            if (role == MemberRole.TOURIST) {
                title = context2.getString(R.string.room_tips);
                content = StringFormatter.formatResourceWithLocale(R.string.apply_room_member, chatRoom.getMember_gold());
                callback = r -> {
                    if (presenter != null) presenter.toMember(chatRoom.getRoom_id());
                };
            } else {
                title = context2.getString(R.string.room_tips);
                content = context2.getString(R.string.set_member_to_guest);
                callback = r -> {
                    if (presenter != null) presenter.giveUpRole(chatRoom.getRoom_id());
                };
            }
            DialogUtils.showTipsDialog(context2, title, content, true, callback);
        });
        //房间号
        roomNumber.setText(StringFormatter.formatResourceWithLocale(R.string.room__number, chatRoom.getRoom_number()));
        ///房间等级
        salamRoomLv.setText(StringFormatter.formatResourceWithLocale(R.string.room_lv, chatRoom.getRoom_level()));

        // The ends of the progress bar show the current level and the next one. Room level is a
        // numeric string, so "4" puts 4 and 5 into the room_lv format.
        tvLevelStart.setText(StringFormatter.formatResourceWithLocale(R.string.room_lv, chatRoom.getRoom_level()));
        tvLevelEnd.setText(StringFormatter.formatResourceWithLocale(R.string.room_lv, Integer.parseInt(chatRoom.getRoom_level()) + 1).toString());
        //房间经验
        if (!TextUtils.isEmpty(chatRoom.getExperience())) {
            // Percentage toward the next level, truncated to an int: experience "150" and max
            // "200" give 0.75 * 100 = 75.
            int exp = (int) ((Double.valueOf(chatRoom.getExperience()) / Double.valueOf(chatRoom.getMax())) * 100);
            progressbar.setProgress(exp);
            roomExp.setText(StringFormatter.formatResourceWithLocale(R.string.exp_all, chatRoom.getExperience(), chatRoom.getMax()));
        }
        //房间成员数
        roomMemberNumber.setText(StringFormatter.formatResourceWithLocale(R.string.chat_room_number_of_members, chatRoom.getMember_number()));
        //关注数
        roomConcernNumber.setText(StringFormatter.formatResourceWithLocale(R.string.number_of_concerns, chatRoom.getFollow_number()));
        //房间举报
        salamRoomReport.setOnClickListener(v -> {

            // Shows the notice that the feature is unavailable 200 ms after the tap rather than at
            // once.
            v.postDelayed(() -> {
                DialogUtils.showTipsDialog(context2, context2.getString(R.string.room_tips), context2.getString(R.string.can_not_use), false, null);
            }, 200);

        });
        // The upgrade button is VISIBLE only when the creator id equals the user id. Everyone else
        // gets INVISIBLE, which keeps its space, and a refreshed follow label.
        if (!chatRoom.getCreater().equals(UserUtils.getUserId())) {
            //显示关注相关
            if (chatRoom.getIs_follow() == 1) {//已关注
                salamRoomFollow.setText(R.string.chatRoom_unAttention);
                salamRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_un_attention), null, null);
            } else {//未关注
                salamRoomFollow.setText(R.string.salam_room_follow);
                salamRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_attention), null, null);
            }
            mBtnUpgradle.setVisibility(View.INVISIBLE);

        } else {
            mBtnUpgradle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // The popup appears before the role and room are read again, so it shows the earlier
        // content until getChatRoomInfo rebinds it.
        super.show();
        role = SalamRoomManager.getInstance().getChatRoomConfig().getRole();
        chatRoom = SalamRoomManager.getInstance().getRoomInfo();
        if (chatRoom == null) return;
        //游客
        if (role == MemberRole.TOURIST) {
            // The tourist and member branches only refresh the label and icon and leave visibility
            // as it was; creators and super admins get the button hidden.
            salamRoomToMember.setText(context2.getString(R.string.set_as_room_guest));
            salamRoomToMember.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_set_room_guest), null, null);
        } else if (role == MemberRole.CREATOR || role == MemberRole.SUPER_ADMIN) {//房间创建者或超管
            salamRoomToMember.setVisibility(View.GONE);
        } else {//成员
            salamRoomToMember.setText(context2.getString(R.string.set_as_room_member));
            salamRoomToMember.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_set_room_member), null, null);
        }
        // Requests a fresh room record, which comes back through getChatRoomInfo below.
        if (presenter != null) presenter.getChatRoomInfo(chatRoom.getRoom_id());
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(context2, msg);
    }

    @Override
    public void getChatRoomInfo(ChatRoom result) {
        // The fresh copy is stored first so that attention and toStickRoom read it.
        chatRoom = result;
        bindRoom(result);
        // The pin handler is installed only here, so it exists only after a fresh load. End time
        // is a Unix time in seconds. If it has passed, the user is asked to pin now; otherwise the
        // user is told to wait until that time. Both confirmations request toStickRoom with 2, and
        // the detail popup closes right after either dialog opens.
        roomTick.setOnClickListener(v -> {
            if (TimeUtils.currentTimeMillis() / 1000 > Long.valueOf(result.getEnd_time())) {
                String currentTime = TimeUtils.formatUnixTime(String.valueOf((TimeUtils.currentTimeMillis() / 1000) + 60 * 60 * 2), "yyyy/MM/dd HH:mm");
                DialogUtils.showTipsDialog(context2, context2.getString(R.string.room_tips), context2.getString(R.string.Now_content), true, r -> {
                    if (presenter != null) presenter.toStickRoom(result.getRoom_id(), 2);
                });
            } else {
                String time = TimeUtils.formatUnixTime(result.getEnd_time(), "yyyy/MM/dd HH:mm");
                DialogUtils.showTipsDialog(context2, context2.getString(R.string.tip), StringFormatter.formatResourceWithLocale(R.string.Please_tick_after, time), false, r -> {
                    if (presenter != null) presenter.toStickRoom(result.getRoom_id(), 2);
                });
            }
            if (isShowing()) dismiss();
        });
    }

    @Override
    public void attention(int type) {
        // Updates both this dialog's copy and the manager's shared room record.
        chatRoom.setIs_follow(type);
        SalamRoomManager.getInstance().getRoomInfo().setIs_follow(type);
        if (type == 1) {//关注
            salamRoomFollow.setText(R.string.chatRoom_unAttention);
            salamRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_un_attention), null, null);
        } else {//取消关注
            salamRoomFollow.setText(R.string.salam_room_follow);
            salamRoomFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_attention), null, null);
        }
        // When the host is the room activity, that activity's own follow button is hidden once the
        // room is followed and shown again otherwise.
        if (context2 instanceof SalamRoomActivity) {
            ((SalamRoomActivity) context2).getSalamRoomAttention().setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        }
        // Logs the new type as a string, for example "1" after following.
        EventParams params = AnalyticsManager.getInstance().newParams();
        params.putString("is_follow", String.valueOf(type));
        AnalyticsManager.getInstance().trackEvent("SC_Room_Follow_Status_Change", params.toBundle());

    }

    @Override
    public void giveUpRole() {
        // After leaving the role, the button offers joining again.
        salamRoomToMember.setText(context2.getString(R.string.set_as_room_guest));
        salamRoomToMember.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_set_room_guest), null, null);
        // Writes the role to the config and recomputes permissions for the host; the cast requires
        // context2 to be an Activity.
        if (SalamRoomManager.getInstance() != null) {
            SalamRoomManager.getInstance().getChatRoomConfig().setRole(MemberRole.TOURIST);
            SalamRoomManager.getInstance().changePermission(MemberRole.TOURIST, (Activity) context2);
        }
        // role is read again from the config, so the next membership tap takes the tourist branch.
        role = Objects.requireNonNull(SalamRoomManager.getInstance()).getChatRoomConfig().getRole();
        ToastUtils.show(context2, R.string.set_successfully);
    }

    @Override
    public void toMember() {
        // Same as giveUpRole but with MEMBER, so the next membership tap asks to give the role up.
        salamRoomToMember.setText(context2.getString(R.string.set_as_room_member));
        salamRoomToMember.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context2, R.drawable.selector_set_room_member), null, null);
        if (SalamRoomManager.getInstance() != null) {
            SalamRoomManager.getInstance().getChatRoomConfig().setRole(MemberRole.MEMBER);
            SalamRoomManager.getInstance().changePermission(MemberRole.MEMBER, (Activity) context2);
        }
        role = Objects.requireNonNull(SalamRoomManager.getInstance()).getChatRoomConfig().getRole();
        ToastUtils.show(context2, R.string.set_successfully);
    }

    @Override
    public void toStickRoom(int time) {
        if (chatRoom != null) {
            // End of the pin: the later of the stored end time and now, plus time hours. With time
            // 2 and an end already past, the result is now + 7200 s; with an end 3600 s ahead, it
            // is end + 7200 s.
            long endTime = Long.valueOf(chatRoom.getEnd_time());
            long currentTime = (TimeUtils.currentTimeMillis() / 1000);
            if (endTime > currentTime) currentTime = endTime;
            String stickTime = TimeUtils.formatUnixTime(String.valueOf((currentTime + time * 60 * 60)), "yyyy/MM/dd HH:mm");
            DialogUtils.showTipsDialog(context2, context2.getString(R.string.room_tips), context2.getString(R.string.tick_success, stickTime), false, null);
        }

    }
}
