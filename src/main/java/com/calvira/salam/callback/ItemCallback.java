/*
 * Callback that receives a selected item together with its position.
 */
package com.calvira.salam.callback;

public interface ItemCallback<T> {
    void onItemSelected(T t, int position);
}
