/*
 * Binds medals into a paged list, where each row shows the medal's name and an image chosen by
 * whether the medal has been received.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.Medals;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;
import com.calvira.salam.R;

public class MedalAdapter extends BaseLoadMoreQuickAdapter<Medals, BaseViewHolder> {

    private RequestManager imageLoader;

    public MedalAdapter(Context context) {
        super(2131493215);
        imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, Medals item) {

        helper.setText(2131297264, item.getProp_name());
        // Received medals use the shop_show image and the rest use the grey_scale one; either
        // value goes through ImageUrlUtils with 200 as its second argument before Glide loads it.
        imageLoader.load(ImageUrlUtils.getImageUrl(item.isReceived() ? item.getShop_show() : item.getGrey_scale(), 200)).into((ImageView) helper.getView(R.id.image));
    }

}
