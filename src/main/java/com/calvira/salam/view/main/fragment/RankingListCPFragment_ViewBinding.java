/*
 * ButterKnife binding for RankingListCPFragment: the constructor looks up ten views inside source
 * by id and stores them in the fragment's package-visible fields, and unbind clears them.
 * Utils.findRequiredViewAsType throws IllegalStateException, naming the field, when an id is
 * missing or the view has another type. The binding keeps its target only until unbind.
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

public class RankingListCPFragment_ViewBinding implements Unbinder {
  private RankingListCPFragment target;

  /**
   * source must contain every listed id. Lookup stops at the first failure, and the fields after
   * it stay unset.
   */
  public RankingListCPFragment_ViewBinding(RankingListCPFragment target, View source) {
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
   * Nulls target first so that a second call throws IllegalStateException. It then drops each view
   * reference so the fragment no longer holds the destroyed views.
   */
  @Override
  public void unbind() {
    RankingListCPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
