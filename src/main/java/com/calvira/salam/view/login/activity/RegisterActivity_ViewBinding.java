/*
 * Connects a RegisterActivity to its inflated layout. The constructor looks up seven views by id,
 * writes them into the activity's fields, and hooks four of them to the activity's single
 * onViewClicked handler; unbind reverses all of it. The four click targets are also kept in this
 * object's own fields, because unbind needs them to detach listeners after it has cleared the
 * activity's fields. The constructor must run once the layout exists, and unbind may be called
 * only once.
 */
package com.calvira.salam.view.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.ItemLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  private View getCodeView;

  private View registerNextView;

  private View choseAreaView;

  private View areaCodeView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception raised when the id is missing or the view has
    // another type.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", Button.class);
    getCodeView = view;
    // Debouncing filters rapid repeated taps. All four listeners call the same onViewClicked, so
    // the activity must tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_next, "field 'registerNext' and method 'onViewClicked'");
    target.registerNext = Utils.castView(view, R.id.register_next, "field 'registerNext'", Button.class);
    registerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_area, "field 'choseArea' and method 'onViewClicked'");
    target.choseArea = Utils.castView(view, R.id.chose_area, "field 'choseArea'", ItemLayout.class);
    choseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaCode, "field 'areaCode' and method 'onViewClicked'");
    target.areaCode = Utils.castView(view, R.id.areaCode, "field 'areaCode'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds the field already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.getCode = null;
    target.code = null;
    target.registerPassword = null;
    target.registerNext = null;
    target.choseArea = null;
    target.areaCode = null;

    // Removing the listeners means the layout views no longer hold a reference back to the
    // activity through the anonymous classes.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerNextView.setOnClickListener(null);
    registerNextView = null;
    choseAreaView.setOnClickListener(null);
    choseAreaView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
  }
}
