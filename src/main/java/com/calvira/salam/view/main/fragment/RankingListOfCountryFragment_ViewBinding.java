/*
 * Assigns RankingListOfCountryFragment's three view fields from an inflated root view, and clears
 * them again on unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class RankingListOfCountryFragment_ViewBinding implements Unbinder {
  private RankingListOfCountryFragment target;

  public RankingListOfCountryFragment_ViewBinding(RankingListOfCountryFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout without these views fails at bind time rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.recyclerLayout, "field 'recyclerLayout'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, 2131297360, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingListOfCountryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws IllegalStateException
    // instead of running twice.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerLayout = null;
    target.progressLayout = null;
  }
}
