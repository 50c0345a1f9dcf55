/*
 * Binds blacklisted members into rows on a load-more base adapter. One Glide RequestManager,
 * created in the constructor, loads every row's avatar. Each row shows the nickname with a badge
 * and a line naming who added the member and when. The remove icon is registered as a child click,
 * so taps reach the adapter's child-click listener with the row position.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.BlackMember;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomBlackListNewAdapter extends BaseLoadMoreQuickAdapter<BlackMember, BaseViewHolder> {

    private RequestManager requestManager;

    /**
     * Lets the caller choose the row layout; the one-argument constructor uses the default layout.
     */
    public ChatRoomBlackListNewAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        requestManager = ImageLoader2.getRequestBuilder(mContext);
    }

    public ChatRoomBlackListNewAdapter(Context mContext) {
        super(2131493146);
        requestManager = ImageLoader2.getRequestBuilder(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackMember item) {
        requestManager.load(item.getAvatar()).into((CircleImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.nickname, item.getNickname());
        TextView nickName = helper.getView(R.id.nickname);
        // The badge drawable is chosen from the member's sex value and placed at the end of the
        // nickname; a null drawable leaves it empty.
        Drawable levelDrawable = UserUtils.getLevelBadge(item.getSex());
        nickName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, levelDrawable, null);
        // The add_member text comes first, then a formatted string that holds opentime rendered
        // with the pattern "yyyy-MM-dd HH:mm".
        helper.setText(R.id.time, item.getAdd_member() + " " + StringFormatter.formatResourceWithLocale(2131755040, new Object[]{TimeUtils.formatUnixTime(item.getOpentime(), "yyyy-MM-dd HH:mm")}));
        helper.addOnClickListener(R.id.remove);
    }
}
