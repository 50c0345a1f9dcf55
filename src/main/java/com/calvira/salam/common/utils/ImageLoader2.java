/*
 * Wraps Glide for loading images into views with placeholders, for building RequestManagers with
 * preset default options, and for managing Glide's caches. Most loaders skip the memory cache,
 * keep the original data on disk, and use one drawable as both placeholder and error image.
 * clearAllCache clears the disk cache (on a background thread when called from the main thread)
 * and the memory cache, then deletes the photo cache directory. getCacheSize sums file lengths
 * under that directory.
 */
package com.calvira.salam.common.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calvira.salam.R;
import com.calvira.salam.common.base.BaseApplication;

import java.io.File;

public class ImageLoader2 {

    /**
     * Recursive sum of file lengths, so a folder with a 100-byte file and a subfolder holding a
     * 50-byte file gives 150. An exception, such as listFiles returning null, is caught and the
     * partial total is returned.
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

    public static RequestManager getRequestBuilder(Context context) {
        return getRequestBuilder(context, R.drawable.default_avatar_sys);
    }

    public static RequestManager getRequestBuilder(Context context, int resId) {
        RequestManager requestBuilder = Glide.with(context);
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(resId)
                .error(resId);
        // These options become the defaults for requests made through the returned manager, so
        // callers only add load and into.
        requestBuilder.applyDefaultRequestOptions(options);
        return requestBuilder;
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * Glide.get forces the Glide singleton to be created now instead of on first load.
     */
    public static void init(Context context) {
        Glide.get(context);
    }

    /**
     * round is the corner radius in pixels passed to RoundedCorners. These requests use neither
     * the disk nor the memory cache.
     */
    public static RequestOptions getRoundedOptions(int round) {
        return RequestOptions.bitmapTransform(new RoundedCorners(round))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_square)
                .error(R.drawable.default_square);
    }

    /**
     * The disk clear may still be running on its own thread while the directory is deleted below.
     */
    public static void clearAllCache() {
        clearDiskCacheAsync();
        clearMemoryCache();
        File cacheDir = Glide.getPhotoCacheDir(BaseApplication.getInstance());
        if (cacheDir != null) {
            deleteRecursive(cacheDir.getAbsolutePath(), true);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.drawable.default_avatar_sys);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int resId) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(resId)
                .error(resId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Deletes children first, then the path itself only if it is a file or an emptied directory.
     * Returns false for an empty name, a non-empty directory, or any exception.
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
                if (!file.isDirectory() || file.listFiles().length == 0) {
                    return file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static RequestOptions getDefaultOptions() {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .placeholder(R.color.transparent)
                .error(R.color.transparent);
    }

    /**
     * Goes through getRequestBuilder with default_square, which sets the same options as the
     * two-argument form below.
     */
    public static RequestManager getRequestBuilderDefault(Context context) {
        return getRequestBuilder(context, R.drawable.default_square);
    }

    public static RequestManager getRequestBuilderDefault(Context context, int resId) {
        RequestManager requestBuilder = Glide.with(context);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .placeholder(resId)
                .error(resId);
        requestBuilder.applyDefaultRequestOptions(options);
        return requestBuilder;
    }

    /**
     * Glide's clearDiskCache must not run on the main thread, so from the main thread it is moved
     * to a new thread. From any other thread it runs in place.
     */
    private static void clearDiskCacheAsync() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(BaseApplication.getInstance()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(BaseApplication.getInstance()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadSquareImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.drawable.default_square);
    }

    public static RequestManager getNoPlaceholderRequest(Context context) {
        RequestManager requestBuilder = Glide.with(context);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .placeholder(R.color.transparent)
                .error(R.color.transparent);
        requestBuilder.applyDefaultRequestOptions(options);
        return requestBuilder;
    }

    /**
     * Glide's clearMemory must run on the main thread, so from any other thread this does nothing.
     */
    public static void clearMemoryCache() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(BaseApplication.getInstance()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the total in bytes as a double, or 0 if the directory cannot be read.
     */
    public static double getCacheSize() {
        long dirSize = 0;
        File file = Glide.getPhotoCacheDir(BaseApplication.getInstance());
        try {
            dirSize = getDirSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }
}
