/*
 * Connects ChatRoomCategoryActivity's refreshLayout and recyclerView fields to views found by id
 * in the given source, failing if either is missing or of another type. unbind drops those
 * references again.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatRoomCategoryActivity_ViewBinding implements Unbinder {
  private ChatRoomCategoryActivity target;

  public ChatRoomCategoryActivity_ViewBinding(ChatRoomCategoryActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatRoomCategoryActivity target = this.target;
    // A second unbind is an error rather than a no-op, because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
