/*
 * Wires the three ItemLayout fields of AccountBindActivity to views in source by id, and unbind
 * clears them again.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.ItemLayout;

public class AccountBindActivity_ViewBinding implements Unbinder {
  private AccountBindActivity target;

  public AccountBindActivity_ViewBinding(AccountBindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not an ItemLayout. The
    // description string names the field in that error.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", ItemLayout.class);
    target.faceBook = Utils.findRequiredViewAsType(source, R.id.faceBook, "field 'faceBook'", ItemLayout.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.google, "field 'google'", ItemLayout.class);
  }

  @Override
  public void unbind() {
    AccountBindActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.faceBook = null;
    target.google = null;
  }
}
