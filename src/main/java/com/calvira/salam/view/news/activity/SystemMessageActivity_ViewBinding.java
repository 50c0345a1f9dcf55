/*
 * Assigns SystemMessageActivity's recycler and progress layout from the source view, throwing if
 * either id is missing, and clears both on unbind. A second unbind throws IllegalStateException
 * because the target is already null.
 */
package com.calvira.salam.view.news.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress_activity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressActivity = null;
  }
}
