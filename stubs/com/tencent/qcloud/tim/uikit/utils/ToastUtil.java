// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): short and
// long toasts in the context the kit was set up with (TUIKit.init, at the application's start).
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        Context context = TUIKit.getAppContext();
        Toast.makeText(context, message, duration).show();
    }
}
