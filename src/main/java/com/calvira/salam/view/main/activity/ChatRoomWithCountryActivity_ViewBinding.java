/*
 * Fills ChatRoomWithCountryActivity's tabLayout, toolbar, countryFlag and viewPager fields from
 * views found by id in the given source. Each view is required and of a checked type. unbind drops
 * all four references and the target.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ChatRoomWithCountryActivity_ViewBinding implements Unbinder {
  private ChatRoomWithCountryActivity target;

  public ChatRoomWithCountryActivity_ViewBinding(ChatRoomWithCountryActivity target, View source) {
    this.target = target;

    // Layout ids use underscores where the field names use camel case: tab_layout fills tabLayout,
    // country_flag fills countryFlag and view_pager fills viewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'countryFlag'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChatRoomWithCountryActivity target = this.target;
    // Unbinding twice is an error because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.toolbar = null;
    target.countryFlag = null;
    target.viewPager = null;
  }
}
