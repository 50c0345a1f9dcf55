/*
 * Binds the two password inputs of ChangePwdSecondActivity and attaches a click listener to the
 * submit view, which calls the activity's no-argument onViewClicked. The submit view is held only
 * here, not in the activity, so that unbind can remove its listener. unbind clears the fields and
 * the listener once; any later call throws.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePwdSecondActivity_ViewBinding implements Unbinder {
    private ChangePwdSecondActivity target;
    private View submitView;

    public ChangePwdSecondActivity_ViewBinding(ChangePwdSecondActivity target, View source) {
        this.target = target;

        target.editPwd1 = Utils.findRequiredViewAsType(source, 2131296715, "field 'editPwd1'", AppCompatEditText.class);
        target.editPwd2 = Utils.findRequiredViewAsType(source, 2131296716, "field 'editPwd2'", AppCompatEditText.class);
        (this.submitView = Utils.findRequiredView(source, 2131297641, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the activity's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwdSecondActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.editPwd1 = null;
        target.editPwd2 = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
