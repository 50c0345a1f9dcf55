/*
 * Links BindActivity's six view fields to views in its layout by id. It routes clicks on the
 * submit and get-code buttons to BindActivity.onClick through debouncing listeners. The two
 * clickable views are also kept here so unbind can remove their listeners after the target's
 * fields are set to null. A missing id or a view of the wrong type throws an exception that names
 * the field.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View submitView;

  private View getCodeView;

  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    target.bindAlipay1 = Utils.findRequiredViewAsType(source, R.id.bind_alipay_1, "field 'bindAlipay1'", EditText.class);
    target.bindAlipay2 = Utils.findRequiredViewAsType(source, R.id.bind_alipay_2, "field 'bindAlipay2'", EditText.class);
    View view;
    // Looks up the view first and casts it separately, so the same View can be kept for removing
    // its listener later.
    view = Utils.findRequiredView(source, R.id.bind_submit, "field 'bindSubmit' and method 'onClick'");
    target.bindSubmit = Utils.castView(view, R.id.bind_submit, "field 'bindSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap runs
    // onClick once and does not start two countdowns or two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_get_code, "field 'bindGetCode' and method 'onClick'");
    target.bindGetCode = Utils.castView(view, R.id.bind_get_code, "field 'bindGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bindCode = Utils.findRequiredViewAsType(source, R.id.bind_code, "field 'bindCode'", EditText.class);
    target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realNameEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindAlipay1 = null;
    target.bindAlipay2 = null;
    target.bindSubmit = null;
    target.bindGetCode = null;
    target.bindCode = null;
    target.realNameEdit = null;

    // Removes the listeners so the buttons no longer hold the anonymous classes that refer to the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
