package com.calvira.salam.common.utils;

import com.calvira.salam.common.base.BaseApplication;

import java.util.Locale;

/**
 * Fills format strings. The "WithLocale" forms format with Locale.ENGLISH, so numbers keep Western
 * digits and a '.' decimal point whatever the device language; the others use the device locale.
 */
public class StringFormatter {
    private static final Locale FIXED_LOCALE = Locale.ENGLISH;

    /**
     * The string resource resId formatted with args.
     */
    public static String formatResourceWithLocale(int resId, Object... args) {
        return String.format(FIXED_LOCALE, BaseApplication.getInstance().getString(resId), args);
    }

    public static String formatStringWithLocale(String format, Object... args) {
        return String.format(FIXED_LOCALE, format, args);
    }

    public static String formatResource(int resId, Object... args) {
        return BaseApplication.getInstance().getString(resId, args);
    }

    public static String format(int resId, Object[] args) {
        return formatResource(resId, args);
    }
}
