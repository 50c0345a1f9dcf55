/*
 * Assigns the fragment's three view fields from the inflated layout by id, and clears them again
 * on unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class HomeDiscoverGiftWallFragment_ViewBinding implements Unbinder {
  private HomeDiscoverGiftWallFragment target;

  public HomeDiscoverGiftWallFragment_ViewBinding(HomeDiscoverGiftWallFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout must contain all three.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", ProgressLinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeDiscoverGiftWallFragment target = this.target;
    // Clearing target first makes a second unbind detectable: that call throws rather than
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
