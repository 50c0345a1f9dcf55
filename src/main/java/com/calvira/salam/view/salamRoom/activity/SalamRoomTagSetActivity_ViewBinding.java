/*
 * Binds SalamRoomTagSetActivity's recycler field to the layout view with id recycler. unbind nulls
 * the field and throws if called a second time.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class SalamRoomTagSetActivity_ViewBinding implements Unbinder {
  private SalamRoomTagSetActivity target;

  public SalamRoomTagSetActivity_ViewBinding(SalamRoomTagSetActivity target, View source) {
    this.target = target;

    // Throws if the layout has no recycler id or the view there is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalamRoomTagSetActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycler = null;
  }
}
