/*
 * Renders a room's online members, showing the nickname with a level drawable, the avatar, and a
 * VIP icon whenever VipUtils returns a URL for the member's vip and vip_time. A Glide
 * RequestManager is created on the first bind from mContext and reused after that. The protected
 * constructor passes layout id 0 to the base adapter.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.VipUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomMemberListAdapter extends BaseQuickAdapter<SalamRoomOnlineMember, BaseViewHolder> {

    private RequestManager requestManager;

    @Override
    protected void convert(BaseViewHolder helper, SalamRoomOnlineMember item) {
        // Created on the first bind, when mContext is available, rather than in the constructor.
        if (requestManager == null)
            requestManager = Glide.with(mContext);
        helper.setText(2131297264, item.getNickname());
        SpanUtils.setCompoundDrawable((TextView) helper.getView(2131297264), item.getLevelResource(), 0);
        requestManager.load(item.getAvatar()).into((CircleImageView) helper.getView(R.id.avatar));
        String vipUrl = VipUtils.getVipIcon(item.getVip(), item.getVip_time());
        // An empty VIP URL clears the icon, so a recycled row does not keep the previous member's
        // badge.
        if (TextUtils.isEmpty(vipUrl))
            helper.setImageDrawable(2131298012, null);
        else
            requestManager.load(vipUrl).into((ImageView) helper.getView(2131298012));
        // The nickname color is set on every bind, overriding the layout's color.
        helper.setTextColor(2131297264, mContext.getResources().getColor(2131100025));
    }

    protected ChatRoomMemberListAdapter() {
        super(0);
    }
}
