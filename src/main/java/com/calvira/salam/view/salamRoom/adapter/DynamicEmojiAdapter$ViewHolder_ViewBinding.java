/*
 * Binds the image view of DynamicEmojiAdapter.ViewHolder from a cell view for ButterKnife.
 * ButterKnife finds this class by the holder's binary class name plus "_ViewBinding" and releases
 * the view again through unbind.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class DynamicEmojiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicEmojiAdapter.ViewHolder target;

  public DynamicEmojiAdapter$ViewHolder_ViewBinding(DynamicEmojiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicEmojiAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
