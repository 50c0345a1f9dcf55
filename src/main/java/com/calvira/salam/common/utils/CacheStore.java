/*
 * Measures and empties the app's internal and external cache directories. It walks each tree
 * recursively and leaves out Glide's photo cache directory, which clear and getSize both look up
 * again and pass down as the entry to skip.
 */
package com.calvira.salam.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache files apart from the image cache (which ImageLoader2 measures and clears):
 * the internal and the external cache directories.
 */
public class CacheStore {
    private final Context context;

    private CacheStore(Context context) {
        // The application context is kept, so a store made from an activity does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
    }

    public static CacheStore get(Context context) {
        return new CacheStore(context);
    }

    public void clear() {
        File imageDir = Glide.getPhotoCacheDir(context);
        deleteContents(context.getCacheDir(), imageDir);
        deleteContents(context.getExternalCacheDir(), imageDir);
    }

    /**
     * Size in bytes.
     */
    public double getSize() {
        File imageDir = Glide.getPhotoCacheDir(context);
        // Either directory may be null or missing and then counts as 0; the sum of longs is
        // returned as a double.
        return sizeOf(context.getCacheDir(), imageDir) + sizeOf(context.getExternalCacheDir(), imageDir);
    }

    /**
     * Bytes as B, KB, MB or GB, e.g. 1536 gives "1.50KB".
     */
    public static String formatSize(double bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (bytes >= 1024 && unit < units.length - 1) {
            bytes /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.US, "%.0f%s", bytes, units[unit])
                : String.format(Locale.US, "%.2f%s", bytes, units[unit]);
    }

    private static long sizeOf(File file, File skip) {
        // File.equals compares paths, so the skipped directory and everything under it count as 0
        // only when its path matches exactly.
        if (file == null || !file.exists() || file.equals(skip)) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child, skip);
            }
        }
        return size;
    }

    private static void deleteContents(File dir, File skip) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.equals(skip)) {
                continue;
            }
            if (child.isDirectory()) {
                deleteContents(child, skip);
            }
            // Children are emptied first because File.delete fails on a non-empty directory. A
            // directory that still holds the skipped image cache therefore stays, and failed
            // deletes are not reported.
            child.delete();
        }
    }
}
