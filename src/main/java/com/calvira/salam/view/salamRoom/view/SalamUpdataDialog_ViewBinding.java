/*
 * Looks up SalamUpdataDialog's content text and its two buttons by id and type into its fields,
 * and fails on a missing or mistyped view. unbind sets them back to null, and a second unbind
 * throws.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class SalamUpdataDialog_ViewBinding implements Unbinder {
  private SalamUpdataDialog target;

  @UiThread
  public SalamUpdataDialog_ViewBinding(SalamUpdataDialog target, View source) {
    this.target = target;

    // contentView is not set here; the dialog assigns it from the inflate result in initViews.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mBtnUpdata = Utils.findRequiredViewAsType(source, R.id.btn_updata, "field 'mBtnUpdata'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalamUpdataDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mBtnUpdata = null;
    target.mBtnCancel = null;
  }
}
