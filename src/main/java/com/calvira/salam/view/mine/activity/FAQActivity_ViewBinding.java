/*
 * Binds the four views FAQActivity needs by id into its package-private fields when constructed,
 * and clears them again in unbind.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class FAQActivity_ViewBinding implements Unbinder {
    private FAQActivity target;

    public FAQActivity_ViewBinding(FAQActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type, so every bound field is non-null after construction.
        target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rlFeedback, "field 'rlFeedback'", RelativeLayout.class);
        target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", TextView.class);
    }

    @Override
    public void unbind() {
        FAQActivity target = this.target;
        // unbind may run only once; a second call throws because the target reference is cleared
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedback = null;
        target.recycler = null;
        target.rlFeedback = null;
        target.notification = null;
    }
}
