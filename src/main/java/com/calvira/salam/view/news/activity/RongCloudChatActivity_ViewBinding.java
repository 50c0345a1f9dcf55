/*
 * Looks up the back icon, title, intimacy text and user detail icon of RongCloudChatActivity in
 * the source view and assigns them to its fields. unbind nulls those fields and the stored target.
 * Calling unbind twice throws IllegalStateException.
 */
package com.calvira.salam.view.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class RongCloudChatActivity_ViewBinding implements Unbinder {
  private RongCloudChatActivity target;

  public RongCloudChatActivity_ViewBinding(RongCloudChatActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested class.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.intimacy = Utils.findRequiredViewAsType(source, R.id.intimacy, "field 'intimacy'", TextView.class);
    target.userDetail = Utils.findRequiredViewAsType(source, R.id.user_detail, "field 'userDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    RongCloudChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.intimacy = null;
    target.userDetail = null;
  }
}
