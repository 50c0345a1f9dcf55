package com.calvira.salam.view.salamRoom.view.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Speaking indicator of a seat: rings that grow from the middle to the edge and fade out, the
 * way sound spreads from a speaker. start() runs one pass of 1 s; the seat starts it again on each
 * loud volume report, so the rings keep going while the member speaks.
 */
public class SeatIndicator extends Drawable implements Animatable {

    private static final int RINGS = 2;
    private static final long DURATION = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Share of the pass done, 0 to 1.
     */
    private float progress;

    public SeatIndicator() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        // Clears the last frame once the pass is over.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                invalidateSelf();
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isRunning()) {
            return;
        }
        Rect b = getBounds();
        float max = Math.min(b.width(), b.height()) / 2f;
        if (max <= 0) {
            return;
        }
        // The rings are spread evenly over the pass; each grows from half to full radius.
        for (int i = 0; i < RINGS; i++) {
            float p = (progress + (float) i / RINGS) % 1f;
            paint.setStrokeWidth(Math.max(1f, max * 0.06f));
            paint.setAlpha((int) (255 * (1f - p)));
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), max * (0.5f + 0.5f * p) - paint.getStrokeWidth(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
