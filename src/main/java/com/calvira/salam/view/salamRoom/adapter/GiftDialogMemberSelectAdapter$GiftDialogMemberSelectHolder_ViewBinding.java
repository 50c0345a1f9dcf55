/*
 * Connects the avatar, name label and avatar background of GiftDialogMemberSelectHolder to views
 * in its cell when ButterKnife.bind runs in the holder constructor. unbind drops all three
 * references, so the holder no longer keeps them.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftDialogMemberSelectAdapter$GiftDialogMemberSelectHolder_ViewBinding implements Unbinder {
  private GiftDialogMemberSelectAdapter.GiftDialogMemberSelectHolder target;

  public GiftDialogMemberSelectAdapter$GiftDialogMemberSelectHolder_ViewBinding(GiftDialogMemberSelectAdapter.GiftDialogMemberSelectHolder target,
      View source) {
    this.target = target;

    // avatar must be a CircleImageView in the layout, or the type check throws
    // IllegalStateException naming the field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.avatarBg = Utils.findRequiredViewAsType(source, R.id.avatar_bg, "field 'avatarBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftDialogMemberSelectAdapter.GiftDialogMemberSelectHolder target = this.target;
    // unbind may run only once per binding; any later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.avatarBg = null;
  }
}
