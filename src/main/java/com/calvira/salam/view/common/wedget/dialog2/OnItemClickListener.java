/*
 * Callback that receives a tapped item together with its position.
 */
package com.calvira.salam.view.common.wedget.dialog2;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
