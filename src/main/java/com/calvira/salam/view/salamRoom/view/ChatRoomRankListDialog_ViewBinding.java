/*
 * Fills the ranking popup's tab strip and pager fields from the layout and clears them on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.ViewPager.LazyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ChatRoomRankListDialog_ViewBinding implements Unbinder {
  private ChatRoomRankListDialog target;

  public ChatRoomRankListDialog_ViewBinding(ChatRoomRankListDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", LazyViewPager.class);
  }

  @Override
  public void unbind() {
    ChatRoomRankListDialog target = this.target;
    // Unbinding more than once throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
