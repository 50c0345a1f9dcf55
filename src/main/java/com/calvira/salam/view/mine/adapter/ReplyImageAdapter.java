package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import b.c.a.m;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.common.networks.traditional.ImageLoader2;

import java.io.File;

public class ReplyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    m imageLoader;

    public ReplyImageAdapter(Context context) {
        super(2131493240);
        this.imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Items are local file paths loaded as File; the close button's click goes to the
        // child-click listener.
        imageLoader.a(new File(item)).a((ImageView) helper.getView(2131297025));
        helper.addOnClickListener(R.id.close);
    }

}
