package com.calvira.salam.view.salamRoom.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose data is replaced while a layout is pending (the room's online
 * list): the RecyclerView "Inconsistency detected" IndexOutOfBoundsException is logged and the
 * layout pass dropped instead of crashing; the next change lays the list out again.
 */
public class RecyclerViewBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("RecyclerViewBug", "layout dropped", e);
        }
    }

    /**
     * Item animations are off, so a replaced list is never animated from stale positions.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
