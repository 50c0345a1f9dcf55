/*
 * Assigns ChatRoomPkGiftDialog's recycler and submit fields from views found by id in the given
 * layout, and clears them on unbind. A required view that is missing makes construction fail.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomPkGiftDialog_ViewBinding implements Unbinder {
  private ChatRoomPkGiftDialog target;

  public ChatRoomPkGiftDialog_ViewBinding(ChatRoomPkGiftDialog target, View source) {
    this.target = target;

    target.giftRecycler = Utils.findRequiredViewAsType(source, R.id.gift_recycler, "field 'giftRecycler'", RecyclerView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ChatRoomPkGiftDialog target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftRecycler = null;
    target.submit = null;
  }
}
