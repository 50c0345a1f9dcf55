/*
 * ButterKnife uses this class to fill the number and name text views of GiftDialogNumSelectHolder
 * when the holder is constructed. unbind nulls them once and throws if it is called again.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class GiftDialogNumSelectAdapter$GiftDialogNumSelectHolder_ViewBinding implements Unbinder {
  private GiftDialogNumSelectAdapter.GiftDialogNumSelectHolder target;

  public GiftDialogNumSelectAdapter$GiftDialogNumSelectHolder_ViewBinding(GiftDialogNumSelectAdapter.GiftDialogNumSelectHolder target, View source) {
    this.target = target;

    // Both ids must resolve to TextViews inside the item view, or the lookup throws
    // IllegalStateException naming the field.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftDialogNumSelectAdapter.GiftDialogNumSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.name = null;
  }
}
