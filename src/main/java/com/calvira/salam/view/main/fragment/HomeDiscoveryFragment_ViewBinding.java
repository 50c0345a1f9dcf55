/*
 * Fills the discovery screen's recycler and refresh layout from the inflated layout by id, and
 * nulls them on unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeDiscoveryFragment_ViewBinding implements Unbinder {
  private HomeDiscoveryFragment target;

  public HomeDiscoveryFragment_ViewBinding(HomeDiscoveryFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or of another type, naming the field in the message.
    target.homeDiscoveryRecycler = Utils.findRequiredViewAsType(source, R.id.home_discovery_recycler, "field 'homeDiscoveryRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeDiscoveryFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeDiscoveryRecycler = null;
    target.refreshLayout = null;
  }
}
