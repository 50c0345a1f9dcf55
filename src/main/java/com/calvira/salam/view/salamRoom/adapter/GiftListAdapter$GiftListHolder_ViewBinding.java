/*
 * Wires the seven views of GiftListAdapter.GiftListHolder from an inflated gift cell: photo, name,
 * price, body, effect badge, active mark and content box. unbind clears them together.
 * ButterKnife.bind in the holder constructor creates this class by name, so the name and the
 * (target, View) constructor must stay unchanged.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class GiftListAdapter$GiftListHolder_ViewBinding implements Unbinder {
  private GiftListAdapter.GiftListHolder target;

  public GiftListAdapter$GiftListHolder_ViewBinding(GiftListAdapter.GiftListHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view throws, which leaves the
    // later fields unset.
    target.giftPhoto = Utils.findRequiredViewAsType(source, R.id.gift_photo, "field 'giftPhoto'", ImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftPrice = Utils.findRequiredViewAsType(source, R.id.gift_price, "field 'giftPrice'", TextView.class);
    target.giftBody = Utils.findRequiredViewAsType(source, R.id.gift_body, "field 'giftBody'", RelativeLayout.class);
    target.isEffect = Utils.findRequiredViewAsType(source, R.id.is_effect, "field 'isEffect'", ImageView.class);
    target.isActive = Utils.findRequiredViewAsType(source, R.id.is_active, "field 'isActive'", ImageView.class);
    // giftContent must be a LinearLayout; GiftListAdapter passes it to EffectUtils.highlight for
    // the selected gift.
    target.giftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftListAdapter.GiftListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of clearing the fields twice.
    this.target = null;

    target.giftPhoto = null;
    target.giftName = null;
    target.giftPrice = null;
    target.giftBody = null;
    target.isEffect = null;
    target.isActive = null;
    target.giftContent = null;
  }
}
