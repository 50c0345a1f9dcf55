/*
 * Connects the views of an inflated layout to the fields of a ChatRoomFingerGuessingVsDialog, and
 * later clears them. The constructor looks up ten ids in the source view and writes each result
 * into the matching package-private field. unbind nulls the same ten fields and can succeed only
 * once per binding.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomFingerGuessingVsDialog_ViewBinding implements Unbinder {
  private ChatRoomFingerGuessingVsDialog target;

  /**
   * Each lookup is required: Butterknife's findRequiredViewAsType throws IllegalStateException,
   * naming the quoted field, when the id is missing from source or the view is not of the
   * requested class, so the layout must contain all ten ids with these types.
   */
  public ChatRoomFingerGuessingVsDialog_ViewBinding(ChatRoomFingerGuessingVsDialog target,
      View source) {
    this.target = target;

    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", CircleImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.giftImage = Utils.findRequiredViewAsType(source, R.id.giftImage, "field 'giftImage'", TextView.class);
    target.targetAvatar = Utils.findRequiredViewAsType(source, R.id.target_avatar, "field 'targetAvatar'", CircleImageView.class);
    target.targetName = Utils.findRequiredViewAsType(source, R.id.target_name, "field 'targetName'", TextView.class);
    target.toVs = Utils.findRequiredViewAsType(source, R.id.toVs, "field 'toVs'", AppCompatButton.class);
    target.mineSex = Utils.findRequiredViewAsType(source, R.id.mine_sex, "field 'mineSex'", ImageView.class);
    target.targetSex = Utils.findRequiredViewAsType(source, R.id.target_sex, "field 'targetSex'", ImageView.class);
    target.fingerRadioGroup = Utils.findRequiredViewAsType(source, R.id.finger_radio_group, "field 'fingerRadioGroup'", RadioGroup.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatRoomFingerGuessingVsDialog target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineAvatar = null;
    target.mineName = null;
    target.giftImage = null;
    target.targetAvatar = null;
    target.targetName = null;
    target.toVs = null;
    target.mineSex = null;
    target.targetSex = null;
    target.fingerRadioGroup = null;
    target.baseLayout = null;
  }
}
