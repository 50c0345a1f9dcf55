/*
 * Connects ChatRoomListActivity's salamRoomList, refreshLayout and progressLayout fields to views
 * found by id in the given source. Each view is required and checked against its expected type.
 * unbind clears the target and all three fields.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class ChatRoomListActivity_ViewBinding implements Unbinder {
  private ChatRoomListActivity target;

  public ChatRoomListActivity_ViewBinding(ChatRoomListActivity target, View source) {
    this.target = target;

    target.salamRoomList = Utils.findRequiredViewAsType(source, R.id.salamRoomList, "field 'salamRoomList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Field name and layout id differ here: progressLayout is filled from progress_layout.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatRoomListActivity target = this.target;
    // Unbinding twice throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salamRoomList = null;
    target.refreshLayout = null;
    target.progressLayout = null;
  }
}
