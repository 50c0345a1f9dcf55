/*
 * Binds the title, the input field and the cancel and submit views of a ChatRoomGatherEditDialog
 * to its layout, which setupTitle and submitGather rely on, and clears them on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomGatherEditDialog_ViewBinding implements Unbinder {
  private ChatRoomGatherEditDialog target;

  /**
   * All four ids must be present with matching types, otherwise findRequiredViewAsType throws
   * IllegalStateException naming the field.
   */
  public ChatRoomGatherEditDialog_ViewBinding(ChatRoomGatherEditDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", AppCompatEditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomGatherEditDialog target = this.target;
    // Guards against clearing twice, because target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputEdit = null;
    target.cancel = null;
    target.submit = null;
  }
}
