/*
 * Connects MedalDetailWithConditions's seven @BindView fields to views found in the inflated
 * layout. unbind clears them again and may succeed only once.
 */
package com.calvira.salam.view.mine.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MedalDetailWithConditions_ViewBinding implements Unbinder {
    private com.calvira.salam.view.mine.views.MedalDetailWithConditions target;

    public MedalDetailWithConditions_ViewBinding(com.calvira.salam.view.mine.views.MedalDetailWithConditions target, View source) {
        this.target = target;

        // A missing view or a view of the wrong class throws an IllegalStateException naming the
        // quoted field.
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", RecyclerView.class);
        target.conditionHint = Utils.findRequiredViewAsType(source, R.id.conditionHint, "field 'conditionHint'", TextView.class);
        target.active = Utils.findRequiredViewAsType(source, R.id.active, "field 'active'", AppCompatButton.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        com.calvira.salam.view.mine.views.MedalDetailWithConditions target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBg = null;
        target.thumb = null;
        target.name = null;
        target.condition = null;
        target.conditionHint = null;
        target.active = null;
        target.svgaImageView = null;
    }
}
