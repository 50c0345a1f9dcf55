/*
 * Keeps the activity it was given so that unbind can null the same four fields it filled, and
 * refuses a second unbind.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.ViewPager.LazyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the title, toolbar, tabs and pager. Each is required, so a layout missing one throws at
 * bind time instead of failing later in initToolbarAndPages.
 */
public class SalamRoomRankingListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null state is what makes a second unbind throw.
   */
  private SalamRoomRankingListActivity target;

  public SalamRoomRankingListActivity_ViewBinding(SalamRoomRankingListActivity target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that goes into the exception message when the view is
    // missing or has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LazyViewPager.class);
  }

  @Override
  public void unbind() {
    SalamRoomRankingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
