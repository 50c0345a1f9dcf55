/*
 * Binds user ranking entries to rows with an avatar, name, rank number and score. Unless the
 * compact layout is on, each row also gets a sex badge and level text. Both rankType and
 * compactLayout are fixed by the constructor, so every row of one adapter takes the same branches.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.view.View;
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

public class RankingListAdapter extends BaseLoadMoreQuickAdapter<Rankings, BaseViewHolder> {

    private RequestManager imageManager;

    private boolean compactLayout;
    // Type 3 hides the score column
    private int rankType;


    public RankingListAdapter(Context context, int type, int viewType) {
        super(2131493257);
        imageManager = ImageLoader2.getRequestBuilder(context);

        rankType = type;
        // View type 6 selects the compact layout, which skips the badge and the level text.
        compactLayout = viewType == 6;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Rankings item) {
        imageManager.load(ImageUrlUtils.getFullUrl(item.getAvatar())).into((CircleImageView) baseViewHolder.getView(R.id.avatar_image_view));

        int adapterPosition = baseViewHolder.getAdapterPosition();
        // The adapter position plus 3 gives the rank text, so position 1 shows "4" and is the row
        // that gets the drawable background below.
        baseViewHolder.setText(R.id.description_text_view, adapterPosition + 3 + "");

        if (adapterPosition == 1) {
            baseViewHolder.itemView.setBackgroundResource(2131231053);
        } else {
            baseViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(com.calvira.salam.R.color.white));
        }

        baseViewHolder.setText(R.id.name_text_view, item.getNickname());


        if (!compactLayout) {
            TextView textView = baseViewHolder.getView(R.id.name_text_view);
            // The badge goes in the end slot of the name's compound drawables, and the start, top
            // and bottom slots are cleared.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, UserUtils.getLevelBadge(item.getSex()), null);

            VipUtils.setLevelText((TextView) baseViewHolder.getView(R.id.level_text_view), item.getMedalsSize(5), item.getExperience());
        }

        if (rankType == 3) {
            baseViewHolder.getView(R.id.score_text_view).setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.score_text_view, item.getSummy());
        }

    }
}
