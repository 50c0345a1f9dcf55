/*
 * Connects FamilyDetailActivity's package-private fields to views in its layout: the member list,
 * the toolbar and the action button. Each view is looked up by id and type-checked by Butter
 * Knife's Utils, which reports the quoted field name if the view is missing. unbind clears the
 * same three fields and works only once.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.SlideRecyclerView;
import com.lormevan.base.widget.CommonToolbar;

public class FamilyDetailActivity_ViewBinding implements Unbinder {
    private FamilyDetailActivity activity;

    public FamilyDetailActivity_ViewBinding(FamilyDetailActivity activity, View view) {
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'recyclerView'", SlideRecyclerView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", CommonToolbar.class);
        activity.textFamilyApply = Utils.findRequiredViewAsType(view, R.id.btn_family_apply, "field 'textFamilyApply'", TextView.class);
    }

    @Override
    public void unbind() {
        FamilyDetailActivity activity = this.activity;
        // A second call finds activity already null and throws instead of clearing again.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.recyclerView = null;
        activity.toolbar = null;
        activity.textFamilyApply = null;
    }
}
