package com.calvira.salam.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvira.salam.common.base.BaseApplication;

/**
 * The app's key-value settings (login state, cached user fields, flags), kept in one
 * SharedPreferences file of the application.
 */
public class SharedPrefUtils {
    private static final String FILE_NAME = "salam_prefs";

    /**
     * Told whether a clear() was written to disk.
     */
    public interface ResultCallback {
        void onResult(Boolean result);
    }

    private static ResultCallback resultCallback;

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setResultCallback(ResultCallback callback) {
        resultCallback = callback;
    }

    /**
     * Stores the value under the type it has at run time: String, Integer, Long, Float, Double (as
     * a float) or Boolean; any other object is stored as its toString(). null removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putFloat(key, ((Double) value).floatValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Reads the key with the type of defaultValue. A key stored with another type throws
     * ClassCastException, e.g. get("id", "0") on an int "id".
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = prefs();
        Object result;
        if (defaultValue instanceof Integer) {
            result = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            result = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            result = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Double) {
            result = (double) sp.getFloat(key, ((Double) defaultValue).floatValue());
        } else if (defaultValue instanceof Boolean) {
            result = sp.getBoolean(key, (Boolean) defaultValue);
        } else {
            result = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        return (T) result;
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /**
     * Removes every key and tells the registered callback whether the write succeeded.
     */
    public static void clear() {
        boolean written = prefs().edit().clear().commit();
        if (resultCallback != null) {
            resultCallback.onResult(written);
        }
    }
}
