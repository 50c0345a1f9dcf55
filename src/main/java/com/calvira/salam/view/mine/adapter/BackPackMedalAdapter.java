/*
 * Shows each backpack medal as a single image. The base quick adapter inflates item layout
 * 2131493139 per row and calls convert, which loads the entry's prop_show value into the image
 * view through one Glide request manager made in the constructor.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.common.utils.ImageLoader2;

import java.util.List;

public class BackPackMedalAdapter extends BaseQuickAdapter<BackPacket, BaseViewHolder> {

    private RequestManager imageLoader;


    public BackPackMedalAdapter(Context context, List<BackPacket> data) {
        super(2131493139, data);
        imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackPacket item) {

        imageLoader.load(item.getProp_show())
                .into((ImageView) helper.getView(2131297204));

    }

}
