package com.calvira.salam.view.main.adapter;

import android.widget.RelativeLayout;

import b.c.a.m;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.discovery.DisTag;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;

/**
 * Binds discovery tags as a square image and the tag name prefixed with "#".
 */
public class HomeDiscoveryTagAdapter extends BaseQuickAdapter<DisTag, BaseViewHolder> {

    private m imageManager;
    private int imageSize;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DisTag item) {
        // Null items are skipped, so the recycled row keeps whatever it showed before.
        if (item == null) return;

        ShapeImageView imageView = baseViewHolder.getView(R.id.tag_image_view);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Width and height both take imageSize, which keeps the image square.
        params.height = params.width = imageSize;
        imageView.setLayoutParams(params);

        baseViewHolder.setText(R.id.tag_name, "#" + item.getBig_tag());
        imageManager.a(item.getBig_avatar()).a((ShapeImageView) baseViewHolder.getView(R.id.tag_image_view));
    }

    protected HomeDiscoveryTagAdapter() {
        super(0);
    }
}
