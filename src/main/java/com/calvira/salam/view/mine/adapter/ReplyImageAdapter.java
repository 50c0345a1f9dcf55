/*
 * Shows local image files for a reply, each with a close button whose clicks go to the adapter's
 * child-click listener.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.common.utils.ImageLoader2;

import java.io.File;

public class ReplyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    RequestManager imageLoader;

    public ReplyImageAdapter(Context context) {
        super(2131493240);
        this.imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item is a filesystem path, so it is wrapped in a File before Glide loads it.
        imageLoader.load(new File(item)).into((ImageView) helper.getView(2131297025));
        helper.addOnClickListener(R.id.close);
    }

}
