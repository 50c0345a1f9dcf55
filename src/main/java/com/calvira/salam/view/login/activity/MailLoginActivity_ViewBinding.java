/*
 * Binds MailLoginActivity's five views to its fields by id on construction and sets them back to
 * null in unbind(). A missing view, or one of the wrong type, makes construction throw.
 */
package com.calvira.salam.view.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class MailLoginActivity_ViewBinding implements Unbinder {
  private MailLoginActivity target;

  public MailLoginActivity_ViewBinding(MailLoginActivity target, View source) {
    this.target = target;

    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
  }

  @Override
  public void unbind() {
    MailLoginActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the activity is null.
    target.login = null;
    target.account = null;
    target.pwd = null;
    target.register = null;
    target.forget = null;
  }
}
