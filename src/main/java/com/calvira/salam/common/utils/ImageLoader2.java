package com.calvira.salam.common.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import b.c.a.e_2;
import b.c.a.m;
import b.c.a.s.h_2;

import com.bumptech.glide.load.n.j_2;
import com.bumptech.glide.load.p.c.t;
import com.calvira.salam.R;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.networks.traditional.ImageRequestFactory;
import com.calvira.salam.common.networks.traditional.ImageRequestHolder;

import java.io.File;

public class ImageLoader2 {

    /**
     * Sums file lengths recursively, in bytes. If a listing fails, the error is logged and the
     * size counted so far for that directory is returned.
     */
    private static long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            for (File file : dir.listFiles()) {
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Passes default_avatar_sys as resId.
     */
    public static m getRequestBuilder(Context context) {
        return getRequestBuilder(context, R.drawable.default_avatar_sys);
    }

    public static m getRequestBuilder(Context context, int resId) {
        ImageRequestHolder requestBuilder = ImageRequestFactory.with(context);
        h_2 options = new h_2()
                .a(true)
                .a(j_2.c)
                .b(resId)
                .a(resId);
        requestBuilder.a(options);
        return requestBuilder;
    }

    public static h_2 getRoundedOptions(int round) {
        return h_2.b(new t(round))
                .a(j_2.b)
                .a(true)
                .b(R.drawable.default_square)
                .a(R.drawable.default_square);
    }

    /**
     * Order is disk clear (possibly on another thread), then memory clear, then deletion of the
     * files under the cache directory.
     */
    public static void clearAllCache() {
        clearDiskCacheAsync();
        clearMemoryCache();
        File cacheDir = e_2.c(BaseApplication.getInstance());
        if (cacheDir != null) {
            deleteRecursive(cacheDir.getAbsolutePath(), true);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.drawable.default_avatar_sys);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int resId) {
        h_2 options = new h_2()
                .a(true)
                .a(j_2.c)
                .b(resId)
                .a(resId);
        ImageRequestFactory.with(context)
                .a(url)
                .a(options)
                .a(imageView);
    }

    /**
     * Children are deleted first so a directory is empty when its own delete is tried. Only the
     * top-level result is returned, and false for an empty name or on error.
     */
    private static boolean deleteRecursive(String fileName, boolean delete) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        try {
            File file = new File(fileName);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File value : files) {
                    deleteRecursive(value.getAbsolutePath(), true);
                }
            }
            if (delete) {
                // A directory that still has entries is kept.
                if (!file.isDirectory() || file.listFiles().length == 0) {
                    return file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static h_2 getDefaultOptions() {
        return new h_2()
                .a(j_2.c)
                .a(false)
                .b(R.color.transparent)
                .a(R.color.transparent);
    }

    /**
     * Like getRequestBuilder, but with default_square and the option calls in the other order.
     */
    public static m getRequestBuilderDefault(Context context) {
        return getRequestBuilder(context, R.drawable.default_square);
    }

    public static m getRequestBuilderDefault(Context context, int resId) {
        ImageRequestHolder requestBuilder = ImageRequestFactory.with(context);
        h_2 options = new h_2()
                .a(j_2.c)
                .a(true)
                .b(resId)
                .a(resId);
        requestBuilder.a(options);
        return requestBuilder;
    }

    private static void clearDiskCacheAsync() {
        try {
            // On the main thread the disk clear runs on a new thread. Elsewhere it runs inline and
            // blocks the caller.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        e_2.b(BaseApplication.getInstance()).a();
                    }
                }).start();
            } else {
                e_2.b(BaseApplication.getInstance()).a();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImage2(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.drawable.default_square);
    }

    public static m getNoPlaceholderRequest(Context context) {
        ImageRequestHolder requestBuilder = ImageRequestFactory.with(context);
        h_2 options = new h_2()
                .a(j_2.c)
                .a(false)
                .b(R.color.transparent)
                .a(R.color.transparent);
        requestBuilder.a(options);
        return requestBuilder;
    }

    public static void clearMemoryCache() {
        try {
            // Runs only on the main thread. Called from any other thread, this does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                e_2.b(BaseApplication.getInstance()).b();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Size in bytes, returned as a double, or 0 if the size can't be read.
     */
    public static double getCacheSize() {
        long dirSize = 0;
        File file = e_2.c(BaseApplication.getInstance());
        try {
            dirSize = getDirSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }
}
