/*
 * Binds RedLuckyBag entries into broadcast rows. The red_money value is checked against entries 3,
 * 2 and 1 of OptionValues.codeValues, in that order, to choose one of four sets of background and
 * text colours. Sender details come from the embedded User and are cleared when it is missing. A
 * button is shown only for bags whose status and have_money_long are both 0. Clicks on that button
 * and on the avatar go to the owner's child-click listener.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.OptionValues;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class RedBroadcastAdapter extends BaseLoadMoreQuickAdapter<RedLuckyBag, BaseViewHolder> {

    /**
     * Built with a default image resource and used for the avatar load and for both clears below.
     */
    private RequestManager requestManager;

    public RedBroadcastAdapter(Context context) {
        super(2131493144);
        requestManager = ImageLoader2.getRequestBuilderDefault(context, 2131231356);
    }


    @Override
    protected void convert(BaseViewHolder holder, RedLuckyBag item) {

        // Entry 0 is never compared. A null red_money fails every equals check, so it and any
        // unmatched value fall through to the final set.
        if (OptionValues.codeValues[3].equals(item.getRed_money())) {
            holder.itemView.setBackgroundResource(2131231061);
            // Every branch sets the background and the same three text colours, so nothing carries
            // over from a recycled row.
            holder.setTextColor(2131297880, mContext.getResources().getColor(2131099979));
            holder.setTextColor(2131297881, mContext.getResources().getColor(2131099971));
            holder.setTextColor(2131297877, mContext.getResources().getColor(2131099975));
        } else if (OptionValues.codeValues[2].equals(item.getRed_money())) {
            holder.itemView.setBackgroundResource(2131231062);
            holder.setTextColor(2131297880, mContext.getResources().getColor(2131099980));
            holder.setTextColor(2131297881, mContext.getResources().getColor(2131099972));
            holder.setTextColor(2131297877, mContext.getResources().getColor(2131099976));
        } else if (OptionValues.codeValues[1].equals(item.getRed_money())) {
            holder.itemView.setBackgroundResource(2131231063);
            holder.setTextColor(2131297880, mContext.getResources().getColor(2131099981));
            holder.setTextColor(2131297881, mContext.getResources().getColor(2131099973));
            holder.setTextColor(2131297877, mContext.getResources().getColor(2131099977));
        } else {
            holder.itemView.setBackgroundResource(2131231064);
            holder.setTextColor(2131297880, mContext.getResources().getColor(2131099982));
            holder.setTextColor(2131297881, mContext.getResources().getColor(2131099974));
            holder.setTextColor(2131297877, mContext.getResources().getColor(2131099978));
        }

        // With no user info, avatar, badge, nickname and medals are cleared.
        // Red text and the button below still update.
        User user = item.getUser_info();
        if (user != null) {
            requestManager
                    .load(ImageUrlUtils.getFullAvatarUrl(user.getAvatar()))
                    .into( (ImageView) holder.getView(2131296669));

            // The sex badge is resolved from the sex string and loaded through a separate builder
            // from ImageLoader2.getRequestBuilder, not the field's builder.
            ImageLoader2.getRequestBuilder(mContext).load(UserUtils.getBadgeFromString(user.getSex()))
                    .into(((ImageView) holder.getView(2131297075)));

            holder.setText(2131297880, user.getNickname());
            VipUtils.showMedalAndExperience(((TextView) holder.getView(2131297074)), user.getMedalsSize(5), user.getExperience());
        } else {
            // Glide's clear cancels any pending load into the view and drops its image, so a
            // recycled row does not show the previous sender.
            requestManager.clear((ImageView) holder.getView(2131296669));
            requestManager.clear((ImageView) holder.getView(2131297075));
            holder.setText(2131297880, "");
            holder.setText(2131297074, "");
        }
        // The red text and the button are updated whether or not user info is present.
        holder.setText(2131297877, item.getRed_text());
        // For example, status 0 with have_money_long 0 shows the button; if either is non-zero it
        // is hidden.
        holder.setVisible(2131297065, item.getStatus() == 0 && item.getHave_money_long() == 0);
        // Clicks are registered even when the button is hidden.
        holder.addOnClickListener(2131297065);
        holder.addOnClickListener(2131296669);


    }
}
