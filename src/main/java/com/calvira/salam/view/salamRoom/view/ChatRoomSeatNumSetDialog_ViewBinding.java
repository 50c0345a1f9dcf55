/*
 * Fills the seat dialog's radio group, its buttons and its two option fields from the layout, and
 * clears them on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomSeatNumSetDialog_ViewBinding implements Unbinder {
  private ChatRoomSeatNumSetDialog target;

  public ChatRoomSeatNumSetDialog_ViewBinding(ChatRoomSeatNumSetDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.count5 = Utils.findRequiredViewAsType(source, R.id.count5, "field 'count5'", RadioButton.class);
    target.count10 = Utils.findRequiredViewAsType(source, R.id.count10, "field 'count10'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ChatRoomSeatNumSetDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.cancel = null;
    target.submit = null;
    target.count5 = null;
    target.count10 = null;
  }
}
