/*
 * Binds tag entries to an image and a label made of "#" plus the tag, with the big avatar loaded
 * through Glide. The RequestManager is created lazily from the first bound image view's context
 * and kept for later binds. When imageSize is positive, it overrides the image view's layout size.
 */
package com.calvira.salam.view.main.adapter;

import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.discovery.DisTag;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;

public class HomeDiscoveryTagAdapter extends BaseQuickAdapter<DisTag, BaseViewHolder> {

    private RequestManager imageManager;
    private int imageSize;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DisTag item) {
        // A null entry returns before any view is touched, so a recycled row keeps whatever it
        // showed last.
        if (item == null) return;

        ShapeImageView imageView = baseViewHolder.getView(R.id.tag_image_view);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // When set, width and height both take imageSize, which keeps the image square.
        if (imageSize > 0) params.height = params.width = imageSize;
        imageView.setLayoutParams(params);

        baseViewHolder.setText(R.id.tag_name, "#" + item.getBig_tag());
        if (imageManager == null) imageManager = Glide.with(imageView.getContext());
        imageManager.load(item.getBig_avatar()).into((ShapeImageView) baseViewHolder.getView(R.id.tag_image_view));
    }

    protected HomeDiscoveryTagAdapter() {
        super(0);
    }
}
