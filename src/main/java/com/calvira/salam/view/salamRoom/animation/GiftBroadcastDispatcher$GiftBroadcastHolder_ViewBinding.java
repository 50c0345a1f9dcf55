/*
 * Connects a gift-broadcast holder's SVGA image view and text view to the item layout by resource
 * id, failing at once if either is missing or of another type. unbind nulls both fields and the
 * target.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;
import android.widget.TextView;

import com.calvira.salam.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Class file generated for class com.calvira.salam.view.salamRoom.animation.GiftBroadcastDispatcher$GiftBroadcastHolder.
 */
public class GiftBroadcastDispatcher$GiftBroadcastHolder_ViewBinding implements Unbinder {
  private GiftBroadcastDispatcher.GiftBroadcastHolder target;

  public GiftBroadcastDispatcher$GiftBroadcastHolder_ViewBinding(
      GiftBroadcastDispatcher.GiftBroadcastHolder target, View source) {
    this.target = target;

    target.svgaImage = Utils.findRequiredViewAsType(source, 2131297649, "field 'svgaImage'", SVGAImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftBroadcastDispatcher.GiftBroadcastHolder target = this.target;
    // target is nulled by the first unbind, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaImage = null;
    target.text = null;
  }
}
