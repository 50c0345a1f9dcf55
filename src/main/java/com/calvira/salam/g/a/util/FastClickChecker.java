package com.calvira.salam.g.a.util;

import android.os.SystemClock;

/**
 * Guards a click against rapid repeats: isFastClick() lets a click through (true) only when the
 * last one it let through is at least 1000 ms old.
 */
public class FastClickChecker {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
