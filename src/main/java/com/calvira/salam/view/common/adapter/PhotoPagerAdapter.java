/*
 * ViewPager adapter that shows one zoomable image per URL. Each page inflates item_photo_pager,
 * loads its URL into the PhotoView with Glide, and returns the page view itself as the page key.
 * isViewFromObject therefore compares by identity, and destroyItem removes that same view from the
 * container.
 */
package com.calvira.salam.view.common.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;

import com.bm.library.PhotoView;
import com.calvira.salam.R;
import com.calvira.salam.common.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private List<String> urls;
    private RequestManager imageLoader;
    private Context context;

    /**
     * Wraps a single URL in a new one-element list.
     */
    public PhotoPagerAdapter(Context context, String url) {
        urls = new ArrayList<>();
        urls.add(url);
        this.context = context;
        imageLoader = ImageLoader2.with(context);
    }

    /**
     * Keeps the caller's list reference; getCount treats a null list as zero pages.
     */
    public PhotoPagerAdapter(Context context, List<String> urls) {
        this.urls = urls;
        this.context = context;
        imageLoader = ImageLoader2.with(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        String url = urls.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_pager, container, false);
        final PhotoView ivBig = (PhotoView) view.findViewById(R.id.iv_big);
        // On API 21 and above the URL doubles as the transition name, so a shared-element
        // transition can match a view that has the same name.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ivBig.setTransitionName(url);
        ivBig.enable();
        imageLoader.load(url).into(ivBig);
        // The page must be added to the container here, because ViewPager only receives the
        // returned key.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
