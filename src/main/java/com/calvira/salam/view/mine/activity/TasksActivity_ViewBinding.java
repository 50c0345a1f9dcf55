/*
 * Butter Knife binder: the constructor writes the tab strip and the pager found under
 * R.id.viewPager into the activity, and unbind sets both back to null. A second unbind throws
 * IllegalStateException because target was cleared the first time.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TasksActivity_ViewBinding
  implements Unbinder
{
  private TasksActivity target;
  
  public TasksActivity_ViewBinding(TasksActivity activity, View source)
  {
    target = activity;
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    // This id is viewPager with a capital P, unlike the viewpager id that
    // PropOfMyActivity_ViewBinding looks up.
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }
  
  @Override
  public void unbind()
  {
    TasksActivity activity = target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    activity.tabLayout = null;
    activity.viewPager = null;
  }
}
