/*
 * Connects the start dialog's fields to views found by id in the inflated layout, and sends clicks
 * on close and find to onViewClicked through debouncing listeners. The constructor requires every
 * id to be present and of the stated type. unbind clears the fields and both listeners.
 */
package com.calvira.salam.view.salamRoom.view.turntable;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomTurntableStartViewDialog_ViewBinding implements Unbinder {
  private ChatRoomTurntableStartViewDialog target;

  /**
   * Kept so that unbind can remove the close and find click listeners.
   */
  private View closeView;

  private View findView;

  public ChatRoomTurntableStartViewDialog_ViewBinding(final ChatRoomTurntableStartViewDialog target,
                                                      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.find, "field 'find' and method 'onViewClicked'");
    target.find = Utils.castView(view, R.id.find, "field 'find'", AppCompatButton.class);
    findView = view;
    // The dialog replaces this listener on find once its gift list arrives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.joinCheck = Utils.findRequiredViewAsType(source, R.id.joinCheck, "field 'joinCheck'", AppCompatCheckBox.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    ChatRoomTurntableStartViewDialog target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.start = null;
    target.find = null;
    target.joinCheck = null;
    target.spinner = null;

    closeView.setOnClickListener(null);
    closeView = null;
    findView.setOnClickListener(null);
    findView = null;
  }
}
