package com.calvira.salam.view.main.adapter;

import android.widget.ImageView;

import b.c.a.m;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RoomOnlineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private m requestManager;

    /**
     * The request manager comes from the caller. Each String item is passed to it unchanged.
     */
    public RoomOnlineAdapter(m requestBuilder) {
        super(2131493244);
        requestManager = requestBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        requestManager
                .a(item)
                .a((ImageView) helper.getView(2131296987));
    }
}
