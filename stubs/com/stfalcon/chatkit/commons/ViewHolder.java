// Stand-in for ChatKit (com.stfalcon.chatkit), not served by Maven Central: members the app calls only.
package com.stfalcon.chatkit.commons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row that binds one item. */
public abstract class ViewHolder<DATA> extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(DATA data);
}
