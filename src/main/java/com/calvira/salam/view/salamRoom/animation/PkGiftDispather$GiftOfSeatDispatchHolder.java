/*
 * Holds a gift thumbnail view for a PK gift holder; the matching binding class sets it from the
 * item view and nulls it on unbind.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;
import android.widget.ImageView;

import com.calvira.salam.bean.salamRoom.GiftGiveResult;

public class PkGiftDispather$GiftOfSeatDispatchHolder extends BaseAnimationAdapter<GiftGiveResult>.BaseAnimationViewHolder {
  ImageView giftThumb;

  protected PkGiftDispather$GiftOfSeatDispatchHolder() {
    ((BaseAnimationAdapter<GiftGiveResult>) null).super((View)null);
  }
}
