/*
 * Binds SalamRoomThemeCustomPreviewActivity's background image and its two buttons to the views
 * with matching ids in the layout. The constructor runs each lookup in order and throws on the
 * first missing or mistyped view. unbind nulls all three fields and may be called only once.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class SalamRoomThemeCustomPreviewActivity_ViewBinding implements Unbinder {
  private SalamRoomThemeCustomPreviewActivity target;

  public SalamRoomThemeCustomPreviewActivity_ViewBinding(
      SalamRoomThemeCustomPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent, and the type check throws if
    // the view has a different class.
    target.salamRoomBgImg = Utils.findRequiredViewAsType(source, R.id.salam_room_bg_img, "field 'salamRoomBgImg'", ImageView.class);
    target.endPreview = Utils.findRequiredViewAsType(source, R.id.end_preview, "field 'endPreview'", AppCompatButton.class);
    target.reselect = Utils.findRequiredViewAsType(source, R.id.reselect, "field 'reselect'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SalamRoomThemeCustomPreviewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.salamRoomBgImg = null;
    target.endPreview = null;
    target.reselect = null;
  }
}
