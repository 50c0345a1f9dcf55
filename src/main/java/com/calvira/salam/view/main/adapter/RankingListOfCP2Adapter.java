/*
 * Binds couple ranking entries to card rows showing a rank number, both partners' avatars, names
 * colored through VipUtils, sex badges, a likes value and each partner's VIP icon. The Glide
 * manager is created lazily from the first bound row's context and reused afterwards.
 */
package com.calvira.salam.view.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingListOfCP2Adapter extends BaseLoadMoreQuickAdapter<RankingCPBean, BaseViewHolder> {

    private RequestManager imageManager;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankingCPBean item) {
        if (imageManager == null) {
            imageManager = Glide.with(baseViewHolder.itemView.getContext());
        }
        // Registered on every bind so taps on either partner's avatar reach the adapter's child
        // click listener.
        baseViewHolder.addOnClickListener(R.id.avatar_image_view_1);
        baseViewHolder.addOnClickListener(R.id.avatar_image_view_2);

        int adapterPosition = baseViewHolder.getAdapterPosition();
        // The adapter position plus 3 gives the rank text, so position 1 shows "4" and is the only
        // row that gets the drawable card background.
        baseViewHolder.setText(R.id.description_text_view, adapterPosition + 3 + "");

        if (adapterPosition == 1) {
            baseViewHolder.getView(R.id.card_view).setBackgroundResource(2131230977);
        } else {
            // Passing a color resource to setBackgroundResource gives a plain white background,
            // which resets cards recycled from position 1.
            baseViewHolder.getView(R.id.card_view).setBackgroundResource(com.calvira.salam.R.color.white);
        }
        baseViewHolder.setTextColor(R.id.left_cp_name_text_view, VipUtils.getVipColor(item.getVip(), item.getVip_time(), 2131100012));
        baseViewHolder.setTextColor(R.id.right_cp_name_text_view, VipUtils.getVipColor(item.getAccepter_vip(), item.getAccepter_vip_time(), 2131100012));

        imageManager.load(ImageUrlUtils.getFullUrl(item.getAvatar())).into((CircleImageView) baseViewHolder.getView(R.id.avatar_image_view_1));
        imageManager.load(ImageUrlUtils.getFullUrl(item.getAccepter_avatar())).into((CircleImageView) baseViewHolder.getView(R.id.avatar_image_view_2));

        baseViewHolder.setText(R.id.left_cp_name_text_view, item.getNickname());
        baseViewHolder.setText(R.id.right_cp_name_text_view, item.getAccepter_nickname());

        UserUtils.setRightBadge((TextView) baseViewHolder.getView(R.id.left_cp_name_text_view), item.getSex());
        UserUtils.setRightBadge((TextView) baseViewHolder.getView(R.id.right_cp_name_text_view), item.getAccepter_sex());

        baseViewHolder.setText(R.id.cp_likes_text_view, item.getValue());

        // An empty or null VIP icon clears the image so a recycled row loses the previous icon;
        // otherwise Glide loads it. The left partner's icon goes into level_badge_view and the
        // right partner's into right_cp_name_icon.
        String userIcon = VipUtils.getVipIcon(item.getVip(), item.getVip_time());
        if (TextUtils.isEmpty(userIcon)) {
            baseViewHolder.setImageDrawable(R.id.level_badge_view, null);
        } else {
            imageManager.load(userIcon).into((ImageView) baseViewHolder.getView(R.id.level_badge_view));
        }

        String acceptIcon = VipUtils.getVipIcon(item.getAccepter_vip(), item.getAccepter_vip_time());
        if (TextUtils.isEmpty(acceptIcon)) {
            baseViewHolder.setImageDrawable(R.id.right_cp_name_icon, null);
        } else {
            imageManager.load(acceptIcon).into((ImageView) baseViewHolder.getView(R.id.right_cp_name_icon));
        }
    }

    protected RankingListOfCP2Adapter() {
        super(0);
    }
}
