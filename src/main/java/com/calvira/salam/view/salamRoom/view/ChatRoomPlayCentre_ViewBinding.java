/*
 * Fills the tools popup's grid field from the layout and clears it on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomPlayCentre_ViewBinding implements Unbinder {
  private ChatRoomPlayCentre target;

  public ChatRoomPlayCentre_ViewBinding(ChatRoomPlayCentre target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatRoomPlayCentre target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
