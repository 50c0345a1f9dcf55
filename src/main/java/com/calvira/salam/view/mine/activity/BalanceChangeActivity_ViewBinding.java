/*
 * Butterknife binding for BalanceChangeActivity: the constructor finds the input, the two balance
 * texts, the result text and the exchange button by id and stores them in the activity's fields.
 * It sends debounced clicks on the button to onViewClicked. unbind clears those references and the
 * listener, and it may run only once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class BalanceChangeActivity_ViewBinding implements Unbinder {
  private BalanceChangeActivity target;

  private View exchangeView;

  public BalanceChangeActivity_ViewBinding(final BalanceChangeActivity target, View source) {
    this.target = target;

    View view;
    target.exchangeNum = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'exchangeNum'", AppCompatEditText.class);
    target.tvBalanceGold = Utils.findRequiredViewAsType(source, R.id.tv_balance_gold, "field 'tvBalanceGold'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", TextView.class);
    target.tvBalanceDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_balance_diamonds, "field 'tvBalanceDiamonds'", TextView.class);
    // This single lookup both fills the exchange field and carries the click listener.
    view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onViewClicked'");
    target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", AppCompatButton.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceChangeActivity target = this.target;
    // Calling unbind again throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeNum = null;
    target.tvBalanceGold = null;
    target.tvExchangeNum = null;
    target.tvBalanceDiamonds = null;
    target.exchange = null;

    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
