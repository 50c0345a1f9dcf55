/*
 * Connects MedalDetailDialogWithLevel's @BindView fields to views in its inflated layout and
 * detaches them later. The constructor fills all eleven fields from the source view. unbind nulls
 * the same eleven fields and can succeed only once.
 */
package com.calvira.salam.view.mine.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MedalDetailDialogWithLevel_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are bound; unbind sets it to null, and that null is how a second unbind
     * is detected.
     */
    private com.calvira.salam.view.mine.views.MedalDetailDialogWithLevel target;

    public MedalDetailDialogWithLevel_ViewBinding(com.calvira.salam.view.mine.views.MedalDetailDialogWithLevel target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class; a missing or
        // mismatched view throws an IllegalStateException naming the quoted field.
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.silver = Utils.findRequiredViewAsType(source, R.id.silver, "field 'silver'", RadioButton.class);
        target.copper = Utils.findRequiredViewAsType(source, R.id.copper, "field 'copper'", RadioButton.class);
        target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", RadioButton.class);
        target.active = Utils.findRequiredViewAsType(source, R.id.active, "field 'active'", AppCompatButton.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        com.calvira.salam.view.mine.views.MedalDetailDialogWithLevel target = this.target;
        // A second call throws rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the dialog no longer holds the layout's views.
        target.imageBg = null;
        target.thumb = null;
        target.name = null;
        target.userName = null;
        target.condition = null;
        target.radioGroup = null;
        target.silver = null;
        target.copper = null;
        target.gold = null;
        target.active = null;
        target.svgaImageView = null;
    }
}
