/*
 * Fills PkWinnerView's svga, avatar, win frame, reward text and reward row from the inflated popup
 * layout by id, and clears them again on unbind. findRequiredViewAsType throws if any view is
 * missing or has another type, so binding in initViews fails unless the layout holds all five ids.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkWinnerView_ViewBinding implements Unbinder {
  private PkWinnerView target;

  public PkWinnerView_ViewBinding(PkWinnerView target, View source) {
    this.target = target;

    target.svga = Utils.findRequiredViewAsType(source, R.id.svga, "field 'svga'", SVGAImageView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.flWin = Utils.findRequiredViewAsType(source, R.id.fl_win, "field 'flWin'", FrameLayout.class);
    target.rewardGold = Utils.findRequiredViewAsType(source, R.id.reward_gold, "field 'rewardGold'", TextView.class);
    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PkWinnerView target = this.target;
    // Only one unbind is allowed: the first clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svga = null;
    target.userAvatar = null;
    target.flWin = null;
    target.rewardGold = null;
    target.rlReward = null;
  }
}
