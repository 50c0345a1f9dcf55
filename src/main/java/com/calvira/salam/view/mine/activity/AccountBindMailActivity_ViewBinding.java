/*
 * Assigns the five input and button fields of AccountBindMailActivity from source by id, and
 * unbind resets them to null. countDownTimer and progressHud are not bound here.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class AccountBindMailActivity_ViewBinding implements Unbinder {
  private AccountBindMailActivity target;

  public AccountBindMailActivity_ViewBinding(AccountBindMailActivity target, View source) {
    this.target = target;

    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AppCompatEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", AppCompatEditText.class);
    target.bindSubmit = Utils.findRequiredViewAsType(source, R.id.bindSubmit, "field 'bindSubmit'", AppCompatButton.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", AppCompatEditText.class);
    // getCode gets no listener here. initView attaches requestMailCode to it.
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AccountBindMailActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target. After unbind, the activity's
    // timer callbacks see getCode as null and return early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.bindSubmit = null;
    target.codeEdit = null;
    target.getCode = null;
  }
}
