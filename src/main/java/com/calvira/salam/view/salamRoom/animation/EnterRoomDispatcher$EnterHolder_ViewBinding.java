/*
 * Connects an enter-room holder's two name views, its icon view and its medal view to the matching
 * views of the item layout, looked up by resource id. findRequiredViewAsType fails at once on a
 * missing or mistyped view. unbind nulls all four fields and then the target.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Class file generated for class com.calvira.salam.view.salamRoom.animation.EnterRoomDispatcher$EnterHolder.
 */
public class EnterRoomDispatcher$EnterHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value makes a later unbind throw.
   */
  private EnterRoomDispatcher.EnterHolder target;

  public EnterRoomDispatcher$EnterHolder_ViewBinding(EnterRoomDispatcher.EnterHolder target,
      View source) {
    this.target = target;

    target.enterUserName = Utils.findRequiredViewAsType(source, 2131296741, "field 'enterUserName'", TextView.class);
    target.enterUserName2 = Utils.findRequiredViewAsType(source, 2131296742, "field 'enterUserName2'", TextView.class);
    target.imgEnter = Utils.findRequiredViewAsType(source, 2131296994, "field 'imgEnter'", ImageView.class);
    target.mTvMedal = Utils.findRequiredViewAsType(source, 2131297915, "field 'mTvMedal'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterRoomDispatcher.EnterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterUserName = null;
    target.enterUserName2 = null;
    target.imgEnter = null;
    target.mTvMedal = null;
  }
}
