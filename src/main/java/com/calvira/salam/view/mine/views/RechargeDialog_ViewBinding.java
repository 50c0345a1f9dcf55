/*
 * Connects a RechargeDialog to its inflated layout. The constructor looks up each view by id,
 * stores it in the dialog's public fields, and routes clicks on the recharge button and the close
 * icon to viewClick. unbind undoes this by nulling the fields and removing both click listeners.
 * The two clickable views are kept here so that unbind can reach them after the lookup.
 */
package com.calvira.salam.view.mine.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RechargeDialog_ViewBinding implements Unbinder {
  private RechargeDialog target;

  private View rechargeView;

  private View closeView;

  public RechargeDialog_ViewBinding(final RechargeDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.mRechargeListView = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'mRechargeListView'", RecyclerView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", CircleImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserID = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'viewClick'");
    rechargeView = view;
    // ButterKnife's debouncing listener ignores clicks arriving in quick succession, so a fast
    // double tap does not call viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'viewClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRechargeListView = null;
    target.mUserIcon = null;
    target.mTvTitle = null;
    target.mTvUserName = null;
    target.mTvUserID = null;

    rechargeView.setOnClickListener(null);
    rechargeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
