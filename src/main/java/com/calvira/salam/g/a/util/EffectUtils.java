package com.calvira.salam.g.a.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.calvira.salam.common.utils.UserUtils;

/**
 * The short view animations of the room: banners sliding in, taps and selections pulsing, the
 * combo count bouncing and seat gifts flying to their seat. Slides come from the start edge of the
 * layout direction.
 */
public class EffectUtils {

    private static float startEdge(View view) {
        float distance = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        return UserUtils.isRtlLayout() ? distance : -distance;
    }

    /**
     * A gift or red packet banner slides in from the start edge.
     */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setTranslationX(startEdge(view));
        view.animate().translationX(0f).alpha(1f).setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * A tapped view pulses once.
     */
    public static void scaleView(View view) {
        pulse(view, 1.2f, 300);
    }

    /**
     * The selected item pulses once, slightly.
     */
    public static void highlight(View view) {
        pulse(view, 1.1f, 400);
    }

    /**
     * A pressed button shrinks and springs back.
     */
    public static void playEffect(View view) {
        pulse(view, 0.85f, 200);
    }

    /**
     * The combo count grows and bounces back to size.
     */
    public static void playComboAnimation(View view) {
        view.setScaleX(1.8f);
        view.setScaleY(1.8f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(300)
                .setInterpolator(new OvershootInterpolator()).start();
    }

    /**
     * A room entrance banner comes in from the far side, rests, and leaves by the start edge.
     */
    public static void playEnterAnimation(View view) {
        float width = view.getResources().getDisplayMetrics().widthPixels;
        float from = UserUtils.isRtlLayout() ? -width : width;
        view.setVisibility(View.VISIBLE);
        view.setTranslationX(from);
        ObjectAnimator in = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, 0f);
        in.setDuration(500);
        in.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator out = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -from);
        out.setDuration(500);
        out.setStartDelay(1500);
        out.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        set.start();
    }

    /**
     * A banner crosses the screen from the far side to the start edge within the given time.
     */
    public static void animateView(View view, long duration) {
        float width = view.getResources().getDisplayMetrics().widthPixels;
        float from = UserUtils.isRtlLayout() ? -width : width;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator cross = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, 0f, 0f, -from);
        cross.setDuration(duration);
        cross.start();
    }

    /**
     * A seat gift rises by the given distance from the bottom centre of its parent, then flies to
     * the target point (the seat's centre) while shrinking, and fades out there.
     */
    public static void flyToTarget(View view, int targetX, int targetY, int distance) {
        View parent = (View) view.getParent();
        int parentWidth = parent instanceof ViewGroup ? parent.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int parentHeight = parent instanceof ViewGroup ? parent.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        float startX = parentWidth / 2f - view.getWidth() / 2f;
        float startY = parentHeight - view.getHeight();
        float restY = startY - distance;
        float endX = targetX - view.getWidth() / 2f;
        float endY = targetY - view.getHeight() / 2f;
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setX(startX);
        view.setY(startY);
        ObjectAnimator rise = ObjectAnimator.ofFloat(view, View.Y, startY, restY);
        rise.setDuration(500);
        rise.setInterpolator(new DecelerateInterpolator());
        AnimatorSet fly = new AnimatorSet();
        fly.playTogether(
                ObjectAnimator.ofFloat(view, View.X, startX, endX),
                ObjectAnimator.ofFloat(view, View.Y, restY, endY),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.4f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.4f));
        fly.setDuration(800);
        fly.setStartDelay(300);
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        fade.setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(rise, fly, fade);
        set.start();
    }

    private static void pulse(View view, float scale, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, scale, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, scale, 1f));
        set.setDuration(duration);
        set.start();
    }
}
