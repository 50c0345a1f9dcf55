/*
 * Links CashActivity's four view fields to views in its layout by id, and routes clicks on the
 * withdraw button to onViewClicked through a debouncing listener. The progress HUD and the grid
 * adapter are not set here, because CashActivity creates them in initData. The clickable view is
 * kept so unbind can remove its listener. A missing id or a view of the wrong type throws an
 * exception that names the field.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.ItemLayout;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View putForwardView;

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    target.bindAlipay = Utils.findRequiredViewAsType(source, R.id.bind_alipay, "field 'bindAlipay'", ItemLayout.class);
    target.tvBalanceDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_balance_diamonds, "field 'tvBalanceDiamonds'", TextView.class);
    target.recyclerProportion = Utils.findRequiredViewAsType(source, R.id.recycler_proportion, "field 'recyclerProportion'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.put_forward, "field 'putForward' and method 'onViewClicked'");
    target.putForward = Utils.castView(view, R.id.put_forward, "field 'putForward'", AppCompatButton.class);
    putForwardView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap shows
    // one HUD and sends one withdrawal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindAlipay = null;
    target.tvBalanceDiamonds = null;
    target.recyclerProportion = null;
    target.putForward = null;

    // Removes the listener so the button no longer holds the anonymous class that refers to the
    // activity.
    putForwardView.setOnClickListener(null);
    putForwardView = null;
  }
}
