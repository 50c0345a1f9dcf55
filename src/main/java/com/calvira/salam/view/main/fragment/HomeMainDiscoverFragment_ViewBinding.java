/*
 * Fills the discover host's tab strip and view pager by id, and clears both on unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class HomeMainDiscoverFragment_ViewBinding implements Unbinder {
  private HomeMainDiscoverFragment target;

  public HomeMainDiscoverFragment_ViewBinding(HomeMainDiscoverFragment target, View source) {
    this.target = target;

    target.fragmentFindTab = Utils.findRequiredViewAsType(source, R.id.fragment_find_tab, "field 'fragmentFindTab'", SmartTabLayout.class);
    // Throws, naming the field, if the layout has no such id or the view is not a ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeMainDiscoverFragment target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentFindTab = null;
    target.viewpager = null;
  }
}
