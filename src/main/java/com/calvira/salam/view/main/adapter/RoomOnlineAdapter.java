/*
 * Shows a list of image URL strings, one per row, each loaded into the row's image view.
 */
package com.calvira.salam.view.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RoomOnlineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private RequestManager requestManager;

    /**
     * The caller supplies the request manager, so its lifecycle decides when these loads stop.
     */
    public RoomOnlineAdapter(RequestManager requestBuilder) {
        super(2131493244);
        requestManager = requestBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        requestManager
                .load(item)
                .into((ImageView) helper.getView(2131296987));
    }
}
