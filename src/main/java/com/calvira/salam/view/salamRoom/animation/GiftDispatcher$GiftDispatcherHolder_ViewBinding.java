/*
 * Connects the gift holder's nine view fields (avatar, names, messages, gift image, combo text,
 * background layout and red packet amount) to the item layout by resource id. Each lookup fails at
 * once if the view is missing or of another type. unbind nulls every field after clearing target.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.common.widget.ShadowTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Class file generated for class com.calvira.salam.view.salamRoom.animation.GiftDispatcher$GiftDispatcherHolder.
 */
public class GiftDispatcher$GiftDispatcherHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null afterwards, which makes a second unbind
   * throw.
   */
  private GiftDispatcher.GiftDispatcherHolder target;

  public GiftDispatcher$GiftDispatcherHolder_ViewBinding(GiftDispatcher.GiftDispatcherHolder target,
      View source) {
    this.target = target;

    // The combo field is looked up as the app's ShadowTextView, so the layout must use that type
    // for this id.
    target.senderAvatar = Utils.findRequiredViewAsType(source, 2131297570, "field 'senderAvatar'", CircleImageView.class);
    target.senderName = Utils.findRequiredViewAsType(source, 2131297572, "field 'senderName'", TextView.class);
    target.receiveName = Utils.findRequiredViewAsType(source, 2131297393, "field 'receiveName'", TextView.class);
    target.receiveMsg = Utils.findRequiredViewAsType(source, 2131297392, "field 'receiveMsg'", TextView.class);
    target.textSong = Utils.findRequiredViewAsType(source, 2131297731, "field 'textSong'", TextView.class);
    target.giftImg = Utils.findRequiredViewAsType(source, 2131296855, "field 'giftImg'", ImageView.class);
    target.comboTv = Utils.findRequiredViewAsType(source, 2131296608, "field 'comboTv'", ShadowTextView.class);
    target.linearLayoutBg = Utils.findRequiredViewAsType(source, 2131297138, "field 'linearLayoutBg'", LinearLayout.class);
    target.redPacketMoney = Utils.findRequiredViewAsType(source, 2131297866, "field 'redPacketMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftDispatcher.GiftDispatcherHolder target = this.target;
    // Checked before any field is cleared, so a repeated call leaves the holder untouched and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderAvatar = null;
    target.senderName = null;
    target.receiveName = null;
    target.receiveMsg = null;
    target.textSong = null;
    target.giftImg = null;
    target.comboTv = null;
    target.linearLayoutBg = null;
    target.redPacketMoney = null;
  }
}
