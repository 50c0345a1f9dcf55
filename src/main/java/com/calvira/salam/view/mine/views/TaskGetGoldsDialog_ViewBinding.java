/*
 * Connects a TaskGetGoldsDialog to its inflated layout. Three views are looked up into the
 * dialog's fields, and the animation view and the task button get click listeners that call
 * onViewClicked. Those two views are kept so that unbind can detach their listeners before nulling
 * everything.
 */
package com.calvira.salam.view.mine.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class TaskGetGoldsDialog_ViewBinding implements Unbinder {
  private TaskGetGoldsDialog target;

  private View svgaView;

  private View taskView;

  public TaskGetGoldsDialog_ViewBinding(final TaskGetGoldsDialog target, View source) {
    this.target = target;

    View view;
    target.rewardGold = Utils.findRequiredViewAsType(source, R.id.tv_reward_gold, "field 'rewardGold'", TextView.class);
    target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'rewardTitle'", TextView.class);
    target.rewardClose = Utils.findRequiredViewAsType(source, R.id.reward_close, "field 'rewardClose'", ImageView.class);
    // Looked up only for its click, since the dialog holds no field for this view.
    view = Utils.findRequiredView(source, R.id.svgaImageView, "method 'onViewClicked'");
    svgaView = view;
    // Debouncing keeps a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task, "method 'onViewClicked'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskGetGoldsDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardGold = null;
    target.rewardTitle = null;
    target.rewardClose = null;

    svgaView.setOnClickListener(null);
    svgaView = null;
    taskView.setOnClickListener(null);
    taskView = null;
  }
}
