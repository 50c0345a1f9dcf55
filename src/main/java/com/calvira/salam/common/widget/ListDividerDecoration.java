package com.calvira.salam.common.widget;

import android.content.Context;

import com.calvira.salam.R;

/**
 * A line of the divider colour, height pixels high, between the rows of a vertical list.
 */
public class ListDividerDecoration extends ColorDividerDecoration {
    public ListDividerDecoration(Context context, int height) {
        super(context, R.color.divider_color, 0, height);
    }
}
