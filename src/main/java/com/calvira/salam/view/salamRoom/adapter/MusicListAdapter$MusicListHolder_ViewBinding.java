/*
 * Looks up the title, artist and del views of a MusicListHolder's row by id and stores them in the
 * holder's fields. Each lookup fails with a message naming the field if the view is missing or has
 * the wrong type. unbind clears those fields.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class MusicListAdapter$MusicListHolder_ViewBinding implements Unbinder {
  private MusicListAdapter.MusicListHolder target;

  public MusicListAdapter$MusicListHolder_ViewBinding(MusicListAdapter.MusicListHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.artist = Utils.findRequiredViewAsType(source, R.id.artist, "field 'artist'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicListAdapter.MusicListHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artist = null;
    target.del = null;
  }
}
