/*
 * Binds family rows in a load-more list: a rounded avatar loaded at size 150, the name,
 * description, member count, level, and a marker that follows is_start. Avatar clicks are
 * forwarded to the adapter's child-click listener.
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

public class FamilyListAdapter extends BaseLoadMoreQuickAdapter<FamilyBean, BaseViewHolder> {
    private RequestManager requestManager;
    private RequestOptions requestOptions;

    public FamilyListAdapter(Context context) {
        super(2131493186);
        requestManager = ImageLoader2.getRequestBuilder(context);
        requestOptions = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 10));
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        requestManager.load(ImageUrlUtils.getResizedImageUrl(item.getFamily_avatar(), 150)).apply(requestOptions)
                .into((ImageView) helper.getView(R.id.header));
        helper.addOnClickListener(R.id.header);
        helper.setText(R.id.name, item.getFamily_name());
        helper.setText(R.id.family_tv_editor, item.getFamily_report());
        // Shows the member count over the capacity; for example, 12 and 50 give "12/50".
        helper.setText(R.id.family_tv_num, item.getMember_number() + "/" + item.getMax_number());
        // A level of 3 gives "LV3".
        helper.setText(R.id.family_tv_star, "LV" + item.getFamily_level());
        // The start marker is visible when is_start is true and gone otherwise.
        helper.setGone(R.id.start, item.is_start());

    }
}
