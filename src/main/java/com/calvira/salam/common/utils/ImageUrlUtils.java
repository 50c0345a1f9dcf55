package com.calvira.salam.common.utils;

import android.text.TextUtils;

import com.calvira.salam.api.NetWorkApi;

/**
 * Turns the image paths the server sends into loadable URLs. A relative path (e.g.
 * "avatar/1.png") is put under the file host NetWorkApi.OSS_FILEBASEURL; an absolute http(s) URL
 * stays as it is. The sized forms ask the file host for a copy scaled to the given width in
 * pixels, with the object-storage "x-oss-process" resize parameter. null or "" gives "".
 * The many method names are the ones the screens call; they share these two behaviours.
 */
public class ImageUrlUtils {

    public static String getFullUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = NetWorkApi.OSS_FILEBASEURL;
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    /**
     * The full URL of a copy scaled to width pixels, e.g. ("a.png", 150) gives
     * "http://chat.voicechat.example/a.png?x-oss-process=image/resize,w_150".
     * A width of 0 or less gives the full-size URL.
     */
    public static String getSizedUrl(String path, int width) {
        String url = getFullUrl(path);
        if (url.isEmpty() || width <= 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_" + width;
    }

    public static String getImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String getImageUrl(String path, int width) {
        return getSizedUrl(path, width);
    }

    public static String getUrl(String path) {
        return getFullUrl(path);
    }

    public static String buildUrl(String path) {
        return getFullUrl(path);
    }

    public static String getFullImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String getFullImageUrl(String path, int width) {
        return getSizedUrl(path, width);
    }

    public static String getFullAvatarUrl(String path) {
        return getFullUrl(path);
    }

    public static String formatImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String formatAvatarUrl(String path) {
        return getFullUrl(path);
    }

    public static String getResizedUrl(String path, int width) {
        return getSizedUrl(path, width);
    }

    public static String getResizedImageUrl(String path, int width) {
        return getSizedUrl(path, width);
    }

    public static String getThumbnailUrl(String path, int width) {
        return getSizedUrl(path, width);
    }

    public static String thumbnailUrl(String path, int width) {
        return getSizedUrl(path, width);
    }

    public static String buildThumbUrl(String path, int width) {
        return getSizedUrl(path, width);
    }
}
