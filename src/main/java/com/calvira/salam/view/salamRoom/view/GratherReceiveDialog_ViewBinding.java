/*
 * Fills GratherReceiveDialog's seven view fields from the notice layout by id and type, and sets
 * them back to null on unbind. No click listeners are added here; the dialog wires ignore and
 * enter room itself in bindMessage.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GratherReceiveDialog_ViewBinding implements Unbinder {
  private GratherReceiveDialog target;

  @UiThread
  public GratherReceiveDialog_ViewBinding(GratherReceiveDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", TextView.class);
    target.ignore = Utils.findRequiredViewAsType(source, R.id.ignore, "field 'ignore'", TextView.class);
    target.enterRoom = Utils.findRequiredViewAsType(source, R.id.enter_room, "field 'enterRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GratherReceiveDialog target = this.target;
    // target doubles as the cleared marker, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userSex = null;
    target.userName = null;
    target.roomName = null;
    target.inputEdit = null;
    target.ignore = null;
    target.enterRoom = null;
  }
}
