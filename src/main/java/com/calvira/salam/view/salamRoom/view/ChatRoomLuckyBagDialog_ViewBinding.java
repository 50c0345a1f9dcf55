/*
 * Connects ChatRoomLuckyBagDialog to its layout: it fills the pager, tab strip and balance fields
 * and routes clicks on two buttons to OnClickEvent, which tells them apart by id. The button views
 * are kept so that unbind can clear their listeners. Every lookup throws if its id is missing from
 * source.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ChatRoomLuckyBagDialog_ViewBinding implements Unbinder {
  private ChatRoomLuckyBagDialog target;

  private View btnClose;
  private View btnConfirm;

  public ChatRoomLuckyBagDialog_ViewBinding(ChatRoomLuckyBagDialog target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SmartTabLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'OnClickEvent'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEvent(p0);
      }
    });
    // This view is looked up by a bare numeric id, the same number OnClickEvent compares against
    // in order to dismiss, so the two must change together.
    view = Utils.findRequiredView(source, 2131297038, "method 'OnClickEvent'");
    btnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomLuckyBagDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTvBalance = null;

    // Clearing the click listeners keeps the buttons from calling OnClickEvent on a released
    // target.
    btnClose.setOnClickListener(null);
    btnClose = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
