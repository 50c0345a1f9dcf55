/*
 * Connects the password dialog's input field, and both of its buttons to onViewClicked, then
 * removes those links on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomPasswordSetDialog_ViewBinding implements Unbinder {
  private ChatRoomPasswordSetDialog target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View cancelView;

  private View submitView;

  public ChatRoomPasswordSetDialog_ViewBinding(final ChatRoomPasswordSetDialog target,
      View source) {
    this.target = target;

    View view;
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener ignores further taps that come in quick succession, so a double tap
    // on submit does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomPasswordSetDialog target = this.target;
    // A second unbind throws instead of detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdit = null;

    // Removing the listeners drops the reference each button holds to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
