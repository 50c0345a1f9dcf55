/*
 * Binds OrderAppealFragment to its inflated layout: the constructor looks up the recycler and
 * progress layout by id and writes them into the fragment's fields. unbind clears them again, so
 * those fields are only usable between construction and unbind.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class OrderAppealFragment_ViewBinding implements Unbinder {
  private OrderAppealFragment target;

  public OrderAppealFragment_ViewBinding(OrderAppealFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, 2131297402, "field 'recycler'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, 2131297360, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAppealFragment target = this.target;
    // The first unbind nulls target, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressLayout = null;
  }
}
