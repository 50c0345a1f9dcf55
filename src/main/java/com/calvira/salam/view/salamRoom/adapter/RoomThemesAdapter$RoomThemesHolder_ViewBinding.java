/*
 * Fills a RoomThemesHolder's themeThumb, check, name and price fields with views found by id in
 * its row. Each lookup fails with a message naming the field if the view is missing or has the
 * wrong type. unbind nulls all four fields and throws if it is called a second time.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class RoomThemesAdapter$RoomThemesHolder_ViewBinding implements Unbinder {
  private RoomThemesAdapter.RoomThemesHolder target;

  public RoomThemesAdapter$RoomThemesHolder_ViewBinding(RoomThemesAdapter.RoomThemesHolder target,
      View source) {
    this.target = target;

    target.themeThumb = Utils.findRequiredViewAsType(source, R.id.theme_thumb, "field 'themeThumb'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomThemesAdapter.RoomThemesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.themeThumb = null;
    target.check = null;
    target.name = null;
    target.price = null;
  }
}
