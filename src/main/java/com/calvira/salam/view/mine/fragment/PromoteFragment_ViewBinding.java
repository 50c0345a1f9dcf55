/*
 * Fills PromoteFragment's four view fields by looking each id up in the inflated layout with a
 * required, type-checked find, and clears all four on unbind. After unbind the binder holds no
 * target, so a second unbind throws IllegalStateException.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromoteFragment_ViewBinding implements Unbinder {
  private PromoteFragment target;

  public PromoteFragment_ViewBinding(PromoteFragment target, View source) {
    this.target = target;

    // Each lookup is required: the layout must contain a view of the named type under this id.
    target.inviteCount = Utils.findRequiredViewAsType(source, 2131297016, "field 'inviteCount'", TextView.class);
    target.earnCount = Utils.findRequiredViewAsType(source, 2131296713, "field 'earnCount'", TextView.class);
    target.withdrawal = Utils.findRequiredViewAsType(source, 2131298044, "field 'withdrawal'", AppCompatButton.class);
    target.img1 = Utils.findRequiredViewAsType(source, 2131296991, "field 'img1'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCount = null;
    target.earnCount = null;
    target.withdrawal = null;
    target.img1 = null;
  }
}
