/*
 * Butter Knife binding that fills NoblePrivilegeListFragment's single recycler field and clears it
 * in unbind.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class NoblePrivilegeListFragment_ViewBinding implements Unbinder {
  private NoblePrivilegeListFragment target;

  public NoblePrivilegeListFragment_ViewBinding(NoblePrivilegeListFragment target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoblePrivilegeListFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
