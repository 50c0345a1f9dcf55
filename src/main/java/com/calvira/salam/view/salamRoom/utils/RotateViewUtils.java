/*
 * Turns a view half a circle about its centre with a 100 ms RotateAnimation that keeps its final
 * angle.
 */
package com.calvira.salam.view.salamRoom.utils;

import android.view.View;
import android.view.animation.RotateAnimation;

public class RotateViewUtils {
    public static void rotateView(View view, boolean expand) {
        float centerX = view.getWidth() / 2f;
        float centerY = view.getHeight() / 2f;
        float start = 0;
        float end = 180;
        // Collapsing turns the view from 0 to 180 degrees and expanding from 180 to 360, so
        // alternating calls continue from the angle that was kept.
        if (expand) {
            start = 180;
            end = 360;
        }
        RotateAnimation rotateAnimation = new RotateAnimation(start, end, centerX, centerY);
        rotateAnimation.setDuration(100);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }
}
