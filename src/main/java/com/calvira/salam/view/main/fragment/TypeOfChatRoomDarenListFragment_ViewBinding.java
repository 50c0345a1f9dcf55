/*
 * Assigns TypeOfChatRoomDarenListFragment's recycler and progress layout fields from an inflated
 * root view, and nulls them on unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class TypeOfChatRoomDarenListFragment_ViewBinding implements Unbinder {
  private TypeOfChatRoomDarenListFragment target;

  public TypeOfChatRoomDarenListFragment_ViewBinding(TypeOfChatRoomDarenListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    TypeOfChatRoomDarenListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.recycler = null;
    target.progressLayout = null;
  }
}
