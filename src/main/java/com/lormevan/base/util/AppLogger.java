/*
 * Static wrappers around the Logger library. init sets a fixed tag, three method lines per entry
 * and log level NONE, which suppresses output. The remaining methods forward to Logger's debug or
 * error calls.
 */
package com.lormevan.base.util;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

public class AppLogger {

    public static Settings tag(String tag) {
        return Logger.init(tag);
    }

    public static void init() {
        Settings printer = tag("恰好青春");
        printer.methodCount(3);
        printer.logLevel(LogLevel.NONE);
    }

    public static void debug(Object object) {
        Logger.d(object);
    }

    public static void debug(String msg, Object... args) {
        Logger.d(msg, args);
    }

    public static void log(Object object) {
        Logger.d(object);
    }

    public static void log(String msg, Object... args) {
        Logger.d(msg, args);
    }

    /**
     * The tag is prepended to the message text, not passed to Logger as its tag.
     */
    public static void log(String tag, String msg) {
        Logger.d(tag + ": " + msg);
    }

    public static void logJson(String json) {
        Logger.d(json);
    }

    public static void error(String msg) {
        Logger.e(msg);
    }

    public static void error(String msg, Object... args) {
        Logger.e(msg, args);
    }
}
