/*
 * Shows short toasts and writes Android log lines. Every toast ends in one of the two
 * show(Context, ...) forms, which wrap Toast.makeText in a Runnable and hand it to onMainThread.
 * The other toast names only forward there, and the forms without a context pass
 * BaseModuleApp.context. Log methods call Log.i, Log.d or Log.e directly, with the "Salam" tag
 * unless a tag is given. No state is shared beyond that fixed tag.
 */
package com.calvira.salam.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lormevan.base.BaseModuleApp;

/**
 * The app's one toast and log helper: short toasts from a text or a string resource, and
 * messages to the Android log, from any thread. Forms without a context use the application
 * context.
 */
public class ToastUtils {
    /**
     * Tag for every log method that takes no tag of its own.
     */
    private static final String TAG = "Salam";

    public static void show(Context context, String message) {
        onMainThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    public static void show(Context context, @StringRes int resId) {
        onMainThread(() -> Toast.makeText(context, resId, Toast.LENGTH_SHORT).show());
    }

    /** A toast shows from the main thread; callers on other threads (the socket's) have it posted there. */
    private static void onMainThread(Runnable toast) {
        // On the main thread the toast is shown at once, before this call returns; other threads
        // have it posted, so it appears later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            // A new Handler on the main looper is made for each call, so nothing is kept between
            // calls.
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void show(String message) {
        // BaseModuleApp.context must already be set before this is called; it is passed on as it
        // is.
        show(BaseModuleApp.context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showToast(String message) {
        show(BaseModuleApp.context, message);
    }

    public static void showToastRes(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showRes(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showResource(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showMessageRes(Context context, @StringRes int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showText(Context context, String message) {
        show(context, message);
    }

    public static void log(String message) {
        // String.valueOf logs a null message as the text "null".
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logTag(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /**
     * Logs value at info level with key as the tag; nothing is stored.
     */
    public static void putString(String key, String value) {
        Log.i(key, String.valueOf(value));
    }

    public static void logEvent(String event, String value) {
        Log.i(event, String.valueOf(value));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void showDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void showError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void showError(Throwable error) {
        // The throwable is passed as well, so its stack trace follows its toString text in the
        // log.
        Log.e(TAG, String.valueOf(error), error);
    }
}
