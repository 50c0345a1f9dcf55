/*
 * Links ChatRoomBagCountdownDialog's annotated fields to views under the given root and sends
 * clicks on rlBtn, closeBtn and userInfo to its onViewClick. It keeps the three clickable views so
 * unbind can detach their listeners.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;

public class ChatRoomBagCountdownDialog_ViewBinding implements Unbinder {
  private ChatRoomBagCountdownDialog target;

  private View rlBtnView;

  private View closeView;

  private View userInfoView;

  /**
   * Each findRequired call throws if the id is missing or the view has the wrong type. The quoted
   * string names the field or method in that error message.
   */
  @UiThread
  public ChatRoomBagCountdownDialog_ViewBinding(final ChatRoomBagCountdownDialog target,
      View source) {
    this.target = target;

    View view;
    target.mTvTimeCountdown = Utils.findRequiredViewAsType(source, R.id.tvTimeCountdown, "field 'mTvTimeCountdown'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'mTvGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBtn, "field 'mRlBtn' and method 'onViewClick'");
    target.mRlBtn = Utils.castView(view, R.id.rlBtn, "field 'mRlBtn'", RelativeLayout.class);
    rlBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click.
    // This adds to the dialog's own isTimeUp gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onViewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo, "method 'onViewClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Works only once: a second call throws IllegalStateException. It nulls the dialog's view fields
   * and removes the click listeners, so the views no longer point back at the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatRoomBagCountdownDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTimeCountdown = null;
    target.mUserAvatar = null;
    target.mTvUserName = null;
    target.mTvGold = null;
    target.mRlBtn = null;

    rlBtnView.setOnClickListener(null);
    rlBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
  }
}
