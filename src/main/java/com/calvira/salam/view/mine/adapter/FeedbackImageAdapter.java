/*
 * Shows feedback images from a list of strings. Each string is loaded with Glide, and on Lollipop
 * and later the same string also becomes the view's transition name.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.common.utils.ImageLoader2;

public class FeedbackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    RequestManager imageLoader;

    public FeedbackImageAdapter(Context context) {
        super(2131493193);
        this.imageLoader = ImageLoader2.getRequestBuilder(context);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(2131296770);

            imageLoader.load(item)
                    .into(imageView);
        // Transition names exist only from API 21. Using the image string lets a shared-element
        // transition match this view to another view that carries the same name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setTransitionName(item);
        }
    }


}
