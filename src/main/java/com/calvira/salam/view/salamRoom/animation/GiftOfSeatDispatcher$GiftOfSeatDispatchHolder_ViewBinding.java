/*
 * Connects the seat-gift holder's single thumbnail view to the item layout by resource id, failing
 * at once if it is missing or not an ImageView. unbind nulls the field after clearing target.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Class file generated for class com.calvira.salam.view.salamRoom.animation.GiftOfSeatDispatcher$GiftOfSeatDispatchHolder.
 */
public class GiftOfSeatDispatcher$GiftOfSeatDispatchHolder_ViewBinding implements Unbinder {
  private GiftOfSeatDispatcher.GiftOfSeatDispatchHolder target;

  public GiftOfSeatDispatcher$GiftOfSeatDispatchHolder_ViewBinding(
      GiftOfSeatDispatcher.GiftOfSeatDispatchHolder target, View source) {
    this.target = target;

    target.giftThumb = Utils.findRequiredViewAsType(source, 2131296864, "field 'giftThumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftOfSeatDispatcher.GiftOfSeatDispatchHolder target = this.target;
    // The first unbind nulls target, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftThumb = null;
  }
}
