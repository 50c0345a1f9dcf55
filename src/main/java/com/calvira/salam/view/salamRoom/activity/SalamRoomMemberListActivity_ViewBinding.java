/*
 * Binds the member list's recycler into the activity by id. unbind clears the field and throws if
 * the bindings were already cleared.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class SalamRoomMemberListActivity_ViewBinding implements Unbinder {
  private SalamRoomMemberListActivity target;

  public SalamRoomMemberListActivity_ViewBinding(SalamRoomMemberListActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, when the recycler id is missing or the view is not a
    // RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalamRoomMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
