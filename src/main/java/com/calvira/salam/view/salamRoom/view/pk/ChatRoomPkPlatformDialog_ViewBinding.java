/*
 * Looks up each of ChatRoomPkPlatformDialog's bound views by id in the given layout and assigns
 * them to its fields. It also attaches a debounced click listener to the mini image that calls
 * onViewClicked. unbind reverses this by nulling the fields, removing the listener and releasing
 * the mini view, and a second unbind throws.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomPkPlatformDialog_ViewBinding implements Unbinder {
  private ChatRoomPkPlatformDialog target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View miniView;

  public ChatRoomPkPlatformDialog_ViewBinding(ChatRoomPkPlatformDialog target, View source) {
    this.target = target;

    target.userAvatar1 = Utils.findRequiredViewAsType(source, R.id.user_avatar1, "field 'userAvatar1'", CircleImageView.class);
    target.userName1 = Utils.findRequiredViewAsType(source, R.id.user_name1, "field 'userName1'", TextView.class);
    target.userRoom1 = Utils.findRequiredViewAsType(source, R.id.user_room1, "field 'userRoom1'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.userAvatar2 = Utils.findRequiredViewAsType(source, R.id.user_avatar2, "field 'userAvatar2'", CircleImageView.class);
    target.userName2 = Utils.findRequiredViewAsType(source, R.id.user_name2, "field 'userName2'", TextView.class);
    target.userRoom2 = Utils.findRequiredViewAsType(source, R.id.user_room2, "field 'userRoom2'", TextView.class);
    target.giftThumb1 = Utils.findRequiredViewAsType(source, R.id.gift_thumb1, "field 'giftThumb1'", ImageView.class);
    target.pkProgress = Utils.findRequiredViewAsType(source, R.id.pk_progress, "field 'pkProgress'", PkProgressBar.class);
    target.giftThumb2 = Utils.findRequiredViewAsType(source, R.id.gift_thumb2, "field 'giftThumb2'", ImageView.class);
    // Found as a plain View first because the same view serves both as the ImageView field and as
    // the holder of the listener. The message names both uses in the error raised if the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.mini, "field 'mini' and method 'onViewClicked'");
    target.mini = Utils.castView(view, R.id.mini, "field 'mini'", ImageView.class);
    miniView = view;
    // A DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps on
    // mini call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.effectLayout = Utils.findRequiredViewAsType(source, R.id.effect_layout, "field 'effectLayout'", FrameLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatRoomPkPlatformDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar1 = null;
    target.userName1 = null;
    target.userRoom1 = null;
    target.tvCountdown = null;
    target.userAvatar2 = null;
    target.userName2 = null;
    target.userRoom2 = null;
    target.giftThumb1 = null;
    target.pkProgress = null;
    target.giftThumb2 = null;
    target.mini = null;
    target.effectLayout = null;
    target.ll1 = null;
    target.ll2 = null;

    // Removing the listener drops the view's reference, through the anonymous listener, to the
    // dialog it was bound to.
    miniView.setOnClickListener(null);
    miniView = null;
  }
}
