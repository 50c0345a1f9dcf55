/*
 * Binds DialogConfirmNormal's views through ButterKnife. The constructor looks up four required
 * views by id in source, casts them and stores them in the target's fields. unbind() clears those
 * fields and the target reference. findRequiredViewAsType fails at once if a view is missing or
 * has the wrong type, so the layout must contain all four.
 */
package com.calvira.salam.view.common.wedget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogConfirmNormal_ViewBinding implements Unbinder {
  private DialogConfirmNormal target;

  public DialogConfirmNormal_ViewBinding(DialogConfirmNormal target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, 2131296630, "field 'contentView'", FrameLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, 2131296612, "field 'confirm'", AppCompatButton.class);
    target.cancel = Utils.findRequiredViewAsType(source, 2131296481, "field 'cancel'", AppCompatButton.class);
    target.baseView = Utils.findRequiredViewAsType(source, 2131296408, "field 'baseView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogConfirmNormal target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.confirm = null;
    target.cancel = null;
    target.baseView = null;
  }
}
