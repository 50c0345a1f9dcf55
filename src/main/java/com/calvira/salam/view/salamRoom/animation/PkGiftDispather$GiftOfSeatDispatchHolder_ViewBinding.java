/*
 * Sets the PK gift holder's thumbnail from the item view by resource id, failing at once if it is
 * missing or not an ImageView; unbind nulls it.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PkGiftDispather$GiftOfSeatDispatchHolder_ViewBinding implements Unbinder {
  private PkGiftDispather$GiftOfSeatDispatchHolder target;

  public PkGiftDispather$GiftOfSeatDispatchHolder_ViewBinding(
      PkGiftDispather$GiftOfSeatDispatchHolder target, View source) {
    this.target = target;

    target.giftThumb = Utils.findRequiredViewAsType(source, 2131296864, "field 'giftThumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    PkGiftDispather$GiftOfSeatDispatchHolder target = this.target;
    // Throws on a repeated unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftThumb = null;
  }
}
