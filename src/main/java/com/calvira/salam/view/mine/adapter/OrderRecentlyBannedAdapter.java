/*
 * Lists recently banned users with avatar, nickname and user number, creation time and the frozen
 * nickname. Only the avatar is registered for child clicks.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import com.calvira.salam.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderRecentlyBannedAdapter extends BaseLoadMoreQuickAdapter<OrderHallBean, BaseViewHolder> {

    private RequestManager imageLoader;


    public OrderRecentlyBannedAdapter(Context context) {
        super(2131493224);
        // Uses the same two-argument ImageLoader2 overload and drawable resource as
        // OrderAppealAdapter.
        this.imageLoader = ImageLoader2.getRequestBuilder(context, 2131231356);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHallBean item) {
        imageLoader.load(ImageUrlUtils.getImageUrl(item.getAvatar())).into((CircleImageView) helper.getView(2131297947));
        // Nickname and number share one view, so nickname "Ann" with user number 1024 shows as
        // "Ann(ID:1024)".
        helper.setText(2131297972, item.getNickname() + "(ID:" + item.getUser_no() + ")");
        helper.setText(R.id.time, TimeUtils.formatUnixTime(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
        helper.setText(2131297644, item.getFrozen_nickname());
        helper.addOnClickListener(2131297947);
    }
}
