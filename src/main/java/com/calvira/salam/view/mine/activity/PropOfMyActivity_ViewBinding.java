/*
 * Butter Knife binder: the constructor finds the tab strip and the pager in the inflated view and
 * stores them in the activity's fields, and unbind sets them back to null. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PropOfMyActivity_ViewBinding
  implements Unbinder
{
  private PropOfMyActivity target;
  
  public PropOfMyActivity_ViewBinding(PropOfMyActivity activity, View source)
  {
    target = activity;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a wrong
    // layout fails here and not later in initData.
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }
  
  @Override
  public void unbind()
  {
    PropOfMyActivity activity = target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    activity.tabLayout = null;
    activity.viewpager = null;
  }
}
