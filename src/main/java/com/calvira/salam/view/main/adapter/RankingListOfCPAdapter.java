/*
 * Binds couple ranking entries in a multi-type list. Type 1 rows show a rank image chosen by
 * position for positions 0 to 2. Type 2 rows show a numbered rank and a card background. After the
 * type-specific switch, both types share the same binding of avatars, names, sex badges, likes and
 * VIP icons. The context and Glide manager are filled lazily from the first bound row and reused
 * afterwards.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreMultipleItemQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingListOfCPAdapter extends BaseLoadMoreMultipleItemQuickAdapter<RankingCPBean, BaseViewHolder> {

    private RequestManager imageManager;
    private Context context;


    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankingCPBean item) {
        if (context == null) {
            context = baseViewHolder.itemView.getContext();
        }
        if (imageManager == null) {
            imageManager = Glide.with(context);
        }
        baseViewHolder.addOnClickListener(R.id.avatar_image_view_1);
        baseViewHolder.addOnClickListener(R.id.avatar_image_view_2);

        int adapterPosition = baseViewHolder.getAdapterPosition();
        // A view type other than 1 or 2 skips this switch and gets only the shared binding below.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                // Only positions 0, 1 and 2 set a rank image. A type 1 row at any other position
                // keeps whatever image its view last had.
                if (adapterPosition == 0) {
                    ((ImageView) baseViewHolder.getView(R.id.description_image_view)).setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231682));
                } else if (adapterPosition == 1) {
                    ((ImageView) baseViewHolder.getView(R.id.description_image_view)).setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231683));
                } else if (adapterPosition == 2) {
                    ((ImageView) baseViewHolder.getView(R.id.description_image_view)).setImageDrawable(ResourceCompat.getDrawableCompat(context, 2131231684));
                }
                // Type 1 passes the white color resource to getVipColor, while type 2 passes a
                // different color resource id.
                baseViewHolder.setTextColor(R.id.left_cp_name_text_view, VipUtils.getVipColor(item.getVip(), item.getVip_time(), com.calvira.salam.R.color.white));
                baseViewHolder.setTextColor(R.id.right_cp_name_text_view, VipUtils.getVipColor(item.getAccepter_vip(), item.getAccepter_vip_time(), com.calvira.salam.R.color.white));
                break;
            case 2:
                // Type 2 numbers rows from the adapter position plus 1, so position 3 shows "4"
                // and is the only type 2 row with the drawable card background. Other rows are
                // reset to white.
                baseViewHolder.setText(R.id.description_text_view, adapterPosition + 1 + "");

                if (adapterPosition == 3) {
                    baseViewHolder.getView(R.id.card_view).setBackgroundResource(2131230977);
                } else {
                    baseViewHolder.getView(R.id.card_view).setBackgroundResource(com.calvira.salam.R.color.white);
                }

                baseViewHolder.setTextColor(R.id.left_cp_name_text_view, VipUtils.getVipColor(item.getVip(), item.getVip_time(), 2131100012));
                baseViewHolder.setTextColor(R.id.right_cp_name_text_view, VipUtils.getVipColor(item.getAccepter_vip(), item.getAccepter_vip_time(), 2131100012));
                break;
        }


        imageManager.load(ImageUrlUtils.getFullUrl(item.getAvatar())).into((CircleImageView) baseViewHolder.getView(R.id.avatar_image_view_1));
        imageManager.load(ImageUrlUtils.getFullUrl(item.getAccepter_avatar())).into((CircleImageView) baseViewHolder.getView(R.id.avatar_image_view_2));

        baseViewHolder.setText(R.id.left_cp_name_text_view, item.getNickname());
        baseViewHolder.setText(R.id.right_cp_name_text_view, item.getAccepter_nickname());

        UserUtils.setRightBadge((TextView) baseViewHolder.getView(R.id.left_cp_name_text_view), item.getSex());
        UserUtils.setRightBadge((TextView) baseViewHolder.getView(R.id.right_cp_name_text_view), item.getAccepter_sex());

        baseViewHolder.setText(R.id.cp_likes_text_view, item.getValue());

        // An empty or null VIP icon clears the image so a recycled row loses the previous icon;
        // otherwise Glide loads it into that partner's icon view.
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

    protected RankingListOfCPAdapter() {
        super(null);
    }
}
