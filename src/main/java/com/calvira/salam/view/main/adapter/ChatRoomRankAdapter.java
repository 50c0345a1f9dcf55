/*
 * Binds ChatRoom entries into ranked cells showing a room avatar in a ShapeImageView, online
 * count, name, lock icon and country flag. The Glide manager is made on the first bind from that
 * row's context and reused afterwards.
 */
package com.calvira.salam.view.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.ChatRoom;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;

/**
 * Ranked chat room cells. The height comes from itemHeight when it is set, and the width is left to the layout.
 */
public class ChatRoomRankAdapter extends BaseQuickAdapter<ChatRoom, BaseViewHolder> {
    private RequestManager glideManager;
    private int itemHeight;

    protected ChatRoomRankAdapter() {
        // Passes layout id 0; being protected, instances come from subclasses or code in this
        // package.
        super((int) 0);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRoom chatRoom) {
        // The field default of 0 keeps the layout's own height; for example an itemHeight of 240
        // sets the cell to 240 pixels.
        if (this.itemHeight > 0) {
            ViewGroup.LayoutParams lp = holder.getView(2131297512).getLayoutParams();
            lp.height = this.itemHeight;
            holder.getView(2131297512).setLayoutParams(lp);
        }
        if (this.glideManager == null) {
            this.glideManager = Glide.with(holder.itemView.getContext());
        }
        RequestManager manager = this.glideManager;
        manager.load(chatRoom.getRoom_avatar()).into((ShapeImageView) holder.getView(2131296555));
        holder.setText(2131297299, String.valueOf(chatRoom.getOnline_num()));
        // String.valueOf turns a null name into the text "null".
        holder.setText(2131297264, String.valueOf(chatRoom.getRoom_name()));
        holder.getView(2131297020).setVisibility(chatRoom.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
        holder.getAdapterPosition();
        ImageView badgeIv = (ImageView) holder.getView(2131297379);
        // Resource 0 clears any image a recycled holder was showing.
        badgeIv.setImageResource(0);
        // An empty country hides the flag and returns before any flag request.
        if (chatRoom.getCountry().isEmpty()) {
            holder.getView(2131296649).setVisibility(View.GONE);
            return;
        }
        holder.getView(2131296649).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) holder.getView(2131296649);
        this.glideManager.load(chatRoom.getCountry()).into(imageView);
    }
}
