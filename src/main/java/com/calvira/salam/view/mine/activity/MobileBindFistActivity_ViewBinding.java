/*
 * Binds a MobileBindFistActivity's number and code fields and its two buttons, sends debounced
 * clicks on both buttons to onViewClicked, and undoes all of this once in unbind. A required view
 * that is missing or of the wrong type makes the constructor throw.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileBindFistActivity_ViewBinding implements Unbinder {
    private MobileBindFistActivity target;

    /**
     * These are held apart from the target fields so unbind can detach the listeners after those
     * fields are nulled.
     */
    private View getCodeView;
    private View bindSubmitView;

    public MobileBindFistActivity_ViewBinding(final MobileBindFistActivity target, View source) {
        this.target = target;

        target.mobileEdit = Utils.findRequiredViewAsType(source, 2131297238, "field 'mobileEdit'", AppCompatEditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, 2131296594, "field 'codeEdit'", AppCompatEditText.class);
        target.getCode = Utils.castView(Utils.findRequiredView(source, 2131296844, "field 'getCode' and method 'onViewClicked'"), 2131296844, "field 'getCode'", AppCompatButton.class);
        getCodeView = target.getCode;
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls through the final parameter, so the activity stays referenced until unbind
                // removes the listener.
                target.onViewClicked(clicked);
            }
        });
        target.bindSubmit = Utils.castView(Utils.findRequiredView(source, 2131296429, "field 'bindSubmit' and method 'onViewClicked'"), 2131296429, "field 'bindSubmit'", AppCompatButton.class);
        bindSubmitView = target.bindSubmit;
        bindSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MobileBindFistActivity target = this.target;
        // Throws on a second call, because the first call already cleared target.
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
