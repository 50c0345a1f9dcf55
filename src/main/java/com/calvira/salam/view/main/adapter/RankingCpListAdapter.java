/*
 * Binds couple ranking entries to rows that show both partners' avatars, names, sex badges and
 * level texts, a rank number and, unless the ranking type is 3, a score. Each avatar path goes
 * through ImageUrlUtils.getFullUrl before loading, and one Glide manager from the constructor
 * serves every row. Taps on the second partner's avatar are sent to the adapter's child click
 * listener.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;

public class RankingCpListAdapter extends BaseLoadMoreQuickAdapter<RankingCPBean, BaseViewHolder> {

    private RequestManager imageManager;
    // Type 3 hides the score column
    private int rankType;

    public RankingCpListAdapter(Context context, int type, int viewType) {
        super(2131493256);
        imageManager = ImageLoader2.getRequestBuilder(context);

        this.rankType = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankingCPBean item) {

        imageManager.load(ImageUrlUtils.getFullUrl(item.getAvatar())).into((CircleImageView) baseViewHolder.getView(R.id.avatar_image_view));
        imageManager.load(ImageUrlUtils.getFullUrl(item.getAccepter_avatar())).into((CircleImageView) baseViewHolder.getView(R.id.accepter_avatar_image_view));

        // The rank text is the adapter position plus 3, so position 0 reads "3" and position 1
        // reads "4". The adapter position also counts any header views.
        int adapterPosition = baseViewHolder.getAdapterPosition();
        baseViewHolder.setText(R.id.description_text_view, adapterPosition + 3 + "");
        baseViewHolder.addOnClickListener(R.id.accepter_avatar_image_view);

        // Position 1 gets a drawable background. Every other row is reset to white so a recycled
        // row does not keep that background.
        if (adapterPosition == 1) {
            baseViewHolder.itemView.setBackgroundResource(2131231053);
        } else {
            baseViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(com.calvira.salam.R.color.white));
        }

        baseViewHolder.setText(R.id.name_text_view, item.getNickname());
        baseViewHolder.setText(R.id.accepter_name_text_view, item.getAccepter_nickname());

        imageManager.load(UserUtils.getLevelBadge(item.getSex())).into((ImageView) baseViewHolder.getView(R.id.sex_image_view_1));
        imageManager.load(UserUtils.getLevelBadge(item.getAccepter_sex())).into((ImageView) baseViewHolder.getView(R.id.sex_image_view_2));

        VipUtils.setLevelText((TextView) baseViewHolder.getView(R.id.level_text_view), item.getUser_medalsSize(3), item.getLevel());
        VipUtils.setLevelText((TextView) baseViewHolder.getView(R.id.level_badge_view), item.getAccepter_medalsSize(3), item.getAccepter_level());

        // Nothing here makes the score view visible again, so an adapter built with type 3 keeps
        // it hidden on every row.
        if (rankType == 3) {
            baseViewHolder.getView(R.id.score_text_view).setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.score_text_view, item.getValue());
        }

    }
}
