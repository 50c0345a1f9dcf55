// Stand-in for the orhanobut Logger library (not served by any registry): the logger's settings.
package com.orhanobut.logger;

public final class Settings {

    String tag = "Logger";
    int methodCount = 2;
    LogLevel logLevel = LogLevel.FULL;

    public Settings methodCount(int methodCount) {
        this.methodCount = methodCount;
        return this;
    }

    public Settings logLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
