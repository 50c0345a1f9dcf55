/*
 * Binds ChatRoomBottomToolsView's recyclerView to the view under the given root; the tool clicks
 * go through the adapter, not this binder. unbind clears the field and throws if it is called
 * twice.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomBottomToolsView_ViewBinding implements Unbinder {
  private ChatRoomBottomToolsView target;

  @UiThread
  public ChatRoomBottomToolsView_ViewBinding(ChatRoomBottomToolsView target, View source) {
    this.target = target;

    // Throws if R.id.recyclerView is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomBottomToolsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
