package com.calvira.salam.common.widget.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes the item views a MarqueeView flips through: one view per data item, built by createView.
 */
public abstract class MarqueeAdapter<T extends View, E> {
    protected final Context context;
    private List<E> data = Collections.emptyList();
    private List<T> views = Collections.emptyList();

    public MarqueeAdapter(Context context) {
        this.context = context;
    }

    protected abstract T createView(E item);

    /**
     * Replaces the items and builds their views.
     */
    public void setData(List<E> data) {
        this.data = data == null ? Collections.<E>emptyList() : new ArrayList<>(data);
        List<T> built = new ArrayList<>();
        for (E item : this.data) {
            built.add(createView(item));
        }
        this.views = built;
    }

    public List<E> getData() {
        return data;
    }

    public List<T> getViews() {
        return views;
    }
}
