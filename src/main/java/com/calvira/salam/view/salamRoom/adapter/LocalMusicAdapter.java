/*
 * Lists MusicLoader.MusicInfo entries with their title and artist, plus an ensure icon whose
 * drawable and click behavior depend on each entry's isFavorite flag. Only entries that are not
 * favorites respond to a tap on the icon. Such a tap passes the entry and its bound position to
 * the ItemCallback set through setOnItemClickListener.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.callback.ItemCallback;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.view.salamRoom.helper.MusicLoader;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class LocalMusicAdapter extends BaseRecyclerAdapter<MusicLoader.MusicInfo, LocalMusicAdapter.LocalMusicHolder> {
  /**
   * Null until set, and taps are ignored while it is null.
   */
  private ItemCallback<MusicLoader.MusicInfo> listener;

  public LocalMusicAdapter(Context context) {
    super(context);
  }

  public void setOnItemClickListener(ItemCallback<MusicLoader.MusicInfo> listener) {
    this.listener = listener;
  }

  @Override protected void onBindItem(LocalMusicHolder holder, int position, MusicLoader.MusicInfo item) {
    //设置音乐信息
    holder.title.setText(item.getTitle());
    holder.artist.setText(item.getArtist());

    // Favorites get one drawable and no click action; other entries get another drawable and a
    // listener. Both branches set the drawable, so recycled holders show the right icon.
    if (item.isFavorite()) {
      holder.ensure.setImageDrawable(ResourceCompat.getDrawableCompat(getContext(), 2131231238));
      // Clearing the listener matters because holders are recycled: a holder last bound to a
      // non-favorite would otherwise still fire for this favorite entry.
      holder.ensure.setOnClickListener(null);
    } else {
      holder.ensure.setImageDrawable(ResourceCompat.getDrawableCompat(getContext(), 2131231237));
      // The position captured here is the one at bind time. The listener field is read at click
      // time, so setOnItemClickListener may be called after binding.
      holder.ensure.setOnClickListener(v -> {
        if (listener != null) {
          listener.onItemSelected(item, position);
        }
      });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(getContext()).inflate(2131493158, parent, false);
    LocalMusicHolder holder = new LocalMusicHolder(view);
    return holder;
  }

  public class LocalMusicHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView artist;
    ImageView ensure;

    public LocalMusicHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
