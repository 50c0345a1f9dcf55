// Stand-in for the orhanobut Logger library (not served by any registry): prints through android.util.Log
// under the tag given to init, unless the log level is NONE.
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {

    private static final Settings settings = new Settings();

    private Logger() {
    }

    public static Settings init(String tag) {
        settings.tag = tag;
        return settings;
    }

    public static void d(Object object) {
        print(Log.DEBUG, String.valueOf(object));
    }

    public static void d(String message, Object... args) {
        print(Log.DEBUG, format(message, args));
    }

    public static void e(String message, Object... args) {
        print(Log.ERROR, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    private static void print(int priority, String message) {
        if (settings.logLevel != LogLevel.NONE) {
            Log.println(priority, settings.tag, String.valueOf(message));
        }
    }
}
