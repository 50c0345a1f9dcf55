/*
 * Shows MenuItem2 entries as a plain text list. onCreateViewHolder inflates room_history_item for
 * each row, TextItemHolder finds its text view by id, and onBindItem puts the item's text into it.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class TextItemAdapter extends BaseRecyclerAdapter<MenuItem2, TextItemAdapter.TextItemHolder> {
    public TextItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(TextItemHolder viewHolder, int position, MenuItem2 item) {
        viewHolder.text.setText(item.getText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.room_history_item, parent, false);
        return new TextItemHolder(view);
    }

    class TextItemHolder extends RecyclerView.ViewHolder {
        TextView text;

        public TextItemHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder rather than on every bind. If room_history_item has
            // no view with this id, text stays null and binding throws.
            text = itemView.findViewById(R.id.text);
        }
    }
}
