/*
 * Fills ChatRoomOfMyActivity's recycler field with the required RecyclerView found by id in the
 * given source; unbind clears it again.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomOfMyActivity_ViewBinding implements Unbinder {
  private ChatRoomOfMyActivity target;

  public ChatRoomOfMyActivity_ViewBinding(ChatRoomOfMyActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatRoomOfMyActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
