/*
 * Binds HeadwearTryShowView's avatar, static headwear image and SVGA view from the inflated
 * include_headwear_try layout, and nulls them on unbind. The target's null checks on svgaImageView
 * exist because unbind can clear that field while a decode is still pending.
 */
package com.calvira.salam.view.main.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeadwearTryShowView_ViewBinding implements Unbinder {
    private HeadwearTryShowView target;

    public HeadwearTryShowView_ViewBinding(HeadwearTryShowView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view has another
        // type; here the avatar must be a CircleImageView.
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
        target.headwear = Utils.findRequiredViewAsType(source, R.id.headwear, "field 'headwear'", ImageView.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svg_image, "field 'svgaImageView'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        HeadwearTryShowView target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.userAvatar = null;
        target.headwear = null;
        target.svgaImageView = null;
    }
}
