// Stand-in for Banner 1.x (com.youth.banner), not served by Maven Central: members the app calls only.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes each page's ImageView and loads one image (a path, URL or resource) into it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
