/*
 * Binds a ChatRoomListWithCountryFragment's chat-room RecyclerView and progress layout to views
 * found by id in a given root view, and clears both fields in unbind so the fragment stops holding
 * them.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class ChatRoomListWithCountryFragment_ViewBinding implements Unbinder {
  private ChatRoomListWithCountryFragment target;

  public ChatRoomListWithCountryFragment_ViewBinding(ChatRoomListWithCountryFragment target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field if the id is missing from
    // source or the view has another type, so a layout without either view stops binding here.
    target.recyclerChatRoomList = Utils.findRequiredViewAsType(source, R.id.recycler_chat_room_list, "field 'recyclerChatRoomList'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatRoomListWithCountryFragment target = this.target;
    // unbind works only once per binding: target is cleared first, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerChatRoomList = null;
    target.progressLayout = null;
  }
}
