/*
 * Binds the title, artist and ensure views of LocalMusicAdapter.LocalMusicHolder for ButterKnife.
 * unbind clears them once and throws IllegalStateException on a second call.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.salam.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocalMusicAdapter$LocalMusicHolder_ViewBinding implements Unbinder {
  private LocalMusicAdapter.LocalMusicHolder target;

  public LocalMusicAdapter$LocalMusicHolder_ViewBinding(LocalMusicAdapter.LocalMusicHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The artist and ensure lookups pass numeric ids directly instead of R.id fields. Those views
    // must still be a TextView and an ImageView.
    target.artist = Utils.findRequiredViewAsType(source, 2131296374, "field 'artist'", TextView.class);
    target.ensure = Utils.findRequiredViewAsType(source, 2131296735, "field 'ensure'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocalMusicAdapter.LocalMusicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.artist = null;
    target.ensure = null;
  }
}
