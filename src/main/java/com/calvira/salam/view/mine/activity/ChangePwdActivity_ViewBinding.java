/*
 * Looks up the four views of ChangePwdActivity from the given root view and stores them in the
 * activity's fields. Clicks on both buttons go to the activity's single onViewClicked(View)
 * handler, which receives the clicked view to tell them apart. The two button views are also kept
 * here so unbind can detach their listeners. unbind clears the activity's fields and both
 * listeners, and works only once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released,
     * which is what makes a second unbind throw.
     */
    private ChangePwdActivity target;
    private View getCodeView;
    private View nextStepView;

    public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
        this.target = target;

        target.tvMobile = Utils.findRequiredViewAsType(source, 2131297237, "field 'tvMobile'", AppCompatTextView.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, 2131296594, "field 'codeEdit'", AppCompatEditText.class);
        // The raw View is looked up first because it is needed twice: once cast into the
        // activity's field and once to register the click listener.
        View getCodeButton = Utils.findRequiredView(source, 2131296844, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(getCodeButton, 2131296844, "field 'getCode'", AppCompatButton.class);
        this.getCodeView = getCodeButton;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on
        // this button calls the handler once.
        getCodeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View nextStepButton = Utils.findRequiredView(source, 2131297281, "field 'nextStep' and method 'onViewClicked'");
        target.nextStep = Utils.castView(nextStepButton, 2131297281, "field 'nextStep'", AppCompatButton.class);
        nextStepView = nextStepButton;
        nextStepButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvMobile = null;
        target.codeEdit = null;
        target.getCode = null;
        target.nextStep = null;
        // Listeners are removed before the references are dropped, so the buttons no longer hold
        // the activity through the anonymous listeners.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
