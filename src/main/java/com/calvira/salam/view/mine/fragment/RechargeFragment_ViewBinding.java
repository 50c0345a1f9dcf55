/*
 * Copies eight views of the recharge layout into RechargeFragment's fields and routes clicks on
 * two of them to onViewClicked; unbind undoes all of it. The binding object keeps both clicked
 * views itself, because one of them has no field on the fragment and both listeners must be
 * removed in unbind.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View idRulesView;

  /**
   * The second clickable view has no fragment field, so this reference is the only way unbind can
   * reach it.
   */
  private View feedbackView;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    target.accountRechargeBalance = Utils.findRequiredViewAsType(source, 2131296311, "field 'accountRechargeBalance'", TextView.class);
    target.accountRechargeList = Utils.findRequiredViewAsType(source, 2131296313, "field 'accountRechargeList'", RecyclerView.class);
    target.h5Recharge = Utils.findRequiredViewAsType(source, 2131296923, "field 'h5Recharge'", TextView.class);
    target.friendAvatar = Utils.findRequiredViewAsType(source, 2131296835, "field 'friendAvatar'", CircleImageView.class);
    target.friendName = Utils.findRequiredViewAsType(source, 2131296837, "field 'friendName'", TextView.class);
    target.friendId = Utils.findRequiredViewAsType(source, 2131296836, "field 'friendId'", TextView.class);
    target.llChoseUser = Utils.findRequiredViewAsType(source, 2131297143, "field 'llChoseUser'", LinearLayout.class);
    View view;
    // Uses findRequiredView then castView because the same view is both stored in a field and
    // given a click listener.
    view = Utils.findRequiredView(source, 2131296953, "field 'idRules' and method 'onViewClicked'");
    target.idRules = Utils.castView(view, 2131296953, "field 'idRules'", TextView.class);
    idRulesView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131296615, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // Throws on a second unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountRechargeBalance = null;
    target.accountRechargeList = null;
    target.h5Recharge = null;
    target.friendAvatar = null;
    target.friendName = null;
    target.friendId = null;
    target.llChoseUser = null;
    target.idRules = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // released fragment.
    idRulesView.setOnClickListener(null);
    idRulesView = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
