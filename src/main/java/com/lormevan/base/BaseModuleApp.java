package com.lormevan.base;

import android.app.Application;
import android.content.Context;

import com.lormevan.base.util.AppLogger;

/**
 * Base of the app's Application: holds the application context and the login token that the base
 * library's classes read.
 */
public class BaseModuleApp extends Application {

    public static Context context;

    /**
     * Token of the signed-in user; empty when signed out.
     */
    public static String loginToken = "";

    public static String getToken() {
        return loginToken == null ? "" : loginToken;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppLogger.init();
    }
}
