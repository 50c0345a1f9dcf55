/*
 * Binds RankingCPBean pairs into ranking rows: a rank cell, two avatars, two nicknames with VIP
 * colour and sex badge, a shared value, and a VIP icon for the sender and for the accepter. One
 * request manager is built from the constructor's context and reused for every image load.
 * Positions 0–2 show an icon span in the rank cell and later rows show a 1-based number. The
 * background colour of one view also changes at position 3.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 排行榜
 */
public class RankingListOfCPNewAdapter extends BaseLoadMoreQuickAdapter<RankingCPBean, BaseViewHolder> {

    /**
     * Built once in the constructor, so convert does no request-manager lookup per row.
     */
    private RequestManager requestManager;

    public RankingListOfCPNewAdapter(Context context) {
        super(2131493235);
        requestManager = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingCPBean item) {
        // Both avatars report clicks to the owner's child-click listener, which tells them apart
        // by view id.
        holder.addOnClickListener(2131297948);
        holder.addOnClickListener(2131297949);

        int adapterPosition = holder.getAdapterPosition();

        // The rank cell takes either a spannable icon or plain text, so it is typed as
        // CharSequence.
        CharSequence rankText;
        if (adapterPosition == 0) {
            rankText = SpanUtils.createIconSpan(2131231754);
        } else if (adapterPosition == 1) {
            rankText = SpanUtils.createIconSpan(2131231756);
        } else if (adapterPosition == 2) {
            rankText = SpanUtils.createIconSpan(2131231755);
        } else {
            // The addition runs before the string join. Position 3 gives 3 + 1 = 4, then "4", not
            // "31".
            rankText = adapterPosition + 1 + "";
        }
        holder.setText(2131297862, rankText);

        // The existing background is recoloured in place. The null check skips a view with no
        // background. Both branches set a colour, so a recycled row never keeps the other tier's
        // colour: positions 0–2 get #ffe9d2 and later rows get #fff5eb.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.getView(2131297512).getBackground();
        if (adapterPosition > 2) {
            if (gradientDrawable != null) {
                gradientDrawable.setColor(Color.parseColor("#fff5eb"));
            }
        } else {
            if (gradientDrawable != null) {
                gradientDrawable.setColor(Color.parseColor("#ffe9d2"));
            }
        }

        // The sender fields style the left nickname and the accepter fields the right one. The
        // same pairing holds for avatars, badges and VIP icons.
        holder.setTextColor(2131297973, VipUtils.getVipTextColor(item.getVip(), item.getVip_time(), 2131100012));
        holder.setTextColor(2131297974, VipUtils.getVipTextColor(item.getAccepter_vip(), item.getAccepter_vip_time(), 2131100012));
        // Avatar paths are expanded by getFullImageUrl before loading.
        requestManager
                .load(ImageUrlUtils.getFullImageUrl(item.getAvatar()))
                .into((CircleImageView) holder.getView(2131297948));
        requestManager
                .load(ImageUrlUtils.getFullImageUrl(item.getAccepter_avatar()))
                .into((CircleImageView) holder.getView(2131297949));

        holder.setText(2131297973, item.getNickname());
        holder.setText(2131297974, item.getAccepter_nickname());
        UserUtils.setRightBadge((TextView) holder.getView(2131297973), item.getSex());
        UserUtils.setRightBadge((TextView) holder.getView(2131297974), item.getAccepter_sex());
        holder.setText(2131297921, item.getValue());

        String vipIconUrl = VipUtils.getVipIconUrl(item.getVip(), item.getVip_time());
        // A null or empty icon URL clears the view, so a recycled row does not keep the previous
        // pair's VIP icon.
        if (TextUtils.isEmpty(vipIconUrl)) {
            holder.setImageDrawable(2131298013, null);
        } else {
            requestManager.load(vipIconUrl)
                    .into((ImageView) holder.getView(2131298013));
        }

        // The accepter's VIP icon follows the same rule, in its own image view.
        String vipIconUrl2 = VipUtils.getVipIconUrl(item.getAccepter_vip(), item.getAccepter_vip_time());
        if (TextUtils.isEmpty(vipIconUrl2)) {
            holder.setImageDrawable(2131298015, null);
        } else {
            requestManager.load(vipIconUrl2)
                    .into((ImageView) holder.getView(2131298015));
        }
    }
}
