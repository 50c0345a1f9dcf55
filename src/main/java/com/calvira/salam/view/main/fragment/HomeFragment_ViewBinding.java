/*
 * Fills the tab and pager fields by id and routes clicks on the explore view to onViewClicked;
 * unbind undoes both.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View clickView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.fragmentHomeTab = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab, "field 'fragmentHomeTab'", SmartTabLayout.class);
    target.fragmentHomeList = Utils.findRequiredViewAsType(source, R.id.fragment_home_list, "field 'fragmentHomeList'", ViewPager.class);
    clickView = Utils.findRequiredView(source, R.id.mExplore, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one burst
    // calls onViewClicked once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentHomeTab = null;
    target.fragmentHomeList = null;

    // The anonymous listener captures the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
