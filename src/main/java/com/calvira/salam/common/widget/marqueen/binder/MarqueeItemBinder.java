/*
 * Fills a view of type V with item msg at the given position.
 */
package com.calvira.salam.common.widget.marqueen.binder;

import android.view.View;

public interface MarqueeItemBinder<V extends View, E> {
    void bind(V view, E msg, int posotion);
}
