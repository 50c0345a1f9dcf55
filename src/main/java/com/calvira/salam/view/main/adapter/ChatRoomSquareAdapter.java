/*
 * Shows chat rooms as square tiles, three across the screen width, in a RecyclerView. The
 * constructor sizes a tile once from the screen width and prepares one Glide request manager with
 * rounded-corner options, which every bind shares. onCreateViewHolder inflates a tile, forces it
 * square and wraps it in a holder whose fields ButterKnife fills. onBindItem then loads the room
 * avatar and sets the online count, name, lock icon and country flag.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import butterknife.ButterKnife;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class ChatRoomSquareAdapter extends BaseRecyclerAdapter<ChatRoom,ChatRoomSquareAdapter.ChatRoomSquareHolder>{
    private RequestManager requestManager;
    private RequestOptions requestOptions;
    private int itemSize;
    public ChatRoomSquareAdapter(Context context) {
        super(context);
        requestManager = ImageLoader2.getRequestBuilderDefault(context);
        requestOptions = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context,8));
        // The tile side is a third of the screen width after 34dp is taken off. On a 1080px screen
        // at density 3, 34dp is 102px, so (1080 - 102) / 3 = 326px.
        itemSize=(ScreenUtils.getScreenWidth(getContext())-ScreenUtils.dpToPx(getContext(),34))/3;
    }

    @Override
    protected void onBindItem(ChatRoomSquareHolder holder, int i, ChatRoom room) {
        requestManager.load(ImageUrlUtils.getImageUrl(room.getRoom_avatar(),200)).apply(requestOptions).into(holder.salamRoomThumb);
        holder.onlineNum.setText(String.valueOf(room.getOnline_num()));
        holder.name.setText(room.getRoom_name());
        // A room with a non-empty password shows the lock icon. Both branches set visibility, so a
        // recycled tile keeps no stale state.
        holder.isLock.setVisibility(room.getPassword().isEmpty()?View.GONE:View.VISIBLE);
        if (room.getCountry().isEmpty()) {
            holder.country.setVisibility(View.GONE);
        }
        else
        {
            holder.country.setVisibility(View.VISIBLE);
            // The country value itself is handed to Glide as the image source, without the
            // resizing used for the avatar.
            requestManager.load(room.getCountry())
                    .into(holder.country);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attach set to false gives the view layout params,
        // which the next lines need to be non-null.
        View view = LayoutInflater.from(getContext()).inflate(2131493170,viewGroup,false);
        ViewGroup.LayoutParams pm=view.getLayoutParams();
        pm.height=pm.width=itemSize;
        view.setLayoutParams(pm);
        return new ChatRoomSquareHolder(view);
    }
    /**
     * The fields are package-private so that the binding class in this package can assign them
     * when ButterKnife.bind runs in the constructor.
     */
    class ChatRoomSquareHolder extends RecyclerView.ViewHolder
    {
        ImageView salamRoomThumb;
        TextView onlineNum;
        TextView name;
        ImageView isLock;
        ImageView country;
        RelativeLayout layoutItem;

        public ChatRoomSquareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
