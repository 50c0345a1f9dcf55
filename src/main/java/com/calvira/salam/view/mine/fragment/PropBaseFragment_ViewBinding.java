/*
 * Assigns PropBaseFragment's pager and tab layout from the inflated layout by id and nulls both on
 * unbind, after which the binder keeps no reference to the fragment.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PropBaseFragment_ViewBinding implements Unbinder {
  private PropBaseFragment target;

  public PropBaseFragment_ViewBinding(PropBaseFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, 2131298026, "field 'viewPager'", ViewPager.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, 2131297634, "field 'smartTabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    PropBaseFragment target = this.target;
    // The first unbind clears target, which makes this check fail on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.smartTabLayout = null;
  }
}
