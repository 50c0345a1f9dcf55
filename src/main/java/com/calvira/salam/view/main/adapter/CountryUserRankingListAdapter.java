/*
 * Binds the rows of a user ranking list: avatar, rank number, nickname with a badge and VIP
 * colour, user number, an optional VIP icon and a ranking value. The rank is the row's adapter
 * position plus one, and the first three ranks get a highlight colour. The order view's original
 * text colours are captured on the first bind and reused to undo the highlight on recycled rows.
 * rankType is fixed at construction and decides whether the ranking value is shown.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;

/**
 * @description 用户排行榜
 */
public class CountryUserRankingListAdapter extends BaseLoadMoreQuickAdapter<Rankings, BaseViewHolder> {

    private RequestManager requestManager;
    private int rankType;
    /**
     * Holds the text colours of the order view as first bound, before any highlight, and stays
     * null until the first convert.
     */
    private ColorStateList defaultOrderColor;

    public CountryUserRankingListAdapter(Context context, int rankType) {
        super(2131493232);
        requestManager = ImageLoader2.getRequestBuilder(context);
        this.rankType = rankType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Rankings item) {
        requestManager.load(ImageUrlUtils.getImageUrl(item.getAvatar()))
                .into((CircleImageView) helper.getView(R.id.header));
        // Adapter position 0 becomes rank 1, and position 3 becomes rank 4.
        int position = helper.getAdapterPosition() + 1;
        TextView order = helper.getView(R.id.order);
        if (defaultOrderColor == null) {
            defaultOrderColor = order.getTextColors();
        }
        if (position == 1 || position == 2 || position == 3) {
            helper.setTextColor(R.id.order, mContext.getResources().getColor(2131099898));
        } else {
            // Restoring the captured colours matters because a recycled view may still carry the
            // top-three highlight.
            order.setTextColor(defaultOrderColor);
        }
        helper.setText(R.id.order, String.valueOf(position));
        helper.setText(2131297854, item.getNickname());
        helper.setText(R.id.user_no, "ID:" + item.getUser_no());
        TextView nickname = helper.getView(2131297854);
        Drawable drawableUser = UserUtils.getLevelBadge(item.getSex());
        // The drawable goes at the end of the nickname, so it follows the text in both
        // left-to-right and right-to-left layouts.
        nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableUser, null);
        String vipUrl = VipUtils.getVipIconUrl(item.getVip(), item.getVip_time());
        if (TextUtils.isEmpty(vipUrl)) {
            // Clearing the image keeps a recycled row from showing the previous user's VIP icon.
            helper.setImageDrawable(R.id.vipView, null);
        } else {

            requestManager.load(vipUrl)
                    .into((ImageView) helper.getView(R.id.vipView));
        }
        helper.setTextColor(2131297854, VipUtils.getVipTextColor(item.getVip(), item.getVip_time()
                , 2131100037));
        // For rank type 3 the ranking value is hidden. Since rankType never changes, no row of
        // such an adapter shows it.
        if (rankType == 3) {
            helper.getView(R.id.position).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.position, item.getSummy());
        }

    }
}
