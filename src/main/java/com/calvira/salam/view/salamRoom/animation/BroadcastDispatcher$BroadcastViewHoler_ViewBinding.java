/*
 * Connects a broadcast holder's four view fields to the views of an inflated item, then
 * disconnects them. The constructor looks each view up in source by resource id through
 * findRequiredViewAsType, which fails at once if a view is absent or of another type. unbind nulls
 * the fields so the holder no longer references them.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Class file generated for class com.calvira.salam.view.salamRoom.animation.BroadcastDispatcher$BroadcastViewHoler.
 */
public class BroadcastDispatcher$BroadcastViewHoler_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private BroadcastDispatcher.BroadcastViewHoler target;

  public BroadcastDispatcher$BroadcastViewHoler_ViewBinding(BroadcastDispatcher.BroadcastViewHoler target,
      View source) {
    this.target = target;

    target.broadcastContent = Utils.findRequiredViewAsType(source, 2131296443, "field 'broadcastContent'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, 2131297947, "field 'userAvatar'", CircleImageView.class);
    target.itemView = Utils.findRequiredViewAsType(source, 2131297028, "field 'itemView'", FrameLayout.class);
    target.llBroadcast = Utils.findRequiredViewAsType(source, 2131297140, "field 'llBroadcast'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BroadcastDispatcher.BroadcastViewHoler target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.broadcastContent = null;
    target.userAvatar = null;
    target.itemView = null;
    target.llBroadcast = null;
  }
}
