/*
 * Maps a popup gravity to its default enter or exit animation resource.
 */
package com.calvira.salam.view.common.wedget.dialog2;

import android.view.Gravity;

import com.calvira.salam.R;

public class PopupAnimations {

    public static int getAnimRes(int gravity, boolean enter) {
        // Matches whole values only, so a combined gravity such as BOTTOM | CENTER_HORIZONTAL
        // falls to the default and gets -1.
        switch (gravity) {
            case Gravity.BOTTOM:
                return enter ? R.anim.slide_in_up : R.anim.slide_out_down;
            case Gravity.END:
                return enter ? R.anim.slide_in_right : R.anim.slide_out_right;
            case Gravity.START:
                return enter ? R.anim.slide_in_left : R.anim.slide_out_left;
            case Gravity.CENTER:
                return enter ? R.anim.pop_android_like_enter : R.anim.pop_android_like_exit;
            default:
                return -1;
        }
    }
}
