/*
 * Looks up the tag activity's room list and progress layout in a source view and writes them into
 * its package-visible fields, failing when either view is missing or has another type.
 */
package com.calvira.salam.view.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class ChatRoomWithTagActivity_ViewBinding implements Unbinder {
  private ChatRoomWithTagActivity target;

  public ChatRoomWithTagActivity_ViewBinding(ChatRoomWithTagActivity target, View source) {
    this.target = target;

    target.recyclerChatRoomList = Utils.findRequiredViewAsType(source, R.id.recycler_chat_room_list, "field 'recyclerChatRoomList'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatRoomWithTagActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently nulling views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerChatRoomList = null;
    target.progressLayout = null;
  }
}
