/*
 * Fills the three password inputs and the submit button of ChangePwdNewActivity from the root
 * view, and clears them again on unbind. No click listeners are attached here, because the
 * activity registers its own submit listener in initView. Because target is nulled on the first
 * unbind, a second call throws.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangePwdNewActivity_ViewBinding implements Unbinder {
    private ChangePwdNewActivity target;

    public ChangePwdNewActivity_ViewBinding(ChangePwdNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or has a different type, so a
        // mismatch with the layout fails at bind time instead of later on use.
        target.password = Utils.findRequiredViewAsType(source, 2131297323, "field 'password'", AppCompatEditText.class);
        target.passwordNew1 = Utils.findRequiredViewAsType(source, 2131297324, "field 'passwordNew1'", AppCompatEditText.class);
        target.passwordNew2 = Utils.findRequiredViewAsType(source, 2131297325, "field 'passwordNew2'", AppCompatEditText.class);
        target.submit = Utils.findRequiredViewAsType(source, 2131297641, "field 'submit'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ChangePwdNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.password = null;
        target.passwordNew1 = null;
        target.passwordNew2 = null;
        target.submit = null;
    }
}
