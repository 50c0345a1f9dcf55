/*
 * Sets the effect-gift holder's SVGA image view from the item view by resource id, failing at once
 * if it is absent or of another type; unbind nulls it again.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Class file generated for class com.calvira.salam.view.salamRoom.animation.EffectGiftDispatcher$EffectGift.
 */
public class EffectGiftDispatcher$EffectGift_ViewBinding implements Unbinder {
  private EffectGiftDispatcher$EffectGift target;

  public EffectGiftDispatcher$EffectGift_ViewBinding(EffectGiftDispatcher$EffectGift target,
      View source) {
    this.target = target;

    target.svgaImage = Utils.findRequiredViewAsType(source, 2131297649, "field 'svgaImage'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    EffectGiftDispatcher$EffectGift target = this.target;
    // A repeated unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaImage = null;
  }
}
