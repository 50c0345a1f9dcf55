/*
 * Fills ActivityListActivity's five view fields from the layout by id, and in unbind sets them
 * back to null. No click listeners are attached here; the activity sets its own in initView. A
 * missing or wrongly typed view makes the constructor throw, and a second unbind throws because
 * target is already null.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ActivityListActivity_ViewBinding implements Unbinder {
  private ActivityListActivity target;

  public ActivityListActivity_ViewBinding(ActivityListActivity target, View source) {
    this.target = target;

    // Each description string serves only the exception message if the lookup fails.
    target.create = Utils.findRequiredViewAsType(source, R.id.create, "field 'create'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.create = null;
    target.toolbar = null;
    target.mViewPager = null;
    target.tabLayout = null;
    target.ivBack = null;
  }
}
