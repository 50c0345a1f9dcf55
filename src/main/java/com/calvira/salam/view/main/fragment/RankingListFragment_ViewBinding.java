/*
 * ButterKnife binding for RankingListFragment. The constructor fetches the list, refresh and
 * progress views from source by id, and throws with the field name if one is missing or has
 * another type. unbind clears them.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

/**
 * Binds only the three views of fragment_rankings. The top-three views live in the inflated header
 * and are looked up in addHeader.
 */
public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  public RankingListFragment_ViewBinding(RankingListFragment target, View source) {
    this.target = target;

    target.recyclerRankingList = Utils.findRequiredViewAsType(source, R.id.recyclerRankingList, "field 'recyclerRankingList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment object lives on.
    target.recyclerRankingList = null;
    target.refreshLayout = null;
    target.progressLayout = null;
  }
}
