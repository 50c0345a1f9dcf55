/*
 * Bottom-anchored popup card that shows one room user's profile and the seat and moderation
 * actions the viewer may take on them. A caller builds a RoomUserState, passes it to bindState,
 * sets a SeatActionListener and calls show. show asks the presenter for fresh user data, backpack
 * decorations and the user's room type, and the presenter callbacks (getUserData, onBackPacket,
 * getRoomUserType, followResult) refill the views and can re-run the permission logic. Button
 * visibility is worked out from the shared userState by showActionsForState and applyPermissions,
 * which also set canKick. Taps either call the presenter (follow), open the profile screen
 * (avatar), or dismiss the card and pass a MenuItem2, the user as a ChatRoomUser and the seat
 * index to the listener.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;
import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GiftWall;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.room.control.MemberRole;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.presenter.mine.impl.UserDetailsPagePresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserDetailsPageContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间 用户卡片弹窗
 */
public class RoomUserCardView extends com.calvira.salam.view.common.wedget.dialog2.MvpPopup<UserDetailsPageLogic, UserDetailsPagePresenterImp>
        implements UserDetailsPageContract.View, View.OnClickListener {

    private CircleImageView avatarImage;
    private TextView nicknameText, userNoText, familyNameText, experienceText, packetNameText;
    private TextView followButton;
    private ImageView propIcon, roleIcon;

    private ImageView reportButton;
    private SVGAImageView propSvgaView;
    private ImageView upSeatButton;
    private ImageView downSeatButton;

    private ImageView kickButton;
    private ImageView inviteButton;
    private ImageView kickFromSeatButton;
    private ImageView memberControlButton;
    private ImageView micButton;
    private LinearLayout seatInfoLayout;
    private LinearLayout adminLayout;
    /**
     * Glide request manager created from the popup's context in the constructor; it loads the
     * avatar and the static prop image.
     */
    private RequestManager imageLoader;
    /**
     * Receives every seat and moderation action chosen on the card; onClick ignores all taps while
     * it is null.
     */
    private SeatActionListener listener;
    /**
     * Reset to false at the start of each showActionsForState and set to true only by the manager
     * and permission branches; its final value is passed to updateButtons.
     */
    private boolean canKick = false;//是否可以踢人
    /**
     * Current target and viewer context; bindState replaces it, while getUserData and
     * getRoomUserType change its user and userType in place.
     */
    private RoomUserState userState;
    private RelativeLayout cardContainer;

    /**
     * imageLoader is still null while super(context) runs and is assigned only after it returns.
     */
    public RoomUserCardView(Context context) {
        super(context);
        imageLoader = ImageLoader2.with(context);

    }

    /**
     * Callback through which the card reports the chosen action, the target converted by
     * RoomUserState.toChatRoomUser, and the seat index stored in that state.
     */
    public interface SeatActionListener {
        void onSeatAction(MenuItem2 item, ChatRoomUser chatRoomUser, int seatIndex);
    }

    /**
     * Maps the room user type sent by the presenter to a badge: types 3 and 4 each get their own
     * drawable, and any other value leaves resId at 0, which hides the icon.
     */
    private void updateRoleIcon(int role) {
        int resId = 0;
        switch (role) {
            case 3:
                resId = 2131231173;
                break;
            case 4:
                resId = 2131231187;
                break;
        }
        if (resId == 0) {
            roleIcon.setVisibility(View.GONE);
        } else {
            roleIcon.setVisibility(View.VISIBLE);
            roleIcon.setImageResource(resId);
        }
    }

    /**
     * Fills the profile fields from a User. bindState passes true so the avatar is loaded;
     * getUserData passes false so refreshed data does not reload the avatar already shown. The
     * follow button's label and top drawable follow getIs_follow, using the same pairs as
     * followResult.
     */
    private void bindUser(User user, boolean isInitAvatar) {
        if (isInitAvatar) {
            imageLoader.load(user.getAvatar()).into(avatarImage);
        }
        nicknameText.setText(user.getNickname());
        UserUtils.setRightBadge(nicknameText, Integer.valueOf(user.getSex()));

        // The user number is inserted into a localized format string resource.
        userNoText.setText(StringFormatter.formatResourceWithLocale(2131755187, new Object[]{user.getUser_no()}));
        VipUtils.setNiceNumber(userNoText, user.isNiceNumber());

        if (user.getIs_follow()) {
            followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context, 2131231178), null, null);
            followButton.setText(2131756258);
        } else {
            followButton.setText(2131755526);
            followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(context, 2131231277), null, null);
        }

        // An empty family name hides the family row instead of showing a blank label.
        if (!user.getFamily_name().isEmpty()) {
            familyNameText.setVisibility(View.VISIBLE);
            familyNameText.setText(user.getFamily_name());
        } else {
            familyNameText.setVisibility(View.GONE);
        }

        VipUtils.setExperience(experienceText, "", user.getExperience());
        VipUtils.setMedals(packetNameText, user.getMedals());
    }

    /**
     * Chooses the action buttons for the current userState. When isInRoom is true, only the
     * manager branch acts: it allows kicking and shows the admin panel, down-seat and mic buttons
     * while hiding report. When isInRoom is false, the role rules in applyPermissions decide and
     * the seat-info panel is shown. Apart from hiding report and kick, it only turns views on, so
     * previously shown buttons stay visible unless hideAllActions ran first.
     */
    private void showActionsForState() {
        this.canKick = false;
        // With no state nothing is shown, and canKick has already been reset to false.
        if (userState == null) {
            return;
        }
        if (userState.isInRoom()) {
            //我在房间内
            if (userState.isManager()) {
                canKick = true;
                adminLayout.setVisibility(View.VISIBLE);
                downSeatButton.setVisibility(View.VISIBLE);

                //需要设置麦克风状态
                micButton.setVisibility(View.VISIBLE);
                // The mic icon follows the current mic state; onClick reads the same flag to
                // choose CLOSE_MIC or OPEN_MIC.
                micButton.setImageDrawable(ResourceCompat.getDrawableCompat(context, userState.isMicOpen() ? 2131231216 : 2131231223));
                reportButton.setVisibility(View.GONE);
            }
        } else {
            //我在房间外
            applyPermissions(userState.getRole());
            seatInfoLayout.setVisibility(View.VISIBLE);

        }

        // Hides kick whenever VipUtils reports at least 5 VIP days for the target, overriding any
        // branch above that showed it; canKick is left as it was.
        if (VipUtils.getVipDays(this.userState.getUser().getVip(), this.userState.getUser().getVip_time()) >= 5) {
            kickButton.setVisibility(View.GONE);
        }
    }

    /**
     * 根据身份显示管理按钮
     */
    private void applyPermissions(MemberRole role) {
        // Tourist and member viewers only get the admin panel hidden, because none of the later
        // branches match their roles.
        if (role == MemberRole.TOURIST || role == MemberRole.MEMBER) {
            adminLayout.setVisibility(View.GONE);
        }


        // For admin, creator and super admin, kicking requires the viewer's role level to be
        // strictly greater than the target's userType: with a level of 3, a userType of 2 shows
        // kick and member control, while a userType of 3 hides the admin panel.
        if (role == MemberRole.ADMIN || role == MemberRole.CREATOR || role == MemberRole.SUPER_ADMIN) {
            // 自己等级大于被踢人才能踢
            if (role.getLevel() > userState.getUserType()) {
                this.canKick = true;
                adminLayout.setVisibility(View.VISIBLE);
                kickButton.setVisibility(View.VISIBLE);
                memberControlButton.setVisibility(View.VISIBLE);
            } else {
                this.canKick = false;
                adminLayout.setVisibility(View.GONE);
            }

            // The target's manager flag chooses between seat controls: a manager target gets the
            // mic button (only while the mic is open) and kick-from-seat, any other target gets
            // invite-to-seat.
            if (userState.isManager()) {
                if (userState.isMicOpen()) {
                    micButton.setVisibility(View.VISIBLE);
                    micButton.setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231216));
                }

                // 管理员点击管理员, 不是房主, 怎不能操作麦位
                if (role == MemberRole.ADMIN && userState.getUserType() >= MemberRole.ADMIN.getLevel()) {
                    //被踢下麦
                    kickFromSeatButton.setVisibility(View.GONE);
                    // An admin viewer facing a target whose userType is at least the admin level
                    // loses both kick-from-seat and the mic button, even if the mic was shown just
                    // above.
                    micButton.setVisibility(View.GONE);
                } else {
                    //被踢下麦
                    kickFromSeatButton.setVisibility(View.VISIBLE);
                }

            } else {
                //邀请上麦
                inviteButton.setVisibility(View.VISIBLE);
            }
        }
        // A super admin who created the room currently joined, checked by comparing
        // SalamRoomManager's room creator with the logged-in user id, gets kick and member control
        // whatever the level comparison gave, plus the same seat controls. The null and isInRoom
        // checks run first, so getRoomInfo is only read while in a room.
        if (role == MemberRole.SUPER_ADMIN
                && SalamRoomManager.getInstance() != null && SalamRoomManager.getInstance().isInRoom()
                && SalamRoomManager.getInstance().getRoomInfo().getCreater().equals(UserUtils.getUserId())) {
            memberControlButton.setVisibility(View.VISIBLE);
            adminLayout.setVisibility(View.VISIBLE);
            this.canKick = true;
            kickButton.setVisibility(View.VISIBLE);
            if (userState.isManager()) {
                if (userState.isMicOpen()) {
                    micButton.setVisibility(View.VISIBLE);
                    micButton.setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231216));
                }
                kickFromSeatButton.setVisibility(View.VISIBLE);
            } else {
                inviteButton.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Assigns the fixed icon of each action button, picks the mic icon from isMicOpen, and resets
     * the card container's top margin to 0. Visibility is left as showActionsForState set it.
     */
    private void updateButtons(int vip, long vip_time, boolean inRoom, boolean manager) {
        long currtTime = TimeUtils.currentTimeSeconds();
        boolean isVip = vip_time >= currtTime;

        reportButton.setImageResource(2131231205);

        // The cast requires cardContainer's parent to be a ConstraintLayout; any other parent type
        // throws ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardContainer.getLayoutParams();

        memberControlButton.setImageResource(2131231214);
        micButton.setImageResource(userState.isMicOpen() ? 2131231216 : 2131231223);
        upSeatButton.setImageResource(2131231225);
        downSeatButton.setImageResource(2131231221);
        kickButton.setImageResource(2131231218);
        inviteButton.setImageResource(2131231225);
        kickFromSeatButton.setImageResource(2131231221);
        layoutParams.topMargin = 0;
        cardContainer.setLayoutParams(layoutParams);
    }

    /**
     * Until this is called, onClick returns before acting on any tap.
     */
    public void setListener(SeatActionListener listener) {
        this.listener = listener;
    }

    /**
     * Reset all buttons to hidden first: showActionsForState and applyPermissions mostly only switch
     * views on, so a reused card would otherwise keep buttons from the previous user. The state
     * must be assigned before showActionsForState, which reads it, and updateButtons runs last because
     * canKick is only settled by showActionsForState.
     */
    public void bindState(RoomUserState state) {
        //每次需要重置
        hideAllActions();
        this.userState = state;
        showActionsForState();
        // true loads the avatar from the state's user; getUserData later refreshes the text but
        // keeps this image.
        bindUser(state.getUser(), true);
        updateButtons(state.getUser().getVip(), state.getUser().getVip_time(), state.isInRoom(), canKick);

        //展示插件 这里设置为空, 然后让它去请求网络
        if (propIcon != null) {
            propIcon.setImageDrawable(null);
        }
    }

    /**
     * Hides every conditional action view and the role badge; report, follow and gift are not
     * included.
     */
    private void hideAllActions() {
        seatInfoLayout.setVisibility(View.GONE);
        adminLayout.setVisibility(View.GONE);
        memberControlButton.setVisibility(View.GONE);
        micButton.setVisibility(View.GONE);
        upSeatButton.setVisibility(View.GONE);
        downSeatButton.setVisibility(View.GONE);
        kickButton.setVisibility(View.GONE);
        inviteButton.setVisibility(View.GONE);
        kickFromSeatButton.setVisibility(View.GONE);
        roleIcon.setVisibility(View.GONE);
    }

    /**
     * No-op: action results do not change the card.
     */
    @Override
    public void actionSuccess(int actionCode, String message) {

    }

    /**
     * Applies the presenter's follow result: false restores the follow label and icon, and true
     * switches to the followed label and icon and shows a toast. Writing 1 or 0 into the local
     * user makes the next follow tap in onClick send the opposite request.
     */
    @Override
    public void followResult(boolean statu) {
        if (!statu) {
            followButton.setText(2131755526);
            followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    ResourceCompat.getDrawableCompat(context, 2131231277), null, null);
        } else {
            followButton.setText(2131756258);
            followButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    ResourceCompat.getDrawableCompat(context, 2131231178), null, null);
            ToastUtils.show(context, 2131755528);
        }

        // 更新本地用户数据
        if (userState != null && userState.getUser() != null) {
            userState.getUser().setIs_follow(statu ? 1 : 0);
        }
    }

    /**
     * Receives the room user type requested in show. The badge is always updated, but the buttons
     * are recomputed only when the type differs from userState's, since applyPermissions compares
     * role levels against it. It reads userState without a null check, so bindState must have run.
     */
    @Override
    public void getRoomUserType(int userType) {
        updateRoleIcon(userType);
        if (userState.getUserType() != userType) {
            userState.setUserType(userType);
            showActionsForState();
            updateButtons(userState.getUser().getVip(), userState.getUser().getVip_time(), userState.isInRoom(), canKick);
        }
    }

    @Override
    public void getUserData(User user) {
        // The fetched user replaces the state's user, so toChatRoomUser and later taps use the
        // server data.
        if (userState != null) {
            userState.setUser(user);
        }
        // The kick button has no listener from initViews; one is attached here for each user, also
        // while it is hidden, since a later getRoomUserType may show it. Admins and super users get
        // a notice instead of a kick.
        if (user.isAdmin() || user.otherSuper()) {
            kickButton.setOnClickListener(v -> ToastUtils.show(context, 2131755612));
        } else {
            kickButton.setOnClickListener(v -> {
                dismiss();
                if (userState.toChatRoomUser().getName().isEmpty()) {
                    if (userState.getUser() != null) {
                        userState.toChatRoomUser().setName(userState.getUser().getNickname());
                    }
                }
                listener.onSeatAction(MenuItem2.KILL_OUT_OF_ROOM, userState.toChatRoomUser(), userState.getSeatIndex());
            });
        }
        // false keeps the avatar loaded by bindState.
        bindUser(user, false);
    }

    /**
     * Each time the card opens, it starts three presenter requests keyed by the target's user_id:
     * profile, backpack and room user type for SalamRoomManager's current room. Their callbacks
     * arrive later, and the medal text and SVGA prop are cleared so the previous user's decoration
     * is not seen while onBackPacket is pending.
     */
    @Override
    public void show() {
        super.show();
        if (userState != null && userState.getUser() != null) {
            presenter.getUserData(userState.getUser().getUser_id());
            presenter.getBackPacket(userState.getUser().getUser_id());
            presenter.getRoomUserType(userState.getUser().getUser_id(), SalamRoomManager.getInstance().getRoomId());
        }

        packetNameText.setText("");
        propSvgaView.setImageDrawable(null);
        AnalyticsManager.getInstance().trackEvent("SC_Room_User_Avatar_Click", null);
    }

    /**
     * Stops the SVGA animation when the card closes; passing true also clears its current frame.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (propSvgaView != null) {
            propSvgaView.stopAnimation(true);
        }
    }

    /**
     * The popup itself is the presenter's view, so every presenter callback lands in this class.
     */
    @Override
    protected BaseView getBaseView() {
        return this;
    }

    /**
     * Errors from the presenter are not shown on this card.
     */
    @Override
    public void showErrorWithStatus(String message) {
    }

    @Override
    public void getChatRoomByType(List<ChatRoom> createData, int type, int isSuccess) {
    }

    @Override
    public void getGiftList(List<GiftWall> giftsList) {
    }

    /**
     * Shows the target's decoration. An SVGA URL takes priority over the static prop_show image,
     * and nothing changes when the decoration is null or both of its fields are empty.
     */
    @Override
    public void onBackPacket(List<BackPacket> CurrentPropIds, List<BackPacket> RechargeIds, BackPacket userDecorationId) {
        // 收集当前的 Prop IDs
        List<String> currentPropIds = new ArrayList<>();
        if (CurrentPropIds != null) {
            for (BackPacket packet : CurrentPropIds) {
                currentPropIds.add(packet.getProp_show());
            }
        }

        // 检查是否需要更新
        if (userDecorationId == null || (userDecorationId.getProp_show().isEmpty() && userDecorationId.getSvga().isEmpty())) {
            return;
        }

        if (!userDecorationId.getSvga().isEmpty()) {
            // 显示 SVGA 动画
            propSvgaView.setLoops(0);
            propSvgaView.setClearsAfterStop(true);
            SVGAParser parser = new SVGAParser(context);

            try {
                // Decoding runs asynchronously: onComplete wraps the parsed entity in a drawable
                // and starts it, a failure reported to onError leaves the view empty, and a
                // malformed URL is only logged.
                parser.decodeFromURL(new URL(userDecorationId.getSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (propSvgaView != null) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            propSvgaView.setImageDrawable(drawable);
                            propSvgaView.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            // 显示普通图片
            imageLoader.load(userDecorationId.getProp_show()).into(propIcon);
        }
    }


    /**
     * Inflates the card layout into the popup's content container and caches each view. Every
     * action button except kick is routed to onClick here; kick gets its own handler in
     * getUserData. Tapping the inflated root dismisses the card.
     */
    @Override
    protected void initViews() {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(2131493401, contentContainer);
        // 座位信息面板
        seatInfoLayout = view.findViewById(R.id.seatInfoLayout);
        // 管理功能面板
        adminLayout = view.findViewById(R.id.adminLayout);
        // 关注按钮
        followButton = view.findViewById(R.id.followButton);
        // 送礼按钮
        TextView giftButton = view.findViewById(R.id.giftButton);
        // 成员控制按钮
        memberControlButton = view.findViewById(R.id.memberControlButton);
        // 麦克风按钮
        micButton = view.findViewById(R.id.micButton);
        // 上座按钮
        upSeatButton = view.findViewById(R.id.upSeatButton);
        // 下座按钮
        downSeatButton = view.findViewById(R.id.downSeatButton);
        // 踢人按钮
        kickButton = view.findViewById(R.id.kickButton);
        // 邀请上座按钮
        inviteButton = view.findViewById(R.id.inviteButton);
        // 踢下座按钮
        kickFromSeatButton = view.findViewById(R.id.kickFromSeatButton);
        //头像
        avatarImage = view.findViewById(R.id.avatarImage);
        //用户昵称
        nicknameText = view.findViewById(R.id.nicknameText);
        //用户ID
        userNoText = view.findViewById(R.id.userNoText);
        //举报按钮
        reportButton = view.findViewById(R.id.reportButton);
        //用户家族名称
        familyNameText = view.findViewById(R.id.familyNameText);
        //用户等级
        experienceText = view.findViewById(R.id.experienceText);
        //用户铭牌名称
        packetNameText = view.findViewById(R.id.packetNameText);
        //用户插件
        propIcon = view.findViewById(R.id.propIcon);
        //用户插件 svga
        propSvgaView = view.findViewById(R.id.propSvgaView);

        cardContainer = view.findViewById(R.id.cardContainer);
        roleIcon = view.findViewById(R.id.roleIcon);

        // 背景点击，关闭弹窗
        view.setOnClickListener(v -> dismiss());
        reportButton.setOnClickListener(this::onClick);
        followButton.setOnClickListener(this::onClick);
        giftButton.setOnClickListener(this::onClick);
        memberControlButton.setOnClickListener(this::onClick);
        micButton.setOnClickListener(this::onClick);
        upSeatButton.setOnClickListener(this::onClick);
        downSeatButton.setOnClickListener(this::onClick);
        inviteButton.setOnClickListener(this::onClick);
        kickFromSeatButton.setOnClickListener(this::onClick);
        avatarImage.setOnClickListener(this::onClick);

    }

    @Override
    protected void initListeners() {
    }

    /**
     * Places the popup at the bottom with a background colour from resources; both config.gravity
     * and the popup's own gravity field are set to BOTTOM.
     */
    @Override
    protected void initParams() {
        config = new PopupConfig();
        config.backgroundColor = ResourceCompat.getColorCompat(context, 2131100072);
        config.gravity = Gravity.BOTTOM;
        gravity = Gravity.BOTTOM;
    }

    /**
     * Does nothing until a state with a user and a listener exist. Avatar opens the profile screen
     * by getId, follow calls the presenter with the negated follow flag and returns without
     * dismissing, and the other buttons map to a MenuItem2. Every other path dismisses the card,
     * and only a mapped item reaches the listener, so an avatar tap just dismisses after starting
     * the profile screen.
     */
    @Override
    public void onClick(View v) {
        if (userState == null || userState.getUser() == null || listener == null) {
            return;
        }
        int viewId = v.getId();
        MenuItem2 menuItem = null;
        if (viewId == R.id.avatarImage) {
            //个人中心
            UserDetailActivity.start(context, userState.getUser().getId());
        } else if (viewId == R.id.followButton) {
            if (presenter != null) {
                presenter.follow(userState.getUser().getUser_id(), !userState.getUser().getIs_follow());
            }
            return;
        } else if (viewId == R.id.giftButton) {
            menuItem = MenuItem2.GIFT_GIVE;
        } else if (viewId == R.id.memberControlButton) {
            menuItem = MenuItem2.MEMBER_CONTROL;
        } else if (viewId == R.id.micButton) {
            //开麦/关麦
            if (userState.isMicOpen()) {
                menuItem = MenuItem2.CLOSE_MIC;
                AnalyticsManager.getInstance().trackEvent("SC_Room_Close_Mic", null);
            } else {
                menuItem = MenuItem2.OPEN_MIC;
                AnalyticsManager.getInstance().trackEvent("SC_Room_Open_Mic", null);
            }

        } else if (viewId == R.id.upSeatButton) {
            menuItem = MenuItem2.UP_SEAT;
        } else if (viewId == R.id.downSeatButton) {
            menuItem = MenuItem2.DOWN_SEAT;
        } else if (viewId == R.id.inviteButton) {
            menuItem = MenuItem2.INVITE_TO_UP_SEAT;
        } else if (viewId == R.id.kickFromSeatButton) {
            menuItem = MenuItem2.KILL_OUT_OF_SEAT;
        } else if (viewId == R.id.reportButton) {
            menuItem = MenuItem2.REPORT;
        }

        dismiss();
        if (menuItem != null) {
            // An empty name is filled from the nickname before the target is reported.
            if (userState.toChatRoomUser().getName().isEmpty()) {
                if (userState.getUser() != null) {
                    userState.toChatRoomUser().setName(userState.getUser().getNickname());
                }
            }
            listener.onSeatAction(menuItem, userState.toChatRoomUser(), userState.getSeatIndex());
        }
    }
}
