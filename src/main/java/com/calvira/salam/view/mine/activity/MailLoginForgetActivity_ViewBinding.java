/*
 * Binds MailLoginForgetActivity's five input and button fields to layout views by id, and sets
 * them back to null on unbind. The constructor looks up each required view and casts it to the
 * field's type. unbind clears the same five fields and may be called only once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class MailLoginForgetActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private MailLoginForgetActivity target;

  public MailLoginForgetActivity_ViewBinding(MailLoginForgetActivity target, View source) {
    this.target = target;

    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AppCompatEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", AppCompatEditText.class);
    target.bindSubmit = Utils.findRequiredViewAsType(source, R.id.bind_submit, "field 'bindSubmit'", AppCompatButton.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", AppCompatEditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    MailLoginForgetActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields makes the timer's null checks in the activity stop any later updates
    // to the button.
    target.email = null;
    target.password = null;
    target.bindSubmit = null;
    target.codeEdit = null;
    target.getCode = null;
  }
}
