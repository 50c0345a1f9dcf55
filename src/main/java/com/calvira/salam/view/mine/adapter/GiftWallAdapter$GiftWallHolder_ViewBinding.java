/*
 * Binds a gift wall row's thumbnail, name and count views into GiftWallHolder by id and clears
 * them in unbind. Each lookup is required, so a layout without one of these ids, or with a view of
 * another class there, throws during binding with the field name in the message.
 */
package com.calvira.salam.view.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GiftWallAdapter$GiftWallHolder_ViewBinding implements Unbinder {
  private GiftWallAdapter.GiftWallHolder target;

  public GiftWallAdapter$GiftWallHolder_ViewBinding(GiftWallAdapter.GiftWallHolder target,
      View source) {
    this.target = target;

    target.giftThumb = Utils.findRequiredViewAsType(source, 2131296864, "field 'giftThumb'", ImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, 2131296857, "field 'giftName'", TextView.class);
    target.giftNumber = Utils.findRequiredViewAsType(source, 2131296860, "field 'giftNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftWallAdapter.GiftWallHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftThumb = null;
    target.giftName = null;
    target.giftNumber = null;
  }
}
