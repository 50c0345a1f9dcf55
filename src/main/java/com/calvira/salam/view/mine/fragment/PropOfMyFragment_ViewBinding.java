/*
 * Copies two views from the fragment's inflated layout into its recycler and progressActivity
 * fields, and sets both back to null in unbind; findRequiredViewAsType fails if either view is
 * missing or has another type.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class PropOfMyFragment_ViewBinding implements Unbinder {
  private PropOfMyFragment target;

  @UiThread
  public PropOfMyFragment_ViewBinding(PropOfMyFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, 2131297402, "field 'recycler'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, 2131297352, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropOfMyFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressActivity = null;
  }
}
