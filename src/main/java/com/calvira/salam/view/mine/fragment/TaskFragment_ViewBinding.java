/*
 * Copies the banner, recycler, sign number text and progress layout of the inflated view into
 * TaskFragment's fields, failing if any view is missing or has another type, and clears those four
 * fields in unbind.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    target.taskBanner = Utils.findRequiredViewAsType(source, 2131297670, "field 'taskBanner'", ImageView.class);
    target.taskRecycler = Utils.findRequiredViewAsType(source, 2131297674, "field 'taskRecycler'", RecyclerView.class);
    target.signNumber = Utils.findRequiredViewAsType(source, 2131297599, "field 'signNumber'", TextView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, 2131297352, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskBanner = null;
    target.taskRecycler = null;
    target.signNumber = null;
    target.progressActivity = null;
  }
}
