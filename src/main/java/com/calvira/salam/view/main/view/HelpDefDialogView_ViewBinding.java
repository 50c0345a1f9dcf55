package com.calvira.salam.view.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

/**
 * Binds HelpDefDialogView's title and content TextViews and routes taps on the view with id click
 * to the target's onViewClick. The clicked view is kept in a field so that unbind can detach its
 * listener.
 */
public class HelpDefDialogView_ViewBinding implements Unbinder {
    private HelpDefDialogView target;

    private View clickView;

    public HelpDefDialogView_ViewBinding(HelpDefDialogView target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);

        // findRequiredView throws if source has no view with this id; the quoted text names the
        // method in the error.
        clickView = Utils.findRequiredView(source, R.id.click, "method 'onViewClick'");
        // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has
        // been handled, so a double tap triggers at most one call to onViewClick.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        HelpDefDialogView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;

        // Detaching the listener stops the anonymous class, which captured target, from calling
        // into a released popup.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
