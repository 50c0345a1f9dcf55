/*
 * Binds MedalShowDialog's four @BindView fields to views in the inflated layout. unbind clears
 * them and throws if run a second time.
 */
package com.calvira.salam.view.mine.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MedalShowDialog_ViewBinding implements Unbinder {
    private com.calvira.salam.view.mine.views.MedalShowDialog target;

    public MedalShowDialog_ViewBinding(com.calvira.salam.view.mine.views.MedalShowDialog target, View source) {
        this.target = target;

        // A missing view or one of another class throws an IllegalStateException naming the quoted
        // field.
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    }

    @Override
    public void unbind() {
        com.calvira.salam.view.mine.views.MedalShowDialog target = this.target;
        // A null target shows the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumb = null;
        target.name = null;
        target.svgaImageView = null;
        target.userName = null;
    }
}
