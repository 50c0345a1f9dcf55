/*
 * Binds MsgFollowActivity's tab strip and pager from the source view and gives the back view a
 * debounced click handler that calls the activity's onClick. The back view is kept so unbind can
 * detach that listener. unbind then clears every reference, and a second call throws.
 */
package com.calvira.salam.view.news.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MsgFollowActivity_ViewBinding implements Unbinder {
  private MsgFollowActivity target;

  private View clickView;

  public MsgFollowActivity_ViewBinding(MsgFollowActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept so unbind can remove the listener; otherwise the back view would keep a reference to
    // the activity through it.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MsgFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
