/*
 * Butter Knife binding that fills MyFeedbackFragment's recycler and refreshLayout from the
 * inflated view and clears both in unbind.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFeedbackFragment_ViewBinding implements Unbinder {
  private MyFeedbackFragment target;

  public MyFeedbackFragment_ViewBinding(MyFeedbackFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, 2131297410, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFeedbackFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
