/*
 * Binds PropMallFragment's recycler and progress layout from the inflated layout by id and nulls
 * both on unbind. A second unbind finds no target and throws IllegalStateException.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class PropMallFragment_ViewBinding implements Unbinder {
  private PropMallFragment target;

  public PropMallFragment_ViewBinding(PropMallFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, 2131297402, "field 'recycler'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, 2131297352, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    PropMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressActivity = null;
  }
}
