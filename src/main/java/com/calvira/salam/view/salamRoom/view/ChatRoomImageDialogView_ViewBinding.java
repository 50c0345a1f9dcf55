/*
 * Binds the two image views of ChatRoomImageDialogView to views found in a layout, and later
 * releases them. The constructor fills the target's fields at once, and unbind may then be called
 * only once.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomImageDialogView_ViewBinding implements Unbinder {
  private ChatRoomImageDialogView target;

  public ChatRoomImageDialogView_ViewBinding(ChatRoomImageDialogView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, com.calvira.salam.R.id.img_download, "field 'imgDownload'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatRoomImageDialogView target = this.target;
    // A second unbind reaches here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imgDownload = null;
  }
}
