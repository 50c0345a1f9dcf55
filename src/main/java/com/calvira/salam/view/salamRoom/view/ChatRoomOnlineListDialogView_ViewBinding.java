/*
 * Fills the online-list popup's view fields from the inflated layout and clears them on unbind.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatRoomOnlineListDialogView_ViewBinding implements Unbinder {
  private ChatRoomOnlineListDialogView target;

  public ChatRoomOnlineListDialogView_ViewBinding(ChatRoomOnlineListDialogView target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the error
    // message names the field.
    target.onlineNumTv = Utils.findRequiredViewAsType(source, R.id.online_num, "field 'onlineNumTv'", TextView.class);
    target.onlineListRecycler = Utils.findRequiredViewAsType(source, R.id.online_list_recycler, "field 'onlineListRecycler'", RecyclerView.class);
    target.memberList = Utils.findRequiredViewAsType(source, R.id.member_list, "field 'memberList'", RecyclerView.class);
    target.memberMore = Utils.findRequiredViewAsType(source, R.id.member_more, "field 'memberMore'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.abnormalList = Utils.findRequiredViewAsType(source, R.id.abnormal_list, "field 'abnormalList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatRoomOnlineListDialogView target = this.target;
    // Unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets later code in the popup find out that its views are gone.
    target.onlineNumTv = null;
    target.onlineListRecycler = null;
    target.memberList = null;
    target.memberMore = null;
    target.refreshLayout = null;
    target.abnormalList = null;
  }
}
