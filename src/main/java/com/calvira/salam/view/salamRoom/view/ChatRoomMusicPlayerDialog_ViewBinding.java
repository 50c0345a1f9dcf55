/*
 * Fills the seven view fields of ChatRoomMusicPlayerDialog from its layout and clears them on
 * unbind. It attaches no click handlers, because the dialog wires its own listeners in code. Every
 * lookup throws if its id is missing, so the layout must contain all seven.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.common.widget.MarqueeTextView;

public class ChatRoomMusicPlayerDialog_ViewBinding implements Unbinder {
  private ChatRoomMusicPlayerDialog target;

  public ChatRoomMusicPlayerDialog_ViewBinding(ChatRoomMusicPlayerDialog target, View source) {
    this.target = target;

    target.musicTitle = Utils.findRequiredViewAsType(source, R.id.music_title, "field 'musicTitle'", MarqueeTextView.class);
    target.musicList = Utils.findRequiredViewAsType(source, R.id.music_list, "field 'musicList'", ImageView.class);
    target.musicPlay = Utils.findRequiredViewAsType(source, R.id.music_play, "field 'musicPlay'", ImageView.class);
    target.nextOne = Utils.findRequiredViewAsType(source, R.id.next_one, "field 'nextOne'", ImageView.class);
    target.previousOne = Utils.findRequiredViewAsType(source, R.id.previous_one, "field 'previousOne'", ImageView.class);
    target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", SeekBar.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomMusicPlayerDialog target = this.target;
    // unbind may run only once: the first call nulls target, so a repeat call throws here. The
    // fields are nulled afterward, so a dialog listener that reads them after unbind would see
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicTitle = null;
    target.musicList = null;
    target.musicPlay = null;
    target.nextOne = null;
    target.previousOne = null;
    target.seek = null;
    target.tvVolume = null;
  }
}
