/*
 * Looks up the broadcast list, refresh layout and progress layout by id in the given root and
 * stores them in the fragment's fields. A missing view or one of the wrong type makes the
 * constructor throw. unbind nulls them and throws IllegalStateException if called again.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class HomeBroadCastFragment_ViewBinding implements Unbinder {
  private HomeBroadCastFragment target;

  public HomeBroadCastFragment_ViewBinding(HomeBroadCastFragment target, View source) {
    this.target = target;

    // The field name and id differ: rvBroadcast is bound from R.id.rv_broadcast.
    target.rvBroadcast = Utils.findRequiredViewAsType(source, R.id.rv_broadcast, "field 'rvBroadcast'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeBroadCastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBroadcast = null;
    target.refreshLayout = null;
    target.progressActivity = null;
  }
}
