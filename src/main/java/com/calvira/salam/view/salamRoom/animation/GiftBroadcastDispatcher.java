/*
 * Declares an animation adapter for GiftBroadcastMessage items whose holder carries an SVGA image
 * view and a text view, set and cleared by the matching binding class. Both adapter callbacks
 * throw AbstractMethodError whenever they are called.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvira.salam.bean.salamRoom.GiftBroadcastMessage;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * @ClassName GiftBroadcastDispatcher
 */
public class GiftBroadcastDispatcher extends BaseAnimationAdapter<GiftBroadcastMessage> {


    @Override
    protected BaseAnimationViewHolder onCreateViewHolder(ViewGroup parent) {
        throw new AbstractMethodError();
    }

    @Override
    protected boolean areItemsSame(GiftBroadcastMessage oldItem, GiftBroadcastMessage newItem) {
        throw new AbstractMethodError();
    }

    protected GiftBroadcastDispatcher() {
        super(null, 0);
    }

    public class GiftBroadcastHolder extends BaseAnimationViewHolder {
        SVGAImageView svgaImage;
        TextView text;

        protected GiftBroadcastHolder() {
            super((View) null);
        }
    }
}
