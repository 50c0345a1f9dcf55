/*
 * Finds the list and progress views in the inflated layout and stores them on the activity's
 * fields; unbind sets them back to null.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class SalamRoomMusicListActivity_ViewBinding implements Unbinder {
  private SalamRoomMusicListActivity target;

  public SalamRoomMusicListActivity_ViewBinding(SalamRoomMusicListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressActivity'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    SalamRoomMusicListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progressActivity = null;
  }
}
