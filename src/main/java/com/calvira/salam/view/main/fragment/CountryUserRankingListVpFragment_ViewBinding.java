/*
 * Binds a CountryUserRankingListVpFragment's SmartTabLayout and ViewPager to views looked up by id
 * in the given root, and clears both references in unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CountryUserRankingListVpFragment_ViewBinding implements Unbinder {
  private CountryUserRankingListVpFragment target;

  public CountryUserRankingListVpFragment_ViewBinding(CountryUserRankingListVpFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // tabLayout and viewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CountryUserRankingListVpFragment target = this.target;
    // unbind can run only once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
