/*
 * Connects ChatRoomEmojiDialog's recycler and pointIndicator fields to views in the inflated
 * layout and clears them again on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.SpeedRecyclerView;
import com.lormevan.base.widget.PointIndicator;

public class ChatRoomEmojiDialog_ViewBinding implements Unbinder {
  private ChatRoomEmojiDialog target;

  public ChatRoomEmojiDialog_ViewBinding(ChatRoomEmojiDialog target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, so the whole bind
    // fails.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SpeedRecyclerView.class);
    target.pointIndicator = Utils.findRequiredViewAsType(source, R.id.pointIndicator, "field 'pointIndicator'", PointIndicator.class);
  }

  @Override
  public void unbind() {
    ChatRoomEmojiDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.pointIndicator = null;
  }
}
