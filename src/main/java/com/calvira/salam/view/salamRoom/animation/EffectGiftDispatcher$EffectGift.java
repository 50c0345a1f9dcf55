/*
 * Holds the SVGA image view of an effect-gift holder; EffectGiftDispatcher$EffectGift_ViewBinding
 * sets this field from the item view and nulls it on unbind.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;

import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.opensource.svgaplayer.SVGAImageView;

public class EffectGiftDispatcher$EffectGift extends BaseAnimationAdapter<GiftGiveResult>.BaseAnimationViewHolder {
    SVGAImageView svgaImage;

    protected EffectGiftDispatcher$EffectGift() {
        ((BaseAnimationAdapter<GiftGiveResult>) null).super((View) null);
    }
}
