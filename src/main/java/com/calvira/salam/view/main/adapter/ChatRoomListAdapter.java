/*
 * Lists chat rooms through the project's BaseLoadAdapter, which also receives the RecyclerView.
 * createItemHolder inflates one row layout and wraps it in HomeChatRoomListHolder, whose
 * constructor has ButterKnife fill the view fields. bindViewHolder then writes one ChatRoom into
 * those fields. A single Glide manager and 10dp rounded options are built in the constructor and
 * shared by every row.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import butterknife.ButterKnife;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.controller.LoadManager.BaseLoadAdapter;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;

public class ChatRoomListAdapter extends BaseLoadAdapter<ChatRoom, ChatRoomListAdapter.HomeChatRoomListHolder> {
    private Context context;
    private RequestManager glideManager;
    private RequestOptions requestOptions;

    public ChatRoomListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
        this.glideManager = ImageLoader2.getRequestBuilderDefault(context);
        this.requestOptions = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 10.0f));
    }

    @Override
    protected HomeChatRoomListHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(2131493219, parent, false);
        return new HomeChatRoomListHolder(view);
    }

    @Override
    protected void bindViewHolder(HomeChatRoomListHolder holder, int position, ChatRoom item) {
        // A null item leaves the holder untouched.
        if (item == null) {
            return;
        }
        // The avatar is requested resized to 150 and drawn with the shared rounded corners.
        this.glideManager.load(ImageUrlUtils.getResizedUrl(item.getRoom_avatar(), 150)).apply(this.requestOptions).into(holder.salamRoomAvatar);
        holder.salamRoomTitle.setText(item.getRoom_name());
        holder.salamRoomIntroduction.setText(item.getRoom_report());
        // A zero online count hides the label instead of showing "0".
        if (item.getOnline_num() == 0) {
            holder.salamRoomOnline.setVisibility(View.GONE);
        } else {
            holder.salamRoomOnline.setVisibility(View.VISIBLE);
            holder.salamRoomOnline.setText(String.valueOf(item.getOnline_num()));
        }
        // getTag_name(), getPassword() and getCountry() are called with isEmpty() directly, so
        // they must be non-null; an empty tag is cleared and hidden, and no tag colour is applied
        // in this adapter.
        if (item.getTag_name().isEmpty()) {
            holder.roomTag.setText("");
            holder.roomTag.setVisibility(View.GONE);
        } else {
            holder.roomTag.setVisibility(View.VISIBLE);
            holder.roomTag.setText(item.getTag_name());
        }
        // A non-empty password shows the lock icon.
        holder.isLock.setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
        if (item.getCountry().isEmpty()) {
            holder.country.setVisibility(View.GONE);
            // Returning here skips the flag request for rooms with no country.
            return;
        }
        holder.country.setVisibility(View.VISIBLE);
        this.glideManager.load(item.getCountry()).into(holder.country);
    }

    /**
     * The fields are package-private so the generated binding class in this package can assign
     * them.
     */
    class HomeChatRoomListHolder extends RecyclerView.ViewHolder {
        ImageView country;
        ImageView isLock;
        TextView roomTag;
        ImageView salamRoomAvatar;
        TextView salamRoomIntroduction;
        TextView salamRoomOnline;
        TextView salamRoomTitle;

        public HomeChatRoomListHolder(View itemView) {
            super(itemView);
            // This fills all seven fields through the matching _ViewBinding class, and it must run
            // before bindViewHolder reads any of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
