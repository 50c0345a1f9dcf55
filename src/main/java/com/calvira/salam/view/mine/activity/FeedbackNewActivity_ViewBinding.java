/*
 * Binds FeedbackNewActivity's tab layout, pager and toolbar fields to views by id, and clears them
 * on unbind.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.MySmartTabLayout;

public class FeedbackNewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private FeedbackNewActivity target;

  public FeedbackNewActivity_ViewBinding(FeedbackNewActivity target, View source) {
    this.target = target;

    target.fragmentFindTab = Utils.findRequiredViewAsType(source, R.id.fragment_find_tab, "field 'fragmentFindTab'", MySmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FeedbackNewActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentFindTab = null;
    target.viewpager = null;
    target.toolbar = null;
  }
}
