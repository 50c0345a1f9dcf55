/*
 * Text view that always claims focus, so a marquee ellipsize keeps scrolling even when another
 * view holds focus.
 */
package com.calvira.salam.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Always reports focus so the marquee keeps scrolling.
    @Override
    public boolean isFocused() {
        return true;
    }
}
