package com.calvira.salam.view.main.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

/**
 * Binds a GuideViewRoomOperation's six ImageView fields to views found by id in an inflated
 * layout. unbind reverses this by nulling the same fields. The binding keeps its target only until
 * unbind runs.
 */
public class GuideViewRoomOperation_ViewBinding implements Unbinder {
    private GuideViewRoomOperation target;

    public GuideViewRoomOperation_ViewBinding(GuideViewRoomOperation target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the found view is not
        // an ImageView; the quoted text names the field in that error.
        target.mic = Utils.findRequiredViewAsType(source, R.id.mic, "field 'mic'", ImageView.class);
        target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
        target.tvMic = Utils.findRequiredViewAsType(source, R.id.tv_mic, "field 'tvMic'", ImageView.class);
        target.gotIt = Utils.findRequiredViewAsType(source, R.id.got_it, "field 'gotIt'", ImageView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", ImageView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        GuideViewRoomOperation target = this.target;
        // Clearing this.target before nulling the fields means a repeated unbind throws here
        // rather than touching the popup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mic = null;
        target.finger = null;
        target.tvMic = null;
        target.gotIt = null;
        target.tvShare = null;
        target.arrow = null;
    }
}
