/*
 * Builds the overlay on the first show and reuses it, attaching it to the activity's content frame
 * whenever it has no parent. The showing flag links show and both dismiss paths: dismiss clears it
 * before fading, and removeAndNotify checks it again when the fade ends, so a show in between
 * keeps the overlay and skips the listener. The activity comes from unwrapping the given context.
 */
package com.lormevan.base.widget.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress HUD laid over the activity's content: a dark rounded box with a spinner and an
 * optional status text, over a clear layer that swallows touches. dismiss() fades it out,
 * dismissImmediately() removes it at once; either way the dismiss listener then runs once.
 */
public class SVProgressHUD {
    private static final long FADE_MS = 200;

    public interface OnDismissListener {
        void onDismiss(SVProgressHUD hud);
    }

    private final Context context;
    private FrameLayout overlay;
    private TextView statusText;
    private OnDismissListener onDismissListener;
    private boolean showing;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void show() {
        showWithStatus(null);
    }

    /**
     * Shows the HUD with status below the spinner; if it is already shown, only the text changes.
     */
    public void showWithStatus(String status) {
        Activity activity = findActivity(context);
        // Nothing happens when no Activity wraps the context or the activity is finishing; showing
        // keeps its value.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (overlay == null) {
            overlay = buildOverlay();
        }
        // statusText exists only after buildOverlay, which is why the overlay is built first.
        statusText.setText(status);
        statusText.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
        // Cancelling a fade that is still running drops its end action, so a reshow during dismiss
        // keeps the overlay; alpha goes back to 1 from wherever the fade stopped.
        overlay.animate().cancel();
        overlay.setAlpha(1f);
        // Attached only when detached: after removal it has no parent, while a reshow during a
        // fade finds it still in place.
        if (overlay.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Keeps the HUD above views added to the content after it.
        overlay.bringToFront();
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * Fades the HUD out, then removes it.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        // Cleared before the fade, so a second dismiss returns early and the listener runs once.
        showing = false;
        final FrameLayout view = overlay;
        view.animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> removeAndNotify(view)).start();
    }

    public void dismissImmediately() {
        if (!showing) {
            return;
        }
        showing = false;
        overlay.animate().cancel();
        removeAndNotify(overlay);
    }

    private void removeAndNotify(View view) {
        if (showing) {
            // shown again while fading out
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    private FrameLayout buildOverlay() {
        FrameLayout layer = new FrameLayout(context);
        // Being clickable, the full-size layer takes touches, so views under the HUD get none.
        layer.setClickable(true);
        layer.setBackgroundColor(Color.TRANSPARENT);

        // One dp rounded to whole pixels; the sizes below are multiples of it, so at density 1.5
        // dp is 2 and the box is at least 200px, not 150.
        int dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(100 * dp);
        box.setMinimumHeight(100 * dp);
        box.setPadding(16 * dp, 16 * dp, 16 * dp, 16 * dp);
        GradientDrawable background = new GradientDrawable();
        // ARGB: black with alpha 0xCC, 204 of 255.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * dp);
        box.setBackground(background);

        box.addView(new ProgressBar(context));
        statusText = new TextView(context);
        statusText.setTextColor(Color.WHITE);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        statusText.setGravity(Gravity.CENTER);
        statusText.setPadding(0, 8 * dp, 0, 0);
        box.addView(statusText);

        layer.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layer;
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity turns up; a chain that ends in a context that is
        // no wrapper, as under an Application, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
