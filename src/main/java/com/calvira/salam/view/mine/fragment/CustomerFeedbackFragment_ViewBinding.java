/*
 * Connects CustomerFeedbackFragment's three view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The binding holds a reference to the fragment until
 * unbind runs.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerFeedbackFragment_ViewBinding implements Unbinder {
  private CustomerFeedbackFragment target;

  public CustomerFeedbackFragment_ViewBinding(CustomerFeedbackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // a different type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.answerCount = Utils.findRequiredViewAsType(source, R.id.tv_number_of_answers, "field 'answerCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerFeedbackFragment target = this.target;
    // Unbinding a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.answerCount = null;
  }
}
