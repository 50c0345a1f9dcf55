package com.calvira.salam.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Screen sizes, unit conversion and system bar facts.
 */
public class ScreenUtils {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * sp (scaled by the user's font size) to whole pixels, rounded.
     */
    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the area apps may use, without the navigation bar.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the whole display, system bars included.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight(context);
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * True when the device shows a software navigation bar (its configuration says so, or the
     * display is taller than the area apps get).
     */
    public static boolean hasNavigationBar(Activity activity) {
        if (isNavBarEnabled(activity.getResources())) {
            return true;
        }
        return getRealScreenHeight(activity) > getScreenHeight(activity) + getStatusBarHeight(activity);
    }

    /**
     * True when the navigation bar is on screen now. For an activity this is read from its window
     * (the bar's background view, or the bottom system inset); otherwise from the device setting.
     */
    public static boolean isNavigationBarShown(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.getWindow() == null) {
            return isNavBarEnabled(context.getResources());
        }
        View decor = activity.getWindow().getDecorView();
        View bar = decor.findViewById(android.R.id.navigationBarBackground);
        if (bar != null) {
            return bar.getVisibility() == View.VISIBLE;
        }
        WindowInsets insets = decor.getRootWindowInsets();
        if (insets != null) {
            return insets.getStableInsetBottom() > 0;
        }
        return isNavBarEnabled(context.getResources());
    }

    public static boolean isNavBarHidden(Context context) {
        return !isNavigationBarShown(context);
    }

    /**
     * True when the display has a cutout (notch) reported for the activity's window; always false
     * before Android 9.
     */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity.getWindow() == null) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * Whether the system is configured to draw a software navigation bar.
     */
    public static boolean isNavBarEnabled() {
        return isNavBarEnabled(Resources.getSystem());
    }

    private static boolean isNavBarEnabled(Resources res) {
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /**
     * Gesture navigation exists from Android 10 on.
     */
    public static boolean isGestureNavSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
