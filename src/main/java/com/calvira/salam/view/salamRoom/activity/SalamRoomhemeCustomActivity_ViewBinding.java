package com.calvira.salam.view.salamRoom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

/**
 * Assigns the activity's five view fields from the inflated layout by id; unbind() nulls them again.
 */
public class SalamRoomhemeCustomActivity_ViewBinding implements Unbinder {
    private SalamRoomhemeCustomActivity target;

    public SalamRoomhemeCustomActivity_ViewBinding(SalamRoomhemeCustomActivity target, View source) {
        this.target = target;

        target.customTheme = Utils.findRequiredViewAsType(source, R.id.customTheme, "field 'customTheme'", ImageView.class);
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", AppCompatButton.class);
        target.contactCustomerService = Utils.findRequiredViewAsType(source, R.id.contactCustomerService, "field 'contactCustomerService'", TextView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    }

    @Override
    public void unbind() {
        SalamRoomhemeCustomActivity target = this.target;
        // unbind() may run only once, because target is cleared on the first call and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customTheme = null;
        target.camera = null;
        target.confirm = null;
        target.contactCustomerService = null;
        target.preview = null;
    }
}
