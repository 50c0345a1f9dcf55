package com.calvira.salam.view.main.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

/**
 * Binds MyCpListDialogView's RecyclerView from include_my_cp_list_recycler and nulls it on unbind.
 * initViews configures the recycler right after binding, so the lookup must succeed first.
 */
public class MyCpListDialogView_ViewBinding implements Unbinder {
    private MyCpListDialogView target;

    public MyCpListDialogView_ViewBinding(MyCpListDialogView target, View source) {
        this.target = target;

        // Throws if source has no view with id recycler or it is not a RecyclerView.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCpListDialogView target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycler = null;
    }
}
