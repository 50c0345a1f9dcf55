/*
 * ButterKnife binding for RankingListOfCPFragment. It uses the same ten ids and field names as the
 * RankingListCPFragment binding, so a single layout containing these ids satisfies both. The
 * constructor assigns each field from source, and unbind sets them back to null.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingListOfCPFragment_ViewBinding implements Unbinder {
  private RankingListOfCPFragment target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException, naming the field, when an id is
   * absent from source or the view has another type. Fields after the failing one stay unset.
   */
  public RankingListOfCPFragment_ViewBinding(RankingListOfCPFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressActivity'", ProgressLinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.userAvatar1 = Utils.findRequiredViewAsType(source, R.id.userAvatar1, "field 'userAvatar1'", CircleImageView.class);
    target.userAvatar2 = Utils.findRequiredViewAsType(source, R.id.userAvatar2, "field 'userAvatar2'", CircleImageView.class);
    target.userName1 = Utils.findRequiredViewAsType(source, R.id.userName1, "field 'userName1'", TextView.class);
    target.userName2 = Utils.findRequiredViewAsType(source, R.id.userName2, "field 'userName2'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rlRank, "field 'rlRank'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  /**
   * Clears target before the fields, so a repeated unbind fails at once with IllegalStateException
   * rather than nulling the fields again.
   */
  @Override
  public void unbind() {
    RankingListOfCPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference keeps the fragment from holding on to a destroyed view tree.
    target.recycler = null;
    target.progressActivity = null;
    target.refreshLayout = null;
    target.userAvatar1 = null;
    target.userAvatar2 = null;
    target.userName1 = null;
    target.userName2 = null;
    target.tvValue = null;
    target.rlRank = null;
    target.tvEmpty = null;
  }
}
