/*
 * Connects a TasksProgressDialog to its inflated layout by looking up six views by id into the
 * dialog's fields. The dialog sets the sign button's handler itself, so no clicks are bound here.
 * unbind clears the fields and the dialog reference.
 */
package com.calvira.salam.view.mine.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.opensource.svgaplayer.SVGAImageView;

public class TasksProgressDialog_ViewBinding implements Unbinder {
  private TasksProgressDialog target;

  public TasksProgressDialog_ViewBinding(TasksProgressDialog target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at construction, naming the field.
    target.signRecycler = Utils.findRequiredViewAsType(source, R.id.sign_recycler, "field 'signRecycler'", RecyclerView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'sign'", AppCompatButton.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    target.signNumberHint = Utils.findRequiredViewAsType(source, R.id.continuous_sign_day, "field 'signNumberHint'", TextView.class);
    target.signList = Utils.findRequiredViewAsType(source, R.id.sign_list, "field 'signList'", LinearLayout.class);
    target.rewardGold = Utils.findRequiredViewAsType(source, R.id.reward_gold, "field 'rewardGold'", TextView.class);
  }

  @Override
  public void unbind() {
    TasksProgressDialog target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signRecycler = null;
    target.sign = null;
    target.svgaImageView = null;
    target.signNumberHint = null;
    target.signList = null;
    target.rewardGold = null;
  }
}
