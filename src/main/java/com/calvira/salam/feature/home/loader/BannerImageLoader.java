/*
 * Supplies images to the banner library: each slot gets obj loaded into its ImageView with rounded
 * corners whose radius is 6 dp converted to pixels for the given context.
 */
package com.calvira.salam.feature.home.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ScreenUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object obj, ImageView imageView) {
        RoundedCorners transformation = new RoundedCorners(ScreenUtils.dpToPx(context, 6.0f));
        // Loads through the application instance rather than the passed context, keeps only the
        // fetched source data on disk, skips the memory cache, and shows the same drawable while
        // loading and on error.
        ImageLoader2.with(BaseApplication.getInstance()).load(obj).apply(RequestOptions.bitmapTransform(transformation).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true).placeholder(2131231352).error(2131231352)).into(imageView);
    }
}
