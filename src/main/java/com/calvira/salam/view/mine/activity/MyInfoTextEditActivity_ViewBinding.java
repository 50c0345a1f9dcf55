package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds infoEdit, which initEdit and submitContent use without a null check. A layout without
 * this id makes construction throw.
 */
public class MyInfoTextEditActivity_ViewBinding implements Unbinder {
  private MyInfoTextEditActivity target;

  public MyInfoTextEditActivity_ViewBinding(MyInfoTextEditActivity target, View source) {
    this.target = target;

    target.infoEdit = Utils.findRequiredViewAsType(source, 2131297008, "field 'infoEdit'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    MyInfoTextEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, infoEdit is null and must not be touched.
    target.infoEdit = null;
  }
}
