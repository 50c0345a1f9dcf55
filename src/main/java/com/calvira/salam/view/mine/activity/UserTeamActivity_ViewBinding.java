/*
 * Finds the team screen's progress layout, member list and three summary text views in the source
 * view by id and assigns them to the activity. It fails with the field's name if a view is missing
 * or of the wrong type. unbind clears the binding's target first and then the activity's five
 * fields; a second call throws.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class UserTeamActivity_ViewBinding implements Unbinder {
  private UserTeamActivity target;

  public UserTeamActivity_ViewBinding(UserTeamActivity target, View source) {
    this.target = target;

    target.progressLinearLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLinearLayout'", ProgressLinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeamNum'", TextView.class);
    target.mTvLastRecharge = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'mTvLastRecharge'", TextView.class);
    target.mTVMonthRecharge = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTVMonthRecharge'", TextView.class);
  }

  @Override
  public void unbind() {
    UserTeamActivity target = this.target;
    // target is cleared just below, so calling unbind again fails here instead of touching the
    // activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLinearLayout = null;
    target.mRecyclerView = null;
    target.mTvTeamNum = null;
    target.mTvLastRecharge = null;
    target.mTVMonthRecharge = null;
  }
}
