/*
 * Fills the three view fields of the mine screen by id, and nulls them on unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeMineFragment_ViewBinding implements Unbinder {
  private HomeMineFragment target;

  public HomeMineFragment_ViewBinding(HomeMineFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a LinearLayout.
    target.llMyRoom = Utils.findRequiredViewAsType(source, R.id.ll_my_room, "field 'llMyRoom'", LinearLayout.class);
    target.recentlyList = Utils.findRequiredViewAsType(source, R.id.recently_list, "field 'recentlyList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeMineFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyRoom = null;
    target.recentlyList = null;
    target.refreshLayout = null;
  }
}
