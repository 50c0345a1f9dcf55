/*
 * Wraps InputMethodManager to show and hide the soft keyboard, and uses reflection to set two
 * named fields on the manager instance to null. Each method gets the manager from the given
 * context on every call, and none of them keeps state.
 */
package com.calvira.salam.view.salamRoom.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        // 使用输入法框架隐藏输入法
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide from, so the call does nothing.
        if (focus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏输入法
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void clearInputMethodLeaks(Context context){
        // The try covers the whole loop, so a missing field or a refused access ends the method
        // silently and any later name is not tried.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) return;
            String[] arr = new String[]{"mNextServedView","mLastSrvView"};
            for (String s : arr) {
                Field f = imm.getClass().getDeclaredField(s);
                if (f == null)continue;
                // A field is set to null only when it was not already accessible before this call.
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                    f.set(imm, null);
                }
            }
        } catch (Exception exception){ }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, 0);
    }

    public static void hideKeyboardForViews(Context context, View... views) {
        // A null varargs array returns at once; an empty one does nothing.
        if (views == null) return;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
