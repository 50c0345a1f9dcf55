/*
 * Binds TUIChatActivity's mChatLayout from the chat_layout id of the source view and clears it on
 * unbind. unbind throws once the target has already been cleared.
 */
package com.calvira.salam.view.news.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class TUIChatActivity_ViewBinding implements Unbinder {
  private TUIChatActivity target;

  public TUIChatActivity_ViewBinding(TUIChatActivity target, View source) {
    this.target = target;

    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    TUIChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatLayout = null;
  }
}
