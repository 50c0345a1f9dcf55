/*
 * Binds ChatRoomSuperManagerDialog's recycler field to the view with id recycler and sets it back
 * to null on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomSuperManagerDialog_ViewBinding implements Unbinder {
  private ChatRoomSuperManagerDialog target;

  @UiThread
  public ChatRoomSuperManagerDialog_ViewBinding(ChatRoomSuperManagerDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no recycler view or it is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomSuperManagerDialog target = this.target;
    // target doubles as the cleared marker, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
