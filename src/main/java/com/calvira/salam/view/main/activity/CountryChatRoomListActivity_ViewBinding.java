/*
 * Finds the country screen's room list, refresh layout and progress layout in a source view and
 * stores them in the activity's package-visible fields, failing if any view is missing or has
 * another type.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class CountryChatRoomListActivity_ViewBinding implements Unbinder {
  private CountryChatRoomListActivity target;

  public CountryChatRoomListActivity_ViewBinding(CountryChatRoomListActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, 2131297360, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  /**
   * Clears the stored target before the fields, so calling unbind again throws
   * IllegalStateException rather than clearing views twice.
   */
  @Override
  public void unbind() {
    CountryChatRoomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.progressLayout = null;
  }
}
