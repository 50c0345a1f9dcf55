/*
 * Swaps the children for a state view built in code. showState records each child's visibility the
 * first time it hides that child, sets every child GONE and adds the new view; showContent removes
 * that view and restores what was recorded. Because the records survive repeated state calls,
 * going from loading to error and then to content restores the visibilities seen before loading.
 * Each show removes the previous state view first, so at most one is attached.
 */
package com.lormevan.base.widget.progressactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * A LinearLayout that shows either its own children (the content) or one of three states in their
 * place: loading (a spinner), empty (image, title, text) or error (image, title, text and a
 * button). The children keep the visibility they had when they are shown again.
 */
public class ProgressLinearLayout extends LinearLayout {
    /**
     * Values for state; only LOADING is read back, by isLoadingCurrentState.
     */
    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private static final int EMPTY = 2;
    private static final int ERROR = 3;

    private int state = CONTENT;
    private View stateView;
    /**
     * Visibility of each child before the first state view hid it; showContent restores and
     * empties it.
     */
    private final Map<View, Integer> contentVisibility = new HashMap<>();

    public ProgressLinearLayout(Context context) {
        super(context);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isLoadingCurrentState() {
        return state == LOADING;
    }

    public void showContent() {
        removeStateView();
        for (Map.Entry<View, Integer> entry : contentVisibility.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        // Emptied so the next state records fresh visibilities, including changes made while the
        // content was shown.
        contentVisibility.clear();
        state = CONTENT;
    }

    public void showLoading() {
        LinearLayout box = newStateBox();
        box.addView(new ProgressBar(getContext()));
        showState(LOADING, box);
    }

    public void showEmpty(int imageRes, String title, String description) {
        showEmpty(imageOf(imageRes), title, description);
    }

    public void showEmpty(Drawable image, String title, String description) {
        showState(EMPTY, messageBox(image, title, description, null, null));
    }

    /**
     * With an empty buttonText the whole area takes the click instead of a button.
     */
    public void showError(int imageRes, String title, String description, String buttonText, OnClickListener listener) {
        showError(imageOf(imageRes), title, description, buttonText, listener);
    }

    public void showError(Drawable image, String title, String description, String buttonText, OnClickListener listener) {
        showState(ERROR, messageBox(image, title, description, buttonText, listener));
    }

    private Drawable imageOf(int res) {
        // Id 0 gives no image, so messageBox leaves out the ImageView.
        return res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
    }

    private void showState(int newState, View view) {
        // The old state view goes first so the loop does not record it as content and hide it.
        removeStateView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only the first hide is recorded; a second state call would otherwise store GONE, and
            // the children would stay hidden after showContent.
            if (!contentVisibility.containsKey(child)) {
                contentVisibility.put(child, child.getVisibility());
            }
            child.setVisibility(GONE);
        }
        stateView = view;
        // MATCH_PARENT both ways, so the state view fills the layout and newStateBox's gravity
        // centres its items.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        state = newState;
    }

    private void removeStateView() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }

    private LinearLayout newStateBox() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(VERTICAL);
        box.setGravity(Gravity.CENTER);
        return box;
    }

    private View messageBox(Drawable image, String title, String description, String buttonText, OnClickListener listener) {
        LinearLayout box = newStateBox();
        // 8dp in pixels, e.g. 16 at density 2.0; it sets the text padding below.
        int gap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        if (image != null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(image);
            box.addView(imageView);
        }
        if (!TextUtils.isEmpty(title)) {
            box.addView(text(title, 16, Color.parseColor("#666666"), gap));
        }
        if (!TextUtils.isEmpty(description)) {
            box.addView(text(description, 14, Color.parseColor("#999999"), gap));
        }
        // Without a listener no button appears even with buttonText set, and showEmpty passes null
        // for both.
        if (listener != null) {
            if (TextUtils.isEmpty(buttonText)) {
                box.setOnClickListener(listener);
            } else {
                Button button = new Button(getContext());
                button.setText(buttonText);
                button.setOnClickListener(listener);
                box.addView(button);
            }
        }
        return box;
    }

    private TextView text(String value, int sp, int color, int topMargin) {
        TextView textView = new TextView(getContext());
        textView.setText(value);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        // topMargin becomes padding: the gap on top and twice it on each side, e.g. 16px on top
        // and 32px at the sides for a 16px gap.
        textView.setPadding(topMargin * 2, topMargin, topMargin * 2, 0);
        return textView;
    }
}
