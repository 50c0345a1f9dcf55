/*
 * Binds ChatRoomEmojiHintDialog's toMember, buyVip and baseView fields to the views with matching
 * ids and nulls them on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomEmojiHintDialog_ViewBinding implements Unbinder {
  private ChatRoomEmojiHintDialog target;

  public ChatRoomEmojiHintDialog_ViewBinding(ChatRoomEmojiHintDialog target, View source) {
    this.target = target;

    // Each of the three lookups is required; a layout lacking any of these ids, or holding a view
    // of another type, makes the constructor throw.
    target.toMember = Utils.findRequiredViewAsType(source, R.id.toMember, "field 'toMember'", AppCompatButton.class);
    target.buyVip = Utils.findRequiredViewAsType(source, R.id.buyVip, "field 'buyVip'", AppCompatButton.class);
    target.baseView = Utils.findRequiredViewAsType(source, R.id.baseView, "field 'baseView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatRoomEmojiHintDialog target = this.target;
    // Unbinding twice throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toMember = null;
    target.buyVip = null;
    target.baseView = null;
  }
}
