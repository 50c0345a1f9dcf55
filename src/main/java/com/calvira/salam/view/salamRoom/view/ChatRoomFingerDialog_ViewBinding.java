/*
 * Binds ChatRoomFingerDialog's thirteen view fields by id and routes clicks on iv_close and
 * linear_charge to its OnClickEvent. The two clickable views are kept in fields of their own so
 * unbind can detach their listeners after it nulls the dialog's fields. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;

public class ChatRoomFingerDialog_ViewBinding implements Unbinder {
  private ChatRoomFingerDialog target;

  /**
   * Kept only so unbind can remove the listener; no dialog field refers to this view.
   */
  private View viewIvClose;

  private View viewLinearCharge;

  public ChatRoomFingerDialog_ViewBinding(ChatRoomFingerDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type makes the constructor throw
    // and the dialog gets no bindings.
    target.recyclerGiftView = Utils.findRequiredViewAsType(source, R.id.recyclerGiftView, "field 'recyclerGiftView'", RecyclerView.class);
    target.recyclerGestureView = Utils.findRequiredViewAsType(source, R.id.recyclerGestureView, "field 'recyclerGestureView'", RecyclerView.class);
    // Some layout ids differ from the field names (tv_balance to tvBalance, user_avatar to
    // userAvatar), so renaming either side needs both updated.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.mBtnPlay, "field 'mBtnPlay'", AppCompatButton.class);
    target.giftTitle = Utils.findRequiredViewAsType(source, R.id.giftTitle, "field 'giftTitle'", TextView.class);
    target.giftView = Utils.findRequiredViewAsType(source, R.id.giftView, "field 'giftView'", ImageView.class);
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.giftNum, "field 'giftNum'", ImageView.class);
    target.mPkLayout = Utils.findRequiredViewAsType(source, R.id.mPkLayout, "field 'mPkLayout'", RelativeLayout.class);
    target.IvVsView = Utils.findRequiredViewAsType(source, R.id.IvVsView, "field 'IvVsView'", ImageView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.otherAvatar = Utils.findRequiredViewAsType(source, R.id.other_avatar, "field 'otherAvatar'", CircleImageView.class);
    target.otherName = Utils.findRequiredViewAsType(source, R.id.other_name, "field 'otherName'", TextView.class);
    View view;
    // The description string is used only in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClickEvent'");
    viewIvClose = view;
    // The debouncing listener ignores further clicks until a posted reset runs, so a quick double
    // tap calls OnClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, which unbind does not clear; unbind
        // removes the listener instead.
        target.OnClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_charge, "method 'OnClickEvent'");
    viewLinearCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomFingerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled first, then the two kept views lose their listeners.
    target.recyclerGiftView = null;
    target.recyclerGestureView = null;
    target.tvBalance = null;
    target.mBtnPlay = null;
    target.giftTitle = null;
    target.giftView = null;
    target.giftNum = null;
    target.mPkLayout = null;
    target.IvVsView = null;
    target.userAvatar = null;
    target.userName = null;
    target.otherAvatar = null;
    target.otherName = null;

    // Removing the listener stops later clicks from reaching a dialog that has been unbound.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLinearCharge.setOnClickListener(null);
    viewLinearCharge = null;
  }
}
