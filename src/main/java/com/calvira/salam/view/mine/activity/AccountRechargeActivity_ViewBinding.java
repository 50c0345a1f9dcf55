/*
 * Butterknife binding for AccountRechargeActivity: the constructor finds each required view by id
 * and stores it in the activity's package-private fields, failing if a view is missing or has the
 * wrong type. It also routes debounced clicks on iv_problem to onViewClicked. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountRechargeActivity_ViewBinding implements Unbinder {
  private AccountRechargeActivity target;

  private View problemView;

  public AccountRechargeActivity_ViewBinding(final AccountRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.accountRechargeBalance = Utils.findRequiredViewAsType(source, R.id.account_recharge_balance, "field 'accountRechargeBalance'", TextView.class);
    target.accountRechargeList = Utils.findRequiredViewAsType(source, R.id.account_recharge_list, "field 'accountRechargeList'", RecyclerView.class);
    target.h5Recharge = Utils.findRequiredViewAsType(source, R.id.h5_recharge, "field 'h5Recharge'", TextView.class);
    target.friendAvatar = Utils.findRequiredViewAsType(source, R.id.friend_avatar, "field 'friendAvatar'", CircleImageView.class);
    // The name field is bound to the view with id font_name.
    target.friendName = Utils.findRequiredViewAsType(source, R.id.font_name, "field 'friendName'", TextView.class);
    target.friendId = Utils.findRequiredViewAsType(source, R.id.friend_id, "field 'friendId'", TextView.class);
    target.llChoseUser = Utils.findRequiredViewAsType(source, R.id.ll_chose_user, "field 'llChoseUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_problem, "method 'onViewClicked'");
    problemView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so the feedback
    // screen is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRechargeActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountRechargeBalance = null;
    target.accountRechargeList = null;
    target.h5Recharge = null;
    target.friendAvatar = null;
    target.friendName = null;
    target.friendId = null;
    target.llChoseUser = null;

    // Removing the listener drops its reference to the activity.
    problemView.setOnClickListener(null);
    problemView = null;
  }
}
