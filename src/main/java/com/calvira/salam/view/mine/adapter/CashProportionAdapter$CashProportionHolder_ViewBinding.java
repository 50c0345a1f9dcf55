/*
 * Assigns the money text, proportion text and proportion container of a CashProportionHolder from
 * its row view, and unbind clears them so the holder no longer references views. Every lookup is
 * required, so a missing or wrongly typed view throws at construction and names the field.
 */
package com.calvira.salam.view.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CashProportionAdapter$CashProportionHolder_ViewBinding implements Unbinder {
  private CashProportionAdapter.CashProportionHolder target;

  public CashProportionAdapter$CashProportionHolder_ViewBinding(
      CashProportionAdapter.CashProportionHolder target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, 2131297849, "field 'tvMoney'", TextView.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, 2131297861, "field 'tvProportion'", TextView.class);
    target.llProportion = Utils.findRequiredViewAsType(source, 2131297169, "field 'llProportion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashProportionAdapter.CashProportionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.tvMoney = null;
    target.tvProportion = null;
    target.llProportion = null;
  }
}
