/*
 * Shows a list of MusicLoader.MusicInfo entries, one row per track with its title and artist, and
 * reports taps on a row's delete icon to an ItemCallback. onCreateViewHolder inflates item_music,
 * and MusicListHolder binds its three views through ButterKnife. onBindItem then fills those views
 * for each position. The listener can be set or replaced at any time, because the click handler
 * reads the field only when the icon is tapped.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.callback.ItemCallback;
import com.calvira.salam.view.salamRoom.helper.MusicLoader;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class MusicListAdapter extends BaseRecyclerAdapter<MusicLoader.MusicInfo, MusicListAdapter.MusicListHolder> {

    public ItemCallback<MusicLoader.MusicInfo> listener;

    public MusicListAdapter(Context context) {
        super(context);
    }

    public void setListener(ItemCallback<MusicLoader.MusicInfo> listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindItem(MusicListHolder viewHolder, int position, MusicLoader.MusicInfo item) {

        viewHolder.title.setText(item.getTitle());
        viewHolder.artist.setText(item.getArtist());

        MusicLoader.getCurrentMusic();

        // Clears any start, top, end or bottom drawable on the title, so a recycled row always
        // shows plain text.
        viewHolder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        viewHolder.del.setOnClickListener(view -> {
            // Without a listener the tap does nothing; with one, it gets the item and the position
            // this row had when it was bound.
            if (this.listener != null) {
                this.listener.onItemSelected(item, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_music, parent, false);
        return new MusicListHolder(view);
    }

    public class MusicListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.artist)
        TextView artist;
        @BindView(R.id.del)
        ImageView del;

        public MusicListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
