package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

/**
 * Fills the activity's view fields and routes clicks on the get-code and submit buttons to
 * onViewClicked.
 */
public class MobileBindFistActivity_ViewBinding implements Unbinder {
    private MobileBindFistActivity target;

    /**
     * Kept apart from the target's fields so unbind can detach the listeners after those fields
     * are nulled.
     */
    private View getCodeView;
    private View bindSubmitView;

    public MobileBindFistActivity_ViewBinding(final MobileBindFistActivity target, View source) {
        this.target = target;

        target.mobileEdit = c_2.b(source, 2131297238, "field 'mobileEdit'", AppCompatEditText.class);
        target.codeEdit = c_2.b(source, 2131296594, "field 'codeEdit'", AppCompatEditText.class);
        target.getCode = c_2.a(c_2.a(source, 2131296844, "field 'getCode' and method 'onViewClicked'"), 2131296844, "field 'getCode'", AppCompatButton.class);
        getCodeView = target.getCode;
        getCodeView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bindSubmit = c_2.a(c_2.a(source, 2131296429, "field 'bindSubmit' and method 'onViewClicked'"), 2131296429, "field 'bindSubmit'", AppCompatButton.class);
        bindSubmitView = target.bindSubmit;
        bindSubmitView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MobileBindFistActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileEdit = null;
        target.codeEdit = null;
        target.getCode = null;
        target.bindSubmit = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;

        bindSubmitView.setOnClickListener(null);
        bindSubmitView = null;
    }
}
