/*
 * Connects ChatRoomKillOutOfRoomPickerView to its inflated layout: it sets the radioGroup field
 * and routes clicks on the cancel and confirm buttons to onViewClicked. It keeps those button
 * views so that unbind can detach their listeners. Each lookup throws if its id is missing from
 * source.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomKillOutOfRoomPickerView_ViewBinding implements Unbinder {
  private ChatRoomKillOutOfRoomPickerView target;

  private View btnCancel;
  private View btnConfirm;

  public ChatRoomKillOutOfRoomPickerView_ViewBinding(ChatRoomKillOutOfRoomPickerView target,
                                                     View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel = view;
    // DebouncingOnClickListener drops a click that arrives right after another bound click, which
    // keeps a fast double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomKillOutOfRoomPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    // Listeners are cleared before the references are dropped, so the buttons no longer call back
    // into the released target.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
