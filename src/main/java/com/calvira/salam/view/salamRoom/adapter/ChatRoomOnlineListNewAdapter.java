/*
 * Fills each online-member row of a load-more list: avatar, nickname, seat and online markers,
 * level badge, sex badge, experience icon, medals and a disconnected marker. One Glide request
 * manager, built in the constructor, serves every row. Each visibility toggle in convert is
 * written both ways, so a recycled row carries no marker over from a previous member.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomOnlineListNewAdapter extends BaseLoadMoreQuickAdapter<SalamRoomOnlineMember, BaseViewHolder> {

    private RequestManager requestManager;

    public ChatRoomOnlineListNewAdapter(Context context) {
        super(R.layout.item_chat_room_online_list_new);
        requestManager = ImageLoader2.getRequestBuilderDefault(context, 2131100072);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalamRoomOnlineMember item) {
        requestManager.load(ImageUrlUtils.buildUrl(item.getAvatar())).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((CircleImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.nickname, item.getNickname());
        helper.getView(R.id.iv_on_seat).setVisibility(item.getOn_seat() ? View.VISIBLE : View.GONE);

        // A positive level resource becomes the badge's start drawable. Zero or less hides the
        // badge, so a recycled row does not keep a previous member's level.
        if (item.getLevelResource() > 0) {
            helper.getView(R.id.user_level_badge).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.user_level_badge)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.getLevelResource(), 0, 0, 0);
        } else {
            helper.getView(R.id.user_level_badge).setVisibility(View.GONE);
        }
        helper.getView(R.id.oval_online).setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);
        UserUtils.setRightBadge(helper.getView(R.id.nickname), Integer.valueOf(item.getSex()));

        helper.setImageResource(R.id.ic_banned, VipUtils.getExperienceIconRes(item.getExperience()));
        VipUtils.setMedalIcons(helper.getView(R.id.vip_medal), item.getMedals());

        // The nickname colour is fixed to one resource for every row, which overwrites any colour
        // an earlier bind left on the view.
        int nickColor = R.color.text_75black;
        helper.setTextColor(R.id.nickname, mContext.getResources().getColor(nickColor));
        // setGone shows the disconnected marker only when the member is abnormal and removes it
        // from the layout otherwise.
        helper.setGone(R.id.iv_turntable_disconnected, item.isAbnormal());
    }
}
