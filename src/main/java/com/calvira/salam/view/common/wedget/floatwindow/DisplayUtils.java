/*
 * Static helpers for screen sizes in pixels, with results cached in static fields. getScreenHeight
 * takes the real display height and can subtract the navigation bar height. That height is zero
 * unless hasNavigationBar finds a difference between the real and usable display size, or finds no
 * hardware menu or back key on older releases. The status bar height comes from the framework's
 * internal dimension resource via reflection. getStatusBarHeightOrDefault falls back to 30dp when
 * that lookup fails.
 */
package com.calvira.salam.view.common.wedget.floatwindow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class DisplayUtils {

	/**
	 * Cached pixel values. Zero means not yet known. A positive status bar height is kept for the
	 * life of the process; the screen height is read again whenever a context is given.
	 */
	private static int statusBarHeight;
	private static int screenHeight;
	private static int screenWidth;

	public static int getNavigationBarHeight(Context context) {
		if(!hasNavigationBar(context)){
			return 0;
		}
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		//获取NavigationBar的高度
		return resources.getDimensionPixelSize(resourceId);
	}

	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dp * scale + 0.5f);
	}

	public static int getScreenHeight(Context context, boolean containsBottomMenu) {
		if (context == null) {
			return 0;
		}
		int height = getRealScreenHeight(context);
		// For example, a real height of 2340 with a 130px navigation bar returns 2210 when
		// containsBottomMenu is false.
		return containsBottomMenu ? height : (height - getNavigationBarHeight(context));
	}

	public static int getRealScreenHeight(Context context) {
		if (screenHeight > 0 && context == null) {
			return screenHeight;
		}
		if (context == null) {
			return 0;
		}
		DisplayMetrics metric = new DisplayMetrics();
		Display display = getWindowManager(context).getDefaultDisplay();
		try {
			// getRealMetrics includes system bars and exists from API 17. Older releases fall back
			// to getMetrics, which excludes them.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				display.getRealMetrics(metric);
			} else {
				display.getMetrics(metric);
			}
			screenHeight = metric.heightPixels; // 屏幕高度
		} catch (Exception e) {
			// If the metrics call throws, the deprecated Display.getHeight() is used instead.
			screenHeight = display.getHeight();
		}
		return screenHeight;
	}

	public static int getScreenWidth(Context context) {
		if (screenWidth > 0) {
			return screenWidth;
		}
		if (context == null) {
			return 0;
		}
		DisplayMetrics metric = context.getResources().getDisplayMetrics();
		return metric.widthPixels; // 屏幕宽度
	}

	public static int getStatusBarHeightOrDefault(Context context) {
		int statusBarHeight = getStatusBarHeight(context);
		if (statusBarHeight == 0) {
			statusBarHeight = DisplayUtils.dpToPx(context, 30);
		}
		return statusBarHeight;
	}

	public static int getStatusBarHeight(Context context) {
		if (statusBarHeight > 0) {
			return statusBarHeight;
		}
		try {
			// The internal R$dimen class is loaded by name, and its field yields a resource id
			// that is resolved through the app's resources.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
			// Failure stores 0, so the next call tries the reflection again instead of caching the
			// failure.
			statusBarHeight = 0;
		}
		return statusBarHeight;
	}

	public static WindowManager getWindowManager(Context context) {
		if (context == null) {
			return null;
		}
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public static boolean hasNavigationBar(Context context) {
		boolean hasNavigation;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Display display = getWindowManager(context).getDefaultDisplay();
			Point size = new Point();
			Point realSize = new Point();
			display.getSize(size);
			display.getRealSize(realSize);
			// A navigation bar is assumed whenever the usable size differs from the real size in
			// either dimension.
			hasNavigation = realSize.x != size.x || realSize.y != size.y;
		} else {
			boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
			boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
			// Before API 17, an on-screen bar is assumed only when the device has neither a
			// hardware menu key nor a back key.
			hasNavigation = !(menu || back);
		}
		return hasNavigation;
	}

}
