/*
 * Binds a CountryUserRankingListFragment's RecyclerView, progress layout and SmartRefreshLayout to
 * views looked up by id in the given root, and nulls all three in unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class CountryUserRankingListFragment_ViewBinding implements Unbinder {
  private CountryUserRankingListFragment target;

  public CountryUserRankingListFragment_ViewBinding(CountryUserRankingListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is of another type, so the
    // layout must contain recycler, progress_layout and refreshLayout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CountryUserRankingListFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressLayout = null;
    target.refreshLayout = null;
  }
}
