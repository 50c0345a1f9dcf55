/*
 * A LinearLayoutManager whose onLayoutChildren catches any exception from the standard layout
 * pass, prints its stack trace and returns. A failed pass is abandoned without crashing the list.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLayoutManager extends LinearLayoutManager {
    public MyLayoutManager(Context context) {
        super(context);
    }

    /**
     * RecyclerView uses this four-argument constructor when a layout names the manager in its XML
     * attributes.
     */
    public MyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
