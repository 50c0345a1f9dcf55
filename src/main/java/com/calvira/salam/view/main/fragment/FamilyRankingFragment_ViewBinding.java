/*
 * Binds the ranking fragment's layout views to its package-private fields by id, and clears them
 * again on unbind. Utils.findRequiredViewAsType throws when a view is missing or of another type,
 * naming the field in its message. The top-three header views are not bound here; addTop3Header
 * finds them. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.ksbk.baseprojectlib.UI.HexagonImageView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class FamilyRankingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private FamilyRankingFragment target;

  public FamilyRankingFragment_ViewBinding(FamilyRankingFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", ProgressLinearLayout.class);
    target.mMyFamilyLayout = Utils.findRequiredViewAsType(source, R.id.mMyFamilyLayout, "field 'mMyFamilyLayout'", ConstraintLayout.class);
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.mTvRanking, "field 'mTvRanking'", TextView.class);
    target.mFamalyName = Utils.findRequiredViewAsType(source, R.id.mFamalyName, "field 'mFamalyName'", TextView.class);
    target.mFamalyLevel = Utils.findRequiredViewAsType(source, R.id.mFamalyLevel, "field 'mFamalyLevel'", TextView.class);
    target.mTvFamilyContent = Utils.findRequiredViewAsType(source, R.id.mTvFamilyContent, "field 'mTvFamilyContent'", TextView.class);
    target.mTvFamilyNumber = Utils.findRequiredViewAsType(source, R.id.mTvFamilyNumber, "field 'mTvFamilyNumber'", TextView.class);
    target.mTvGross = Utils.findRequiredViewAsType(source, R.id.mTvGross, "field 'mTvGross'", TextView.class);
    target.mMyFamilyAvatar = Utils.findRequiredViewAsType(source, R.id.mMyFamilyAvatar, "field 'mMyFamilyAvatar'", HexagonImageView.class);
  }

  @Override
  public void unbind() {
    FamilyRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment stop holding views from the released layout.
    target.recycler = null;
    target.refreshLayout = null;
    target.progressLayout = null;
    target.mMyFamilyLayout = null;
    target.mTvRanking = null;
    target.mFamalyName = null;
    target.mFamalyLevel = null;
    target.mTvFamilyContent = null;
    target.mTvFamilyNumber = null;
    target.mTvGross = null;
    target.mMyFamilyAvatar = null;
  }
}
