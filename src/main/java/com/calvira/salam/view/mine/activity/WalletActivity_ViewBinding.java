/*
 * Connects the wallet screen's views. The diamond text and the transfer button are only assigned.
 * The exchange, withdraw and shop buttons are also given debouncing click listeners that forward
 * to the activity's onViewClicked. The clickable views are kept in fields so unbind can remove
 * their listeners after clearing the activity's fields; a second unbind throws.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View exchangeView;

  private View putForwardView;

  private View exchangeItemsView;

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.myDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_my_diamonds, "field 'myDiamonds'", TextView.class);
    View view;
    // One required lookup serves both the field and the click binding; the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'exchange' and method 'onViewClicked'");
    target.exchange = Utils.castView(view, R.id.btn_exchange, "field 'exchange'", AppCompatButton.class);
    exchangeView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before it resets, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pull_forward, "field 'putForward' and method 'onViewClicked'");
    target.putForward = Utils.castView(view, R.id.btn_pull_forward, "field 'putForward'", AppCompatButton.class);
    putForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_shop, "field 'exchangeItems' and method 'onViewClicked'");
    target.exchangeItems = Utils.castView(view, R.id.btn_go_shop, "field 'exchangeItems'", AppCompatButton.class);
    exchangeItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click listener is set here; the activity sets the transfer listener itself when the user
    // is an agent.
    target.transfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'transfer'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDiamonds = null;
    target.exchange = null;
    target.putForward = null;
    target.exchangeItems = null;
    target.transfer = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the forwarding callbacks.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    putForwardView.setOnClickListener(null);
    putForwardView = null;
    exchangeItemsView.setOnClickListener(null);
    exchangeItemsView = null;
  }
}
