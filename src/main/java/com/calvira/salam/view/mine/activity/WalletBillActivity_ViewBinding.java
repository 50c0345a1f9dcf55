/*
 * Wires the bill screen's four entries (pay, recharge, get and agency-out) to onViewClicked
 * through debouncing listeners, without assigning any activity fields. The views are held in
 * fields only so unbind can remove the listeners later.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class WalletBillActivity_ViewBinding implements Unbinder {
  private WalletBillActivity target;

  /**
   * Holds the pay entry, which onViewClicked maps to the default type 1.
   */
  private View firstView;

  private View typeTwoView;

  private View typeThreeView;

  private View typeFourView;

  public WalletBillActivity_ViewBinding(WalletBillActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the method name if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_bill_pay, "method 'onViewClicked'");
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_recharge, "method 'onViewClicked'");
    typeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_get, "method 'onViewClicked'");
    typeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agency_out, "method 'onViewClicked'");
    typeFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // With no activity fields to clear, target is checked and nulled directly, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled; clearing the field first would lose the
    // only handle to the view.
    firstView.setOnClickListener(null);
    firstView = null;
    typeTwoView.setOnClickListener(null);
    typeTwoView = null;
    typeThreeView.setOnClickListener(null);
    typeThreeView = null;
    typeFourView.setOnClickListener(null);
    typeFourView = null;
  }
}
