/*
 * Looks up the three gather text views in a ChatRoomGatherDialog's layout and assigns them to its
 * fields; unbind releases them.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomGatherDialog_ViewBinding implements Unbinder {
  private ChatRoomGatherDialog target;

  /**
   * A missing id or a view of another class makes findRequiredViewAsType throw
   * IllegalStateException, which stops the binding part way.
   */
  public ChatRoomGatherDialog_ViewBinding(ChatRoomGatherDialog target, View source) {
    this.target = target;

    target.gatherMember = Utils.findRequiredViewAsType(source, R.id.gather_member, "field 'gatherMember'", TextView.class);
    target.gatherFans = Utils.findRequiredViewAsType(source, R.id.gather_fans, "field 'gatherFans'", TextView.class);
    target.gatherBroadcast = Utils.findRequiredViewAsType(source, R.id.gather_broadcast, "field 'gatherBroadcast'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomGatherDialog target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gatherMember = null;
    target.gatherFans = null;
    target.gatherBroadcast = null;
  }
}
