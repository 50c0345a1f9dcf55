/*
 * Binds a FamilyListFragment's RecyclerView, SmartRefreshLayout and progress layout to views
 * looked up by id in the given root, and nulls them in unbind so the fragment no longer holds
 * them.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class FamilyListFragment_ViewBinding implements Unbinder {
  private FamilyListFragment target;

  public FamilyListFragment_ViewBinding(FamilyListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has a different type, so the
    // bound layout must contain recycler, refreshLayout and progress_layout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyListFragment target = this.target;
    // unbind may run only once; after target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.progressLayout = null;
  }
}
