package com.calvira.salam.view.main.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

/**
 * Ties a GuideViewHome to seven ImageViews in an inflated layout. The constructor resolves each
 * required id and writes the view straight into the target's package-private field. unbind later
 * nulls those same seven fields, so a released popup holds no view references.
 */
public class GuideViewHome_ViewBinding implements Unbinder {
    private GuideViewHome target;

    public GuideViewHome_ViewBinding(GuideViewHome target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in the message, when the id is missing
        // from source or the view is not an ImageView; a failure leaves any earlier fields already
        // assigned.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", ImageView.class);
        target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
        target.gotIt = Utils.findRequiredViewAsType(source, R.id.got_it, "field 'gotIt'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuideViewHome target = this.target;
        // The null check makes unbind single-use: the first call clears target, and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.arrow = null;
        target.room = null;
        target.finger = null;
        target.gotIt = null;
        target.tvSearch = null;
        target.tvClick = null;
    }
}
