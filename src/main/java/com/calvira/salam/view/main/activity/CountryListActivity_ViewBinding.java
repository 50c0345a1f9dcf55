/*
 * Binds the country list activity's progress layout and grid into its fields from a source view,
 * failing when either view is missing or has another type.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  public CountryListActivity_ViewBinding(CountryListActivity target, View source) {
    this.target = target;

    target.progressLinearLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLinearLayout'", ProgressLinearLayout.class);
    target.localRecycler = Utils.findRequiredViewAsType(source, R.id.local_recycler, "field 'localRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the target already null and throws, which keeps the fields from being
    // cleared twice.
    CountryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLinearLayout = null;
    target.localRecycler = null;
  }
}
