// Stand-in for Tencent TUIKit (the IM SDK's UI module, built on a remote service that can't be had here): lets the activity's
// content shrink above the soft keyboard.
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.view.WindowManager;

public class SoftHideKeyBoardUtil {

    public static void assistActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
