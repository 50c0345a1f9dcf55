/*
 * Butter Knife binder for RankingCPListFragment: the constructor looks up the list, refresh layout
 * and progress layout by resource id and assigns them to the fragment, throwing if any is absent
 * or of another type, and unbind clears them.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class RankingCPListFragment_ViewBinding implements Unbinder {
  private RankingCPListFragment target;

  public RankingCPListFragment_ViewBinding(RankingCPListFragment target, View source) {
    this.target = target;

    target.recyclerRankingList = Utils.findRequiredViewAsType(source, 2131297419, "field 'recyclerRankingList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131297428, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, 2131297360, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    // Works once: the first call clears target and the three fragment fields, and a second call
    // throws.
    RankingCPListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRankingList = null;
    target.refreshLayout = null;
    target.progressLayout = null;
  }
}
