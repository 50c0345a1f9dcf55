/*
 * Connects a GuideViewCreateRoom to views inside an already inflated layout. The constructor looks
 * up three required ImageViews by id and stores them in the target's fields. unbind later releases
 * both those fields and the binding's own reference to the target.
 */
package com.calvira.salam.view.main.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class GuideViewCreateRoom_ViewBinding implements Unbinder {
    private GuideViewCreateRoom target;

    public GuideViewCreateRoom_ViewBinding(GuideViewCreateRoom target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if source has no view with this
        // id or the view is not an ImageView.
        target.createRoom = Utils.findRequiredViewAsType(source, R.id.createRoom, "field 'createRoom'", ImageView.class);
        target.tvCreateRoom = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'tvCreateRoom'", ImageView.class);
        target.gotIt = Utils.findRequiredViewAsType(source, R.id.got_it, "field 'gotIt'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuideViewCreateRoom target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createRoom = null;
        target.tvCreateRoom = null;
        target.gotIt = null;
    }
}
