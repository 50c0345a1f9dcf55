/*
 * Connects FeedbackDetailActivity's view fields to views in its layout by id, and clears them on
 * unbind. The constructor looks up each required view, casts it to the field's type and assigns it
 * to the activity. unbind sets every one of those fields to null, so the activity stops holding
 * its views, and it allows only a single call.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a null value marks the bindings as cleared.
   */
  private FeedbackDetailActivity target;

  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a required view is missing or
    // has the wrong type.
    target.questionDescription = Utils.findRequiredViewAsType(source, R.id.question_description, "field 'questionDescription'", TextView.class);
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'textQuestion'", TextView.class);
    target.textAnswer = Utils.findRequiredViewAsType(source, R.id.text_answer, "field 'textAnswer'", TextView.class);
    target.questionImages = Utils.findRequiredViewAsType(source, R.id.question_images, "field 'questionImages'", RecyclerView.class);
    target.replyImages = Utils.findRequiredViewAsType(source, R.id.reply_images, "field 'replyImages'", RecyclerView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.submitEvaluation = Utils.findRequiredViewAsType(source, R.id.submit_evaluation, "field 'submitEvaluation'", Button.class);
    target.replyInformation = Utils.findRequiredViewAsType(source, R.id.reply_information, "field 'replyInformation'", RelativeLayout.class);
    target.replyEdit = Utils.findRequiredViewAsType(source, R.id.reply_edit, "field 'replyEdit'", EditText.class);
    target.replyImageAdd = Utils.findRequiredViewAsType(source, R.id.reply_image_add, "field 'replyImageAdd'", ImageView.class);
    target.replyTextSend = Utils.findRequiredViewAsType(source, R.id.reply_text_send, "field 'replyTextSend'", TextView.class);
    target.replyImages1 = Utils.findRequiredViewAsType(source, R.id.reply_images1, "field 'replyImages1'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.replyTag = Utils.findRequiredViewAsType(source, R.id.reply_tag, "field 'replyTag'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.scoreTitle = Utils.findRequiredViewAsType(source, R.id.score_title, "field 'scoreTitle'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so any later use of these fields in
    // the activity finds null.
    target.questionDescription = null;
    target.textQuestion = null;
    target.textAnswer = null;
    target.questionImages = null;
    target.replyImages = null;
    target.rlReply = null;
    target.submitEvaluation = null;
    target.replyInformation = null;
    target.replyEdit = null;
    target.replyImageAdd = null;
    target.replyTextSend = null;
    target.replyImages1 = null;
    target.ratingBar = null;
    target.replyTag = null;
    target.llAnswer = null;
    target.scoreTitle = null;
    target.orderNumber = null;
  }
}
