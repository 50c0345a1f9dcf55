/*
 * Looks up each of the wheel dialog's views by id in source and stores it in the matching field of
 * the dialog, then clears those fields again in unbind. The constructor needs a source that
 * already holds the inflated dialog layout. unbind may run only once per binding, because target
 * is cleared on the first call. Between the two calls the dialog can use the fields freely, and
 * after unbind each one is null.
 */
package com.calvira.salam.view.salamRoom.view.turntable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the wheel dialog's views; the dialog sets its click listeners itself in initListeners.
 */
public class ChatRoomTurntableViewDialog_ViewBinding implements Unbinder {
  private ChatRoomTurntableViewDialog target;

  public ChatRoomTurntableViewDialog_ViewBinding(ChatRoomTurntableViewDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with this id or the view is not of the
    // given class, and the quoted field description names the field in that error.
    target.mZoom = Utils.findRequiredViewAsType(source, R.id.zoom, "field 'mZoom'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.turnAction = Utils.findRequiredViewAsType(source, R.id.turn_action, "field 'turnAction'", TextView.class);
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'giftNum'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.llGiftInfo = Utils.findRequiredViewAsType(source, R.id.ll_gift_info, "field 'llGiftInfo'", LinearLayout.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.flResult = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'flResult'", RelativeLayout.class);
    target.resultAvatar = Utils.findRequiredViewAsType(source, R.id.result_avatar, "field 'resultAvatar'", CircleImageView.class);
    target.giftThumb = Utils.findRequiredViewAsType(source, R.id.gift_thumb, "field 'giftThumb'", ImageView.class);
    // The layout's turn id must be a TurnTableMainView, or this lookup fails.
    target.turn = Utils.findRequiredViewAsType(source, R.id.turn, "field 'turn'", TurnTableMainView.class);
    target.rvTurnInfo = Utils.findRequiredViewAsType(source, R.id.rv_turn_info, "field 'rvTurnInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatRoomTurntableViewDialog target = this.target;
    // A second unbind throws instead of passing silently, because target was already set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the dialog's references, so the views can be collected even
    // if the dialog object lives on.
    target.mZoom = null;
    target.close = null;
    target.tvNumber = null;
    target.turnAction = null;
    target.giftNum = null;
    target.frameLayout = null;
    target.llGiftInfo = null;
    target.resultTv = null;
    target.flResult = null;
    target.resultAvatar = null;
    target.giftThumb = null;
    target.turn = null;
    target.rvTurnInfo = null;
  }
}
