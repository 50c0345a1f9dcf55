/*
 * Looks up the list, start button, progress layout and refresh layout in the inflated view and
 * assigns them to the activity's fields; unbind clears them again.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class SalamRoomPKSquareActivity_ViewBinding implements Unbinder {
  private SalamRoomPKSquareActivity target;

  public SalamRoomPKSquareActivity_ViewBinding(SalamRoomPKSquareActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, throws here with the field
    // name, so a bad layout fails at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvStartPk = Utils.findRequiredViewAsType(source, R.id.tv_start_pk, "field 'tvStartPk'", TextView.class);
    // The progress layout is found by a raw numeric id, while the other three views use R
    // constants.
    target.progressLayout = Utils.findRequiredViewAsType(source, 2131297360, "field 'progressLayout'", ProgressLinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SalamRoomPKSquareActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvStartPk = null;
    target.progressLayout = null;
    target.refreshLayout = null;
  }
}
