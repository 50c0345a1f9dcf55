/*
 * Fills the view fields of a ChatRoomSquareHolder from its item view, and clears them again. The
 * constructor looks up each view by id, checks its type and assigns it straight into the holder's
 * package-private fields. unbind releases the holder and nulls those same fields, and it may run
 * only once per binding.
 */
package com.calvira.salam.view.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomSquareAdapter$ChatRoomSquareHolder_ViewBinding implements Unbinder {
  private ChatRoomSquareAdapter.ChatRoomSquareHolder target;

  public ChatRoomSquareAdapter$ChatRoomSquareHolder_ViewBinding(
      ChatRoomSquareAdapter.ChatRoomSquareHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the view is absent or has another type, and the quoted text
    // names the field in that error.
    target.salamRoomThumb = Utils.findRequiredViewAsType(source, R.id.salam_room_thumb, "field 'salamRoomThumb'", ImageView.class);
    target.onlineNum = Utils.findRequiredViewAsType(source, R.id.online_num, "field 'onlineNum'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    target.isLock = Utils.findRequiredViewAsType(source, R.id.is_lock, "field 'isLock'", ImageView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatRoomSquareAdapter.ChatRoomSquareHolder target = this.target;
    // A second unbind stops here with an exception. This works because target is cleared on the
    // first call, before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salamRoomThumb = null;
    target.onlineNum = null;
    target.name = null;
    target.layoutItem = null;
    target.isLock = null;
    target.country = null;
  }
}
