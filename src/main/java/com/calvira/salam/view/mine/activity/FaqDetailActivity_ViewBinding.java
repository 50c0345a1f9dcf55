/*
 * Binds the question, reply and image views of FaqDetailActivity by id on construction and nulls
 * them in unbind.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class FaqDetailActivity_ViewBinding implements Unbinder {
    private FaqDetailActivity target;

    public FaqDetailActivity_ViewBinding(FaqDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws with the field name, so the activity can
        // use these fields without null checks once binding succeeds.
        target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
        target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        FaqDetailActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.question = null;
        target.reply = null;
        target.image = null;
    }
}
