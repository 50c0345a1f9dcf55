/*
 * Connects a MobileBindActivity to its layout. It looks up seven views by id into the activity's
 * fields. Clicks on the code button, submit button, country row and area-code text go to
 * onViewClicked, which switches on the same ids. Each listener is debounced, so repeated taps that
 * arrive before it re-enables itself are ignored. unbind reverses all of this and may run only
 * once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.common.widget.ItemLayout;

public class MobileBindActivity_ViewBinding implements Unbinder {
    private MobileBindActivity target;

    /**
     * These are kept apart from the target fields so unbind can still detach the listeners after
     * those fields are nulled.
     */
    private View getCodeView;
    private View bindSubmitView;
    private View choseAreaView;
    private View areaCodeView;

    public MobileBindActivity_ViewBinding(final MobileBindActivity target, View source) {
        this.target = target;

        target.mobileEdit = Utils.findRequiredViewAsType(source, 2131297238, "field 'mobileEdit'", AppCompatEditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, 2131296594, "field 'codeEdit'", AppCompatEditText.class);
        // findRequiredView followed by castView gives separate messages for a missing view and for
        // a view of the wrong type.
        target.getCode = Utils.castView(Utils.findRequiredView(source, 2131296844, "field 'getCode' and method 'onViewClicked'"), 2131296844, "field 'getCode'", AppCompatButton.class);
        getCodeView = target.getCode;
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls through the final constructor parameter, so the listener keeps reaching
                // the activity even after this.target is cleared. Only removing the listener in
                // unbind stops that.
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
        target.choseArea = Utils.castView(Utils.findRequiredView(source, 2131296581, "field 'choseArea' and method 'onViewClicked'"), 2131296581, "field 'choseArea'", ItemLayout.class);
        choseAreaView = target.choseArea;
        choseAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.areaCode = Utils.castView(Utils.findRequiredView(source, 2131296372, "field 'areaCode' and method 'onViewClicked'"), 2131296372, "field 'areaCode'", TextView.class);
        areaCodeView = target.areaCode;
        areaCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The password field gets no listener; MobileBindActivity only reads its text and may hide
        // it.
        target.password = Utils.findRequiredViewAsType(source, 2131297323, "field 'password'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        MobileBindActivity target = this.target;
        // Throws on a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileEdit = null;
        target.codeEdit = null;
        target.getCode = null;
        target.bindSubmit = null;
        target.choseArea = null;
        target.areaCode = null;
        target.password = null;

        // Detaching each listener drops the reference to the activity that its anonymous class
        // holds.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        bindSubmitView.setOnClickListener(null);
        bindSubmitView = null;
        choseAreaView.setOnClickListener(null);
        choseAreaView = null;
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
    }
}
