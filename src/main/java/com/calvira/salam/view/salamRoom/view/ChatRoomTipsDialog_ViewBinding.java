/*
 * Looks up ChatRoomTipsDialog's tips, cancel and submit views by id and type into its fields, and
 * fails if any is missing or of another type. unbind sets them back to null.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomTipsDialog_ViewBinding implements Unbinder {
  private ChatRoomTipsDialog target;

  @UiThread
  public ChatRoomTipsDialog_ViewBinding(ChatRoomTipsDialog target, View source) {
    this.target = target;

    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", AppCompatTextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomTipsDialog target = this.target;
    // target doubles as the cleared marker, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips = null;
    target.cancel = null;
    target.submit = null;
  }
}
