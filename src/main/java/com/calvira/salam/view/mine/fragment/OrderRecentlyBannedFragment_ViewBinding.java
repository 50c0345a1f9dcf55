/*
 * Binds OrderRecentlyBannedFragment's recycler and progress layout from the inflated layout by id,
 * and clears both fields on unbind. The fragment may only touch these views while the binding is
 * active.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class OrderRecentlyBannedFragment_ViewBinding implements Unbinder {
  private OrderRecentlyBannedFragment target;

  public OrderRecentlyBannedFragment_ViewBinding(OrderRecentlyBannedFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, 2131297402, "field 'recycler'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, 2131297360, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderRecentlyBannedFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressLayout = null;
  }
}
