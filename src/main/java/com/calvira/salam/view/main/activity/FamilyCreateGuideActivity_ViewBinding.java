/*
 * Binds the guide's title and toolbar fields to views found under a given root, and sends taps on
 * the next button to the activity's no-argument onViewClicked. unbind clears the fields and the
 * listener, and throws if called twice.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class FamilyCreateGuideActivity_ViewBinding implements Unbinder {
    private FamilyCreateGuideActivity target;

    private View nextView;

    public FamilyCreateGuideActivity_ViewBinding(final FamilyCreateGuideActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This local variable shadows the field of the same name, so the field is set explicitly
        // through this.nextView for unbind to use.
        View nextView;
        nextView = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
        this.nextView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, since the activity's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FamilyCreateGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
