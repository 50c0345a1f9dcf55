/*
 * Fills the thumb and number fields of FingerGuessingGiftListAdapter$FingerGuessingGiftListHolder
 * from a source view and nulls them again on unbind. ButterKnife looks this class up by the
 * target's class name plus "_ViewBinding", so the name and the (target, View) constructor must
 * stay as they are.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class FingerGuessingGiftListAdapter$FingerGuessingGiftListHolder_ViewBinding implements Unbinder {
  private FingerGuessingGiftListAdapter$FingerGuessingGiftListHolder target;

  public FingerGuessingGiftListAdapter$FingerGuessingGiftListHolder_ViewBinding(FingerGuessingGiftListAdapter$FingerGuessingGiftListHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    FingerGuessingGiftListAdapter$FingerGuessingGiftListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.thumb = null;
    target.number = null;
  }
}
