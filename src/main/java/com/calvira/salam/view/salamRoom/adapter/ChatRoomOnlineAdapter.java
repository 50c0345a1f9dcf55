/*
 * Feeds online room members into a RecyclerView and shows each member's avatar in a circular
 * image. The constructor fetches one Glide request manager and one options set from ImageLoader2
 * and keeps them for every bind. onCreateViewHolder inflates a row and wraps it in a holder, whose
 * constructor hands the fields to ButterKnife. onBindItem then loads the member's avatar into that
 * holder.
 */
package com.calvira.salam.view.salamRoom.adapter;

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

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomOnlineMember;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomOnlineAdapter extends BaseRecyclerAdapter<SalamRoomOnlineMember, ChatRoomOnlineAdapter.ChatRoomOnlineHolder> {
    private RequestManager requestManager;
    private RequestOptions requestOptions;

    public ChatRoomOnlineAdapter(Context context) {
        super(context);
        requestManager = ImageLoader2.getRequestBuilder(context);
        requestOptions = ImageLoader2.getDefaultOptions();
    }

    @Override
    protected void onBindItem(ChatRoomOnlineHolder holder, int position, SalamRoomOnlineMember data) {
        // The avatar path goes through ImageUrlUtils.buildUrl before loading. The default avatar
        // shows while the image loads and replaces it if the load fails, so a recycled row does
        // not keep showing the previous member's avatar.
        requestManager.load(ImageUrlUtils.buildUrl(data.getAvatar()))
                .apply(requestOptions)
                .placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .into(holder.onlineAvatar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.item_chatroom_online, parent, false);
        return new ChatRoomOnlineHolder(inflateView);
    }

    public class ChatRoomOnlineHolder extends RecyclerView.ViewHolder {

        CircleImageView onlineAvatar;
        ImageView vipMedal;
        TextView userRank;

        public ChatRoomOnlineHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the matching ChatRoomOnlineHolder_ViewBinding class, which
            // fills the three view fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
