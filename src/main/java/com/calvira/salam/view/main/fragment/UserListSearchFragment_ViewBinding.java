/*
 * Assigns UserListSearchFragment's recycler and progress layout fields from an inflated root view,
 * and nulls them on unbind.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class UserListSearchFragment_ViewBinding implements Unbinder {
  private UserListSearchFragment target;

  public UserListSearchFragment_ViewBinding(UserListSearchFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The progress_layout view is stored in the field named progressActivity; a missing id or a
    // view of another type throws here.
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    UserListSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.recycler = null;
    target.progressActivity = null;
  }
}
