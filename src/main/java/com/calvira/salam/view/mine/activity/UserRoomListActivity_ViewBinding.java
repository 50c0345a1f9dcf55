/*
 * Finds the room list screen's list, progress layout and refresh layout in the source view by id
 * and assigns them to the activity. It fails with the field name if a view is missing or of the
 * wrong type. unbind clears the same three fields and can run only once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class UserRoomListActivity_ViewBinding implements Unbinder {
  private UserRoomListActivity target;

  public UserRoomListActivity_ViewBinding(UserRoomListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.progressLinearLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLinearLayout'", ProgressLinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserRoomListActivity target = this.target;
    // target is nulled just below, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the old views be released.
    target.mRecyclerView = null;
    target.progressLinearLayout = null;
    target.refreshLayout = null;
  }
}
