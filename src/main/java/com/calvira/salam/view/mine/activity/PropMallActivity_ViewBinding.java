/*
 * Looks up all fifteen views that PropMallActivity uses, assigns them to its fields, and sets them
 * back to null on unbind. svgaBackground is not bound here, because the activity creates it in
 * code inside viewGroup.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PropMallActivity_ViewBinding implements Unbinder {
  private PropMallActivity target;

  /**
   * Each lookup throws if its id is missing or has the wrong type, so the layout must contain all
   * fifteen views before any field is used.
   */
  public PropMallActivity_ViewBinding(PropMallActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.headwear = Utils.findRequiredViewAsType(source, R.id.headwear, "field 'headwear'", ImageView.class);
    target.propCost = Utils.findRequiredViewAsType(source, R.id.prop_cost, "field 'propCost'", TextView.class);
    target.give = Utils.findRequiredViewAsType(source, R.id.give, "field 'give'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.propOfMine = Utils.findRequiredViewAsType(source, R.id.prop_of_mine, "field 'propOfMine'", TextView.class);
    // headwearSvga is the bound animated headwear preview, while the background animation view is
    // built at run time.
    target.headwearSvga = Utils.findRequiredViewAsType(source, R.id.headwear_svga, "field 'headwearSvga'", SVGAImageView.class);
    // viewGroup is the FrameLayout that hosts the background animation view added in initData.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'viewGroup'", FrameLayout.class);
    target.mountsIv = Utils.findRequiredViewAsType(source, R.id.mounts_iv, "field 'mountsIv'", ImageView.class);
    // Both title layouts are switched on tab change: positions 0 and 1 show one each, and position
    // 2 leaves them as they were.
    target.mMountsTitleLayout = Utils.findRequiredViewAsType(source, R.id.mMountsTitleLayout, "field 'mMountsTitleLayout'", FrameLayout.class);
    target.mHeadwearTitleLayout = Utils.findRequiredViewAsType(source, R.id.mHeadwearTitleLayout, "field 'mHeadwearTitleLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PropMallActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity holds no view references after
    // unbinding.
    target.tabLayout = null;
    target.toolbar = null;
    target.userAvatar = null;
    target.headwear = null;
    target.propCost = null;
    target.give = null;
    target.buy = null;
    target.bottomView = null;
    target.viewPager = null;
    target.propOfMine = null;
    target.headwearSvga = null;
    target.viewGroup = null;
    target.mountsIv = null;
    target.mMountsTitleLayout = null;
    target.mHeadwearTitleLayout = null;
  }
}
