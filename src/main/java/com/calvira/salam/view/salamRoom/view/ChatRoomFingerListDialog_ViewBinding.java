/*
 * Assigns the recycler view and title of a ChatRoomFingerListDialog from its inflated layout, and
 * nulls them on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomFingerListDialog_ViewBinding implements Unbinder {
  private ChatRoomFingerListDialog target;

  /**
   * Both ids must exist with the requested types, or findRequiredViewAsType throws
   * IllegalStateException.
   */
  public ChatRoomFingerListDialog_ViewBinding(ChatRoomFingerListDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomFingerListDialog target = this.target;
    // A second unbind on the same binding throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTvTitle = null;
  }
}
