/*
 * Binds one RankingCPBean pair per row, with a sender side and an accepter side. Each side shows
 * an avatar, a nickname with VIP text colour and a sex badge, and a VIP icon, and both sides share
 * one value text. Each convert call stores the row's context and a Glide request manager for it in
 * the fields, then draws a medal image for the first three positions. Both avatar views are
 * registered for child clicks, so the owner's child-click listener can tell which side was tapped
 * by the view id it receives.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;
import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingListOfCPHeaderAdapter extends BaseLoadMoreQuickAdapter<RankingCPBean, BaseViewHolder> {

    /**
     * Overwritten on every convert call from the row's own view, so both fields refer to the most
     * recently bound row.
     */
    private Context context;
    private RequestManager requestManager;

    @Override
    protected void convert(BaseViewHolder helper, RankingCPBean item) {
        helper.addOnClickListener(2131297948);
        helper.addOnClickListener(2131297949);
        context = helper.itemView.getContext();
        requestManager = Glide.with(context);
        int adapterPosition = helper.getAdapterPosition();
        // Positions 0, 1 and 2 each get their own drawable. From position 3 on, the image view is
        // not touched and keeps whatever the layout or an earlier binding left in it.
        if (adapterPosition == 0) {
            ((ImageView) helper.getView(2131297057)).setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231682));
        } else if (adapterPosition == 1) {
            ((ImageView) helper.getView(2131297057)).setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231683));
        } else if (adapterPosition == 2) {
            ((ImageView) helper.getView(2131297057)).setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231684));
        }
        // The left views take the sender fields and the right views take the accepter fields; the
        // avatars, badges and VIP icons below keep the same pairing.
        helper.setTextColor(2131297973, VipUtils.getVipTextColor(item.getVip(), item.getVip_time(), R.color.white));
        helper.setTextColor(2131297974, VipUtils.getVipTextColor(item.getAccepter_vip(), item.getAccepter_vip_time(), R.color.white));
        // Stored avatar paths are expanded by getFullImageUrl before Glide loads them.
        requestManager
                .load(ImageUrlUtils.getFullImageUrl(item.getAvatar()))
                .into((CircleImageView) helper.getView(2131297948));
        requestManager
                .load(ImageUrlUtils.getFullImageUrl(item.getAccepter_avatar()))
                .into((CircleImageView) helper.getView(2131297949));

        helper.setText(2131297973, item.getNickname());
        helper.setText(2131297974, item.getAccepter_nickname());
        UserUtils.setRightBadge((TextView) helper.getView(2131297973), item.getSex());
        UserUtils.setRightBadge((TextView) helper.getView(2131297974), item.getAccepter_sex());
        helper.setText(2131297921, item.getValue());

        String vipIconUrl = VipUtils.getVipIconUrl(item.getVip(), item.getVip_time());
        // TextUtils.isEmpty is true for both null and "", so a missing icon URL clears the view
        // and a recycled row does not show the previous pair's icon.
        if (TextUtils.isEmpty(vipIconUrl)) {
            helper.setImageDrawable(2131298013, null);
        } else {
            requestManager.load(vipIconUrl)
                    .into((ImageView) helper.getView(2131298013));
        }

        // The accepter's VIP icon follows the same rule, in its own image view.
        String vipIconUrl2 = VipUtils.getVipIconUrl(item.getAccepter_vip(), item.getAccepter_vip_time());
        if (TextUtils.isEmpty(vipIconUrl2)) {
            helper.setImageDrawable(2131298015, null);
        } else {
            requestManager.load(vipIconUrl2)
                    .into((ImageView) helper.getView(2131298015));
        }
    }

    /**
     * Passes 0 as the layout id to the base adapter. Being protected, the constructor can only be
     * reached from this package or from a subclass.
     */
    protected RankingListOfCPHeaderAdapter() {
        super(0);
    }
}
