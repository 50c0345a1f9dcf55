/*
 * Butter Knife binding for FeedbackFragment. The constructor finds each of the nine views in the
 * inflated layout and writes it into the fragment's package-private field, and unbind sets the
 * same nine fields back to null. The fragment reads these fields in initData and initView, so
 * binding must happen before those methods run.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.feedBackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedBackContent'", AppCompatEditText.class);
    target.typeList = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'typeList'", RecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", AppCompatButton.class);
    target.enterServiceRoom = Utils.findRequiredViewAsType(source, R.id.enter_service_room, "field 'enterServiceRoom'", AppCompatButton.class);
    target.rlOrderNo = Utils.findRequiredViewAsType(source, R.id.rl_order_no, "field 'rlOrderNo'", RelativeLayout.class);
    target.feedbackOrderNo = Utils.findRequiredViewAsType(source, R.id.feedback_order_no, "field 'feedbackOrderNo'", AppCompatEditText.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.iv_image_list, "field 'imageList'", RecyclerView.class);
    target.imageQuestion1 = Utils.findRequiredViewAsType(source, R.id.image_question1, "field 'imageQuestion1'", ImageView.class);
    target.imageQuestion2 = Utils.findRequiredViewAsType(source, R.id.image_question2, "field 'imageQuestion2'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    // Clearing the fields stops the fragment from holding views it no longer shows.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackContent = null;
    target.typeList = null;
    target.confirm = null;
    target.enterServiceRoom = null;
    target.rlOrderNo = null;
    target.feedbackOrderNo = null;
    target.imageList = null;
    target.imageQuestion1 = null;
    target.imageQuestion2 = null;
  }
}
