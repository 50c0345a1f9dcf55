/*
 * Binds the appeal edit screen's text field and counter label to the activity through ButterKnife.
 * unbind clears both fields and throws if it is called a second time.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class OrderHallAppealEditActivity_ViewBinding implements Unbinder {
    private OrderHallAppealEditActivity target;

    public OrderHallAppealEditActivity_ViewBinding(OrderHallAppealEditActivity target, View source) {
        // The target is held only until unbind.
        this.target = target;

        target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", AppCompatEditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderHallAppealEditActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etExplain = null;
        target.tvCount = null;
    }
}
