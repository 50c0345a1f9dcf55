/*
 * Binds family ranking rows in a load-more list: rank number, rounded avatar, name, ranking value,
 * level and member count. Avatar clicks are forwarded to the adapter's child-click listener.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.FamilyBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class FamilyRankingAdapter extends BaseLoadMoreQuickAdapter<FamilyBean, BaseViewHolder> {

    private RequestManager requestManager;
    private RequestOptions requestOptions;

    public FamilyRankingAdapter(Context context) {
        super(2131493187);
        requestManager = ImageLoader2.getRequestBuilder(context);
        requestOptions = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 10));
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        // The shown rank is the adapter position plus three, so position 0 reads "3" and position
        // 1 reads "4".
        helper.setText(R.id.order, String.valueOf(helper.getAdapterPosition() + 3));
        requestManager.load(ImageUrlUtils.getResizedImageUrl(item.getFamily_avatar(), 150)).apply(requestOptions)
                .into((ImageView) helper.getView(R.id.header));
        helper.addOnClickListener(R.id.header);
        helper.setText(R.id.name, item.getFamily_name());
        // The ranking value is placed as it is, with no formatting.
        helper.setText(R.id.position, item.getRankingValue());
        helper.setText(R.id.family_tv_star, "LV" + item.getFamily_level());
        // Shows the member count over the capacity; for example, 8 and 20 give "8/20".
        helper.setText(R.id.family_tv_num, item.getMember_number() + "/" + item.getMax_number());
    }
}
