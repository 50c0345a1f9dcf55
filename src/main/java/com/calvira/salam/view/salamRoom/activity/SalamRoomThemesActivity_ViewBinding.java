/*
 * Binds SalamRoomThemesActivity's progress layout and recycler fields to the views with those ids
 * in the layout. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class SalamRoomThemesActivity_ViewBinding implements Unbinder {
  private SalamRoomThemesActivity target;

  public SalamRoomThemesActivity_ViewBinding(SalamRoomThemesActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view there has the wrong type, so the activity can
    // assume both fields are set after binding.
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressActivity'", ProgressLinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalamRoomThemesActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressActivity = null;
    target.recycler = null;
  }
}
