/*
 * Binds ChatRoom entries into ranked room rows. Each row shows a rank number, a rounded cover,
 * name, report text, online count, a room type drawable, a tag, a password indicator, a country
 * image and a rank background image. The constructor keeps the context, a shared request manager
 * and a rounded-corner option of 10 dp, and every cover load uses them. On each non-null bind, the
 * online count, tag, password indicator, country image and rank image are each set visible or
 * gone, so a recycled row does not show the previous room's state.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class RankingListOfCountryAdapter extends BaseLoadMoreQuickAdapter<ChatRoom, BaseViewHolder> {

    private Context context;
    private RequestManager requestManager;
    private RequestOptions roundedTransform;
    /**
     * Holds the rank view's text colours as the layout inflated them. They are captured on the
     * first bind, before any colour is applied.
     */
    private ColorStateList defaultRankColors;

    public RankingListOfCountryAdapter(Context context) {
        super(2131493231);
        this.context = context;
        requestManager = ImageLoader2.getRequestBuilder(context);
        // The corner radius is converted from dp once here and shared by every cover load.
        roundedTransform = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 10.0F));
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRoom item) {
        // A null entry returns at once and leaves the row as it was last bound.
        if(item == null) {
            return;
        }
        int adapterPosition = holder.getAdapterPosition();
        // The rank colour is set only for the top three. Later rows get the layout's own colour
        // back.
        TextView tvRank = holder.getView(2131297727);
        // Only the first convert call captures the colours, because the field is non-null from
        // then on.
        if (defaultRankColors == null) {
            defaultRankColors = tvRank.getTextColors();
        }
        // Positions 0–2 get a fixed colour resource. Later rows restore the captured colour list,
        // so a recycled top-three view loses that colour.
        if (adapterPosition == 0 || adapterPosition == 1 || adapterPosition == 2) {
            holder.setTextColor(2131297727, context.getResources().getColor(2131099898));
        } else {
            tvRank.setTextColor(defaultRankColors);
        }
        // The displayed rank is 1-based: position 0 shows "1".
        holder.setText(2131297727, String.valueOf(adapterPosition + 1));
        // The cover path is expanded through getFullImageUrl with a second argument of 150, then
        // clipped by the shared rounded option.
        requestManager
                .load(ImageUrlUtils.getFullImageUrl(item.getRoom_avatar(), 150))
                .apply(roundedTransform)
                .into((ImageView) holder.getView(2131296509));

        holder.setText(2131296556, item.getRoom_name());
        holder.setText(2131296529, item.getRoom_report());
        TextView tvRoomNumber = (TextView) holder.getView(2131296541);
        // With zero users online the count is hidden rather than shown as 0.
        if(item.getOnline_num() == 0) {
            tvRoomNumber.setVisibility(View.GONE);
        }else{
            tvRoomNumber.setVisibility(View.VISIBLE);
            tvRoomNumber.setText(String.valueOf(item.getOnline_num()));
        }
        SpanUtils.setRightDrawable((TextView) holder.getView(2131296562), item.getRoom_type());
        TextView tvRoomTag = holder.getView(2131297509);
        // An empty tag hides the view and clears its text. With a non-empty tag, the background is
        // recoloured only when a tag colour is given; otherwise it keeps its current colour.
        if (item.getTag_name().isEmpty()) {
            tvRoomTag.setText("");
            tvRoomTag.setVisibility(View.GONE);
        } else {
            tvRoomTag.setVisibility(View.VISIBLE);
            tvRoomTag.setText(item.getTag_name());
            if(!item.getTag_color().isEmpty() ) {
                // mutate() gives this view its own drawable state. Without it, recolouring one
                // row's tag could change other views that share the same background.
                GradientDrawable gradientDrawable = (GradientDrawable) tvRoomTag.getBackground().mutate();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                gradientDrawable.setColor(Color.parseColor(item.getTag_color()));
            }
        }
        ((ImageView) holder.getView(2131297020)).setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
        ImageView ivCoutry = holder.getView(2131296649);
        // The country value is loaded as-is as an image URL, without getFullImageUrl.
        if(item.getCountry().isEmpty()) {
            ivCoutry.setVisibility(View.GONE);
        }else{
            ivCoutry.setVisibility(View.VISIBLE);
            requestManager.load(item.getCountry())
                    .into(ivCoutry);
        }
        ImageView ivRankBg = holder.getView(2131297507);
        // The rank background value is also loaded directly as a URL; an empty value hides the
        // view.
        if(item.getRoom_rank_img().isEmpty()) {
            ivRankBg.setVisibility(View.GONE);
        }else{
            ivRankBg.setVisibility(View.VISIBLE);
            requestManager.load(item.getRoom_rank_img())
                    .into(ivRankBg);
        }
    }
}
