package com.calvira.salam.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;

/**
 * An image span whose picture is loaded from a URL. It takes size x size pixels (a transparent
 * box) until the image arrives; the image is then drawn size pixels high, keeping its aspect
 * ratio, centred on the text line, and the TextView is laid out again. spanFlags are the flags the
 * span is set with (e.g. Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), used again when it is re-set.
 */
public class RemoteImageSpan extends ReplacementSpan {
    private final int size;
    private final int spanFlags;
    private final WeakReference<TextView> textViewRef;
    private Drawable drawable;

    public RemoteImageSpan(Context context, String url, TextView textView, int size, int spanFlags) {
        this.size = size;
        this.spanFlags = spanFlags;
        this.textViewRef = new WeakReference<>(textView);
        this.drawable = new ColorDrawable(0);
        this.drawable.setBounds(0, 0, size, size);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context.getApplicationContext()).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    onImageLoaded(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    private void onImageLoaded(Drawable image) {
        int w = image.getIntrinsicWidth();
        int h = image.getIntrinsicHeight();
        int width = (w > 0 && h > 0) ? Math.round(size * (float) w / h) : size;
        image.setBounds(0, 0, width, size);
        drawable = image;
        TextView textView = textViewRef.get();
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            // Setting the span again makes the layout measure its new width.
            Spannable spannable = (Spannable) text;
            int start = spannable.getSpanStart(this);
            int end = spannable.getSpanEnd(this);
            if (start >= 0 && end >= start) {
                spannable.removeSpan(this);
                spannable.setSpan(this, start, end, spanFlags);
            }
        }
        textView.requestLayout();
        textView.invalidate();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int textHeight = pfm.descent - pfm.ascent;
            if (size > textHeight) {
                // Grows the line so the image fits, centred on the text.
                int extra = (size - textHeight) / 2;
                fm.ascent = pfm.ascent - extra;
                fm.descent = pfm.descent + (size - textHeight - extra);
            } else {
                fm.ascent = pfm.ascent;
                fm.descent = pfm.descent;
            }
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return drawable.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
