/*
 * Looks up the viewPager and tabLayout views by id in the given root and stores them in the
 * fragment's fields. unbind nulls both fields and throws IllegalStateException on a second call.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class FamilyRankingVpFragment_ViewBinding implements Unbinder {
  private FamilyRankingVpFragment target;

  public FamilyRankingVpFragment_ViewBinding(FamilyRankingVpFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is absent from the layout or resolves to a view of
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    FamilyRankingVpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
