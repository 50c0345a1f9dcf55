package com.calvira.salam.feature.home.loader;

import android.content.Context;
import android.widget.ImageView;

import b.c.a.s.h_2;

import com.bumptech.glide.load.n.j_2;
import com.bumptech.glide.load.p.c.t;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.networks.traditional.ImageLoader2;
import com.calvira.salam.common.utils.ScreenUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object obj, ImageView imageView) {
        // The corner size is 6 dp converted with the caller's context, so the pixel value follows
        // screen density.
        t transformation = new t(ScreenUtils.dpToPx(context, 6.0f));
        // The load uses the application instance, not the passed context; the same drawable id is
        // passed to both options.
        ImageLoader2.with(BaseApplication.getInstance()).load(obj).apply(h_2.b(transformation).a(j_2.c).a(true).b(2131231352).a(2131231352)).into(imageView);
    }
}
