/*
 * Picks the resource lookup call that matches the running Android SDK level for colors, drawables
 * and strings, and reads the current locale from the application context. Each compat method
 * checks isSdkBelow and uses the older Resources call below the API level it targets.
 */
package com.calvira.salam.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.calvira.salam.common.base.BaseApplication;

import java.util.Locale;

public class ResourceCompat {

    @TargetApi(Build.VERSION_CODES.M)
    public static int getColorCompat(Context context, int colorId) {
        boolean below = isSdkBelow(Build.VERSION_CODES.M);
        Resources resources = context.getResources();
        if (below) {
            return resources.getColor(colorId);
        }
        // Passing a null theme means theme attributes in the color are not resolved.
        return resources.getColor(colorId, null);
    }

    public static Locale getCurrentLocale() {
        Locale locale;
        // From N on, the configuration holds a locale list and its first entry, the user's top
        // preference, is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = BaseApplication.appContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale =  BaseApplication.appContext.getResources().getConfiguration().locale;
        }
        return locale;
    }

    /**
     * For example, on SDK 21 with ver 23 this returns true, so the older getColor call is used.
     */
    public static boolean isSdkBelow(int ver) {
        return Build.VERSION.SDK_INT < ver;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Drawable getDrawableCompat(Context context, int resId) {
        if (isSdkBelow(Build.VERSION_CODES.LOLLIPOP)) {
            return context.getResources().getDrawable(resId);
        }

        return context.getDrawable(resId);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String getStringCompat(Context context, int resId) {
        if (isSdkBelow(Build.VERSION_CODES.LOLLIPOP)) {
            return context.getResources().getString(resId);
        }

        return context.getString(resId);
    }
}
