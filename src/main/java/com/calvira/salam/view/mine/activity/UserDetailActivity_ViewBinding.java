/*
 * Connects the profile screen's views to UserDetailActivity. Every field view is looked up by id
 * in the inflated source, and eight views also get a click listener that forwards to the
 * activity's onViewClicked. References to the clickable views are kept in this object, so unbind
 * can detach their listeners after nulling the activity's fields. Construction must follow layout
 * inflation, since every lookup is required, and unbind may be called only once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.wang.ksbk.baseprojectlib.UI.HexagonImageView;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null to mark the bindings as cleared.
     */
    private UserDetailActivity activity;
    /**
     * Clickable views are kept only so unbind can remove their listeners. The activity holds
     * fields for the first six, while signBackView and actionView have no matching activity field.
     */
    private View followView;
    private View moreView;
    private View roomView;
    private View superFans1View;
    private View superFans2View;
    private View superFans3View;
    private View signBackView;
    private View actionView;

    public UserDetailActivity_ViewBinding(final UserDetailActivity activity, View source) {
        this.activity = activity;
        // findRequiredView throws IllegalStateException if user_follow is absent, and castView
        // then checks that it is a TextView. The same view object serves both as the field and as
        // the click source.
        View viewFollow = Utils.findRequiredView(source, R.id.user_follow, "field 'userFollow' and method 'onViewClicked'");
        activity.userFollow = Utils.castView(viewFollow, R.id.user_follow, "field 'userFollow'", TextView.class);
        followView = viewFollow;
        // DebouncingOnClickListener ignores repeat taps that arrive before the first has been
        // handled, so a quick double tap on follow reaches onViewClicked once. The view is passed
        // through, so the activity can tell which control fired.
        viewFollow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Plain field bindings: each view must exist in the layout with the given class, or
        // binding stops with an IllegalStateException that names the quoted field.
        activity.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
        activity.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
        // Fields ending in Cp are bound separately from their unsuffixed namesakes and need their
        // own ids in the layout.
        activity.userNicknameCp = Utils.findRequiredViewAsType(source, R.id.user_nickname_cp, "field 'userNicknameCp'", TextView.class);
        activity.userNo = Utils.findRequiredViewAsType(source, R.id.user_no, "field 'userNo'", TextView.class);
        activity.userNoCp = Utils.findRequiredViewAsType(source, R.id.user_no_cp, "field 'userNoCp'", TextView.class);
        activity.userInfoLocation = Utils.findRequiredViewAsType(source, R.id.user_info_location, "field 'userInfoLocation'", TextView.class);
        activity.userInfoHobby = Utils.findRequiredViewAsType(source, R.id.user_info_hobby, "field 'userInfoHobby'", TextView.class);
        activity.userInfoTag = Utils.findRequiredViewAsType(source, R.id.user_info_tag, "field 'userInfoTag'", TextView.class);
        activity.userInfoSign = Utils.findRequiredViewAsType(source, R.id.user_info_sign, "field 'userInfoSign'", TextView.class);
        activity.recyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
        activity.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        // The more icon is bound as an ImageView and shares the same onViewClicked handler as the
        // follow button.
        View viewMore = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        activity.more = Utils.castView(viewMore, R.id.more, "field 'more'", ImageView.class);
        moreView = viewMore;
        viewMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.roomLayout = Utils.findRequiredViewAsType(source, R.id.room_layout, "field 'roomLayout'", LinearLayout.class);
        activity.userChatRoom = Utils.findRequiredViewAsType(source, R.id.user_chat_room, "field 'userChatRoom'", TextView.class);
        activity.textFamily = Utils.findRequiredViewAsType(source, R.id.text_family, "field 'textFamily'", TextView.class);
        activity.userLevels = Utils.findRequiredViewAsType(source, R.id.user_levels, "field 'userLevels'", TextView.class);
        activity.headwearImg = Utils.findRequiredViewAsType(source, R.id.headwear_img, "field 'headwearImg'", ImageView.class);
        // The layout view must be an SVGAImageView or a subclass; a plain ImageView at
        // headwear_svga fails the type check.
        activity.headwearSvga = Utils.findRequiredViewAsType(source, R.id.headwear_svga, "field 'headwearSvga'", SVGAImageView.class);
        activity.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", RelativeLayout.class);
        activity.recyclerMedal = Utils.findRequiredViewAsType(source, R.id.recycler_medal, "field 'recyclerMedal'", RecyclerView.class);
        activity.llMedal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'llMedal'", LinearLayout.class);
        activity.recyclerMount = Utils.findRequiredViewAsType(source, R.id.recycler_mount, "field 'recyclerMount'", RecyclerView.class);
        activity.llMount = Utils.findRequiredViewAsType(source, R.id.ll_mount, "field 'llMount'", LinearLayout.class);
        activity.userLevelsCp = Utils.findRequiredViewAsType(source, R.id.user_levels_cp, "field 'userLevelsCp'", TextView.class);
        activity.userAvatarCp = Utils.findRequiredViewAsType(source, R.id.user_avatar_cp, "field 'userAvatarCp'", CircleImageView.class);
        activity.headwearCp = Utils.findRequiredViewAsType(source, R.id.headwear_cp, "field 'headwearCp'", ImageView.class);
        activity.frAvatarCp = Utils.findRequiredViewAsType(source, R.id.fr_avatar_cp, "field 'frAvatarCp'", FrameLayout.class);
        activity.headwearSvgaCp = Utils.findRequiredViewAsType(source, R.id.headwear_svga_cp, "field 'headwearSvgaCp'", SVGAImageView.class);
        activity.vipMedal = Utils.findRequiredViewAsType(source, R.id.vip_medal, "field 'vipMedal'", ImageView.class);
        activity.vipMedalCp = Utils.findRequiredViewAsType(source, R.id.vip_medal_cp, "field 'vipMedalCp'", ImageView.class);
        // The follow, fans and read-me counters and their titles are six separate TextViews, each
        // with its own required id.
        activity.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        activity.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        activity.mTvReadMe = Utils.findRequiredViewAsType(source, R.id.tv_read_me, "field 'mTvReadMe'", TextView.class);
        activity.mTvFollowTitle = Utils.findRequiredViewAsType(source, R.id.tv_follow_title, "field 'mTvFollowTitle'", TextView.class);
        activity.mTvFansTitle = Utils.findRequiredViewAsType(source, R.id.tv_fans_title, "field 'mTvFansTitle'", TextView.class);
        activity.mTvReadMeTitle = Utils.findRequiredViewAsType(source, R.id.tv_read_me_title, "field 'mTvReadMeTitle'", TextView.class);
        // layout_room is stored as mLayoutRoom and made clickable; roomLayout above is a different
        // view, bound from room_layout.
        View viewRoom = Utils.findRequiredView(source, R.id.layout_room, "field 'mLayoutRoom' and method 'onViewClicked'");
        activity.mLayoutRoom = Utils.castView(viewRoom, R.id.layout_room, "field 'mLayoutRoom'", LinearLayout.class);
        roomView = viewRoom;
        viewRoom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The three super-fan avatars are bound identically and all forward to onViewClicked(v).
        // The activity must tell them apart by the clicked view, for example by its id.
        View viewSuperFans1 = Utils.findRequiredView(source, R.id.iv_super_fans_1, "field 'mIvSuperFans1' and method 'onViewClicked'");
        activity.mIvSuperFans1 = Utils.castView(viewSuperFans1, R.id.iv_super_fans_1, "field 'mIvSuperFans1'", CircleImageView.class);
        superFans1View = viewSuperFans1;
        viewSuperFans1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View viewSuperFans2 = Utils.findRequiredView(source, R.id.iv_super_fans_2, "field 'mIvSuperFans2' and method 'onViewClicked'");
        activity.mIvSuperFans2 = Utils.castView(viewSuperFans2, R.id.iv_super_fans_2, "field 'mIvSuperFans2'", CircleImageView.class);
        superFans2View = viewSuperFans2;
        viewSuperFans2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View viewSuperFans3 = Utils.findRequiredView(source, R.id.iv_super_fans_3, "field 'mIvSuperFans3' and method 'onViewClicked'");
        activity.mIvSuperFans3 = Utils.castView(viewSuperFans3, R.id.iv_super_fans_3, "field 'mIvSuperFans3'", CircleImageView.class);
        superFans3View = viewSuperFans3;
        viewSuperFans3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The containers, names and numbers for the three super-fan slots use the same 1-to-3
        // numbering as the avatars. Ids such as tv_supser_name_1 must be spelled exactly as they
        // are in the layout.
        activity.mFlSuperFans1 = Utils.findRequiredViewAsType(source, R.id.fl_super_fans_1, "field 'mFlSuperFans1'", LinearLayout.class);
        activity.mFlSuperFans2 = Utils.findRequiredViewAsType(source, R.id.fl_super_fans_2, "field 'mFlSuperFans2'", LinearLayout.class);
        activity.mFlSuperFans3 = Utils.findRequiredViewAsType(source, R.id.fl_super_fans_3, "field 'mFlSuperFans3'", LinearLayout.class);
        activity.mTvSupserName1 = Utils.findRequiredViewAsType(source, R.id.tv_supser_name_1, "field 'mTvSupserName1'", TextView.class);
        activity.mTvSupserNo1 = Utils.findRequiredViewAsType(source, R.id.tv_supser_no_1, "field 'mTvSupserNo1'", TextView.class);
        activity.mTvSupserName2 = Utils.findRequiredViewAsType(source, R.id.tv_supser_name_2, "field 'mTvSupserName2'", TextView.class);
        activity.mTvSupserNo2 = Utils.findRequiredViewAsType(source, R.id.tv_supser_no_2, "field 'mTvSupserNo2'", TextView.class);
        activity.mTvSupserName3 = Utils.findRequiredViewAsType(source, R.id.tv_supser_name_3, "field 'mTvSupserName3'", TextView.class);
        activity.mTvSupserNo3 = Utils.findRequiredViewAsType(source, R.id.tv_supser_no_3, "field 'mTvSupserNo3'", TextView.class);
        activity.mountsSvga = Utils.findRequiredViewAsType(source, R.id.mounts_svga, "field 'mountsSvga'", SVGAImageView.class);
        // The room and family cards use custom image views, ShapeImageView and HexagonImageView,
        // so changing the widget in the layout means changing the class here too.
        activity.mRoomAvator = Utils.findRequiredViewAsType(source, R.id.room_avator, "field 'mRoomAvator'", ShapeImageView.class);
        activity.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
        activity.mTvRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_room_tag, "field 'mTvRoomTag'", TextView.class);
        activity.mTvRoomOnlien = Utils.findRequiredViewAsType(source, R.id.tv_room_onlien, "field 'mTvRoomOnlien'", TextView.class);
        activity.mFamilyContent = Utils.findRequiredViewAsType(source, R.id.family_content, "field 'mFamilyContent'", LinearLayout.class);
        activity.mFamilyAvatar = Utils.findRequiredViewAsType(source, R.id.family_avatar, "field 'mFamilyAvatar'", HexagonImageView.class);
        activity.mTvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'mTvFamilyName'", TextView.class);
        activity.mTvFamilyTag = Utils.findRequiredViewAsType(source, R.id.tv_family_tag, "field 'mTvFamilyTag'", TextView.class);
        activity.mTvFamilyOnlien = Utils.findRequiredViewAsType(source, R.id.tv_family_onlien, "field 'mTvFamilyOnlien'", TextView.class);
        // The description names only the method, because user_sign_backIv has no activity field.
        // The view is still required, and its listener is kept in signBackView.
        View viewSignBack = Utils.findRequiredView(source, R.id.user_sign_backIv, "method 'onViewClicked'");
        signBackView = viewSignBack;
        viewSignBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // action is required like every other view, so a missing id fails binding even though no
        // field stores it.
        View viewAction = Utils.findRequiredView(source, R.id.action, "method 'onViewClicked'");
        actionView = viewAction;
        viewAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other listeners, this one calls the no-argument onViewClicked
                // overload, so the handler for action gets no view.
                activity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and then nulling this.activity first makes a repeated unbind throw instead of
        // touching the views again.
        UserDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // The field references are released, so the activity no longer points at views from the
        // discarded layout.
        activity.userFollow = null;
        activity.userAvatar = null;
        activity.userNickname = null;
        activity.userNicknameCp = null;
        activity.userNo = null;
        activity.userNoCp = null;
        activity.userInfoLocation = null;
        activity.userInfoHobby = null;
        activity.userInfoTag = null;
        activity.userInfoSign = null;
        activity.recyclerGift = null;
        activity.bottomLayout = null;
        activity.more = null;
        activity.roomLayout = null;
        activity.userChatRoom = null;
        activity.textFamily = null;
        activity.userLevels = null;
        activity.headwearImg = null;
        activity.headwearSvga = null;
        activity.llAvatar = null;
        activity.recyclerMedal = null;
        activity.llMedal = null;
        activity.recyclerMount = null;
        activity.llMount = null;
        activity.userLevelsCp = null;
        activity.userAvatarCp = null;
        activity.headwearCp = null;
        activity.frAvatarCp = null;
        activity.headwearSvgaCp = null;
        activity.vipMedal = null;
        activity.vipMedalCp = null;
        activity.mTvFollow = null;
        activity.mTvFans = null;
        activity.mTvReadMe = null;
        activity.mTvFollowTitle = null;
        activity.mTvFansTitle = null;
        activity.mTvReadMeTitle = null;
        activity.mLayoutRoom = null;
        activity.mIvSuperFans1 = null;
        activity.mIvSuperFans2 = null;
        activity.mIvSuperFans3 = null;
        activity.mFlSuperFans1 = null;
        activity.mFlSuperFans2 = null;
        activity.mFlSuperFans3 = null;
        activity.mTvSupserName1 = null;
        activity.mTvSupserNo1 = null;
        activity.mTvSupserName2 = null;
        activity.mTvSupserNo2 = null;
        activity.mTvSupserName3 = null;
        activity.mTvSupserNo3 = null;
        activity.mountsSvga = null;
        activity.mRoomAvator = null;
        activity.mTvRoomName = null;
        activity.mTvRoomTag = null;
        activity.mTvRoomOnlien = null;
        activity.mFamilyContent = null;
        activity.mFamilyAvatar = null;
        activity.mTvFamilyName = null;
        activity.mTvFamilyTag = null;
        activity.mTvFamilyOnlien = null;

        // Listeners are removed after the fields are nulled. Each anonymous listener captures the
        // activity, so leaving them on the views would keep the activity reachable from its view
        // tree. The saved view fields are cleared as well.
        followView.setOnClickListener(null);
        followView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        roomView.setOnClickListener(null);
        roomView = null;
        superFans1View.setOnClickListener(null);
        superFans1View = null;
        superFans2View.setOnClickListener(null);
        superFans2View = null;
        superFans3View.setOnClickListener(null);
        superFans3View = null;
        signBackView.setOnClickListener(null);
        signBackView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
