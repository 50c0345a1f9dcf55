/*
 * Assigns RankingListVpFragment's tab strip and pager fields from an inflated root view, and nulls
 * them on unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class RankingListVpFragment_ViewBinding implements Unbinder {
  private RankingListVpFragment target;

  public RankingListVpFragment_ViewBinding(RankingListVpFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RankingListVpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
