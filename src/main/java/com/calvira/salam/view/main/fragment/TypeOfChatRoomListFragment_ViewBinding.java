/*
 * Assigns TypeOfChatRoomListFragment's five view fields (header section, type label, game record
 * list, room list and progress layout) from an inflated root view, and nulls them on unbind. The
 * fields must stay non-private in the same package so this class can set them.
 */
package com.calvira.salam.view.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class TypeOfChatRoomListFragment_ViewBinding implements Unbinder {
  private TypeOfChatRoomListFragment target;

  public TypeOfChatRoomListFragment_ViewBinding(TypeOfChatRoomListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the requested
    // class. A layout without any one of these views therefore fails here, not when the fragment
    // first uses the field.
    target.llChatRoomDynamic = Utils.findRequiredViewAsType(source, R.id.ll_chat_room_dynamic, "field 'llChatRoomDynamic'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.recyclerDynamic = Utils.findRequiredViewAsType(source, R.id.recyclerDynamic, "field 'recyclerDynamic'", RecyclerView.class);
    target.recyclerChatRoomList = Utils.findRequiredViewAsType(source, R.id.recyclerChatRoomList, "field 'recyclerChatRoomList'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    TypeOfChatRoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw IllegalStateException.
    this.target = null;

    // After this, any fragment code that touches these fields would hit null.
    target.llChatRoomDynamic = null;
    target.tvType = null;
    target.recyclerDynamic = null;
    target.recyclerChatRoomList = null;
    target.progressLayout = null;
  }
}
