/*
 * Renders room ranking entries through the BaseLoadAdapter base. Each row shows a place, avatar,
 * nickname styled by experience and sex, user number, total value and an optional VIP badge. The
 * constructor builds one Glide request manager from the context it hands to the base.
 * createItemViewHolder inflates the row and convert fills it, with getRankBackground supplying the
 * backgrounds for the first three places.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.common.controller.LoadManager.BaseLoadAdapter;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.wang.ksbk.baseprojectlib.UI.CircleImageView;

public class ChatRoomRankingListAdapter extends BaseLoadAdapter<Rankings, ChatRoomRankingListAdapter.ChatRoomRankingListHolder> {
    private RequestManager requestManager;

    public ChatRoomRankingListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        requestManager = ImageLoader2.getRequestBuilder(getContext());
    }

    @Override
    protected ChatRoomRankingListHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_ranking_new, parent, false);
        return new ChatRoomRankingListHolder(inflateView);
    }

    @Override
    protected void convert(ChatRoomRankingListHolder holder, int position, Rankings data) {
        requestManager.load(ImageUrlUtils.buildUrl(data.getAvatar())).into(holder.avatarRanking);
        // Places are zero-based. Positions 0 to 2 show an empty label over a gold, silver or
        // copper background. Later positions print position + 1, so position 4 reads "5".
        if (position < 3) {
            holder.tvRanking.setText("");
            holder.tvRanking.setBackgroundResource(getRankBackground(position));
        } else {
            holder.tvRanking.setText(String.valueOf(position + 1));
            // The background must be cleared because the holder may be reused from a top-three
            // row.
            holder.tvRanking.setBackground(null);
        }
        VipUtils.setNicknameStyle(holder.tvNickname, data.getNickname(), data.getExperience(), UserUtils.getLevelBadge(data.getSex()));
        // The user number is inserted into a localized format string through StringFormatter.
        holder.tvId.setText(StringFormatter.formatResourceWithLocale(R.string.string_height_space_value, new Object[]{data.getUser_no()}));
        holder.grossValue.setText(data.getSummy());
        String vipBadgeUrl = VipUtils.getVipBadgeUrl(data.getVip(), data.getVip_time());
        // With no VIP badge URL (null or empty) the old drawable is cleared. Otherwise a recycled
        // row would keep a previous user's badge.
        if (TextUtils.isEmpty(vipBadgeUrl)) {
            holder.vipMedal.setImageDrawable(null);
        } else {
            requestManager.load(vipBadgeUrl).into(holder.vipMedal);
        }
        // The name colour comes from VIP status and expiry time, and text_nickname_default is
        // passed along as well.
        holder.tvNickname.setTextColor(VipUtils.getVipNameColor(data.getVip(), data.getVip_time(), R.color.text_nickname_default));
    }

    class ChatRoomRankingListHolder extends RecyclerView.ViewHolder {
        TextView tvRanking;
        CircleImageView avatarRanking;
        ImageView avatarFrame;
        TextView tvNickname;
        TextView tvId;
        TextView grossValue;
        ImageView vipMedal;

        public ChatRoomRankingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps a zero-based place to its medal background, and any other place yields 0. convert never
     * reaches that case, because it calls this only for positions below 3.
     */
    private int getRankBackground(int rank) {
        switch (rank) {
            case 0:
                return R.drawable.bg_ranking_gold;
            case 1:
                return R.drawable.bg_ranking_silver;
            case 2:
                return R.drawable.bg_ranking_copper;
            default:
                return 0;
        }
    }
}
