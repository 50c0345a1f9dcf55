/*
 * Binds ChatRoom rows in a load-more list. Each row shows a rounded avatar thumbnail, name and
 * report text, online count, room-type drawable, family name, an optionally coloured tag, lock
 * icon, country flag, rank image, activity status and an official marker. Every optional view has
 * its visibility set on each bind. The string fields are checked with isEmpty() directly, so each
 * one must be non-null. One Glide manager and one 10dp rounded options object are built in the
 * constructor and used for all image loads.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class ChatRoomListNewAdapter extends BaseLoadMoreQuickAdapter<ChatRoom, BaseViewHolder> {
    private RequestManager glideManager;
    private RequestOptions requestOptions;

    public ChatRoomListNewAdapter(Context context) {
        super(2131493202);
        this.glideManager = ImageLoader2.getRequestBuilderDefault(context);
        this.requestOptions = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 10.0f));
        ScreenUtils.dpToPx(context, 10.0f);
        ScreenUtils.dpToPx(context, 14.0f);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoom item) {
        if (item == null) {
            return;
        }
        ImageView imageView = (ImageView) helper.getView(2131296509);
        // The avatar is requested as a 150 thumbnail with the rounded options.
        this.glideManager.load(ImageUrlUtils.getThumbnailUrl(item.getRoom_avatar(), 150)).apply(this.requestOptions).into(imageView);
        // setText returns the holder, so the name and report text are set in one chain.
        helper.setText(2131296556, item.getRoom_name()).setText(2131296529, item.getRoom_report());
        // A zero online count hides the label instead of showing "0".
        if (item.getOnline_num() == 0) {
            helper.getView(2131296541).setVisibility(View.GONE);
        } else {
            helper.getView(2131296541).setVisibility(View.VISIBLE);
            helper.setText(2131296541, String.valueOf(item.getOnline_num()));
        }
        TextView roomTag = (TextView) helper.getView(2131296562);
        // The room type decides which drawable SpanUtils puts on the right of this view.
        SpanUtils.setRightDrawable(roomTag, item.getRoom_type());
        if (!item.getFamily_name().isEmpty()) {
            helper.getView(2131296521).setVisibility(View.VISIBLE);
            helper.setText(2131296521, item.getFamily_name());
        } else {
            helper.getView(2131296521).setVisibility(View.GONE);
        }
        if (item.getTag_name().isEmpty()) {
            helper.setText(2131297509, "");
            helper.getView(2131297509).setVisibility(View.GONE);
        } else {
            // The tag is shown with the server's text, and its background is recoloured only when
            // a colour string is also given.
            helper.getView(2131297509).setVisibility(View.VISIBLE);
            helper.setText(2131297509, item.getTag_name());
            if (!item.getTag_color().isEmpty()) {
                // mutate() keeps the recolour local to this view's drawable, and the cast needs
                // the background to be a GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) helper.getView(2131297509).getBackground().mutate();
                // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722" and throws
                // IllegalArgumentException on a string it cannot parse.
                int color = Color.parseColor(item.getTag_color());
                drawable.setColor(color);
            }
        }
        helper.getView(2131297020).setVisibility(item.getPassword().isEmpty() ? View.GONE : View.VISIBLE);
        if (item.getCountry().isEmpty()) {
            helper.getView(2131296649).setVisibility(View.GONE);
        } else {
            helper.getView(2131296649).setVisibility(View.VISIBLE);
            ImageView countryView = (ImageView) helper.getView(2131296649);
            this.glideManager.load(item.getCountry()).into(countryView);
        }
        // An empty rank image URL hides the rank view; otherwise the image is loaded into it.
        if (item.getRoom_rank_img().isEmpty()) {
            helper.getView(2131297507).setVisibility(View.GONE);
        } else {
            helper.getView(2131297507).setVisibility(View.VISIBLE);
            ImageView rankView = (ImageView) helper.getView(2131297507);
            this.glideManager.load(item.getRoom_rank_img()).into(rankView);
        }
        // The null check comes first so isShowActivityStatus() is only called on existing activity
        // info, and both must hold for the status view to show.
        if (item.getActive_info() != null && item.getActive_info().isShowActivityStatus()) {
            helper.setVisible(2131296350, true);
            // Status 1 shows time remaining until the start time with one drawable; status 2 shows
            // a fixed string with another drawable.
            switch (item.getActive_info().getStatus()) {
                case 1:
                    TextView tvActivityStatus = (TextView) helper.getView(2131296350);
                    SpanUtils.setCompoundDrawable(tvActivityStatus, 2131231485, 0);
                    helper.setText(2131296350, TimeUtils.formatTimeRemaining(item.getActive_info().getStart_time()));
                    break;
                case 2:
                    TextView tvActivityStatus2 = (TextView) helper.getView(2131296350);
                    SpanUtils.setCompoundDrawable(tvActivityStatus2, 2131231486, 0);
                    helper.setText(2131296350, 2131755791);
                    break;
            }
        } else {
            helper.setVisible(2131296350, false);
        }
        // In this BaseViewHolder the flag passed to setGone means visible, so official rooms show
        // the view and others collapse it to GONE.
        helper.setGone(2131296540, item.isOfficial());
    }
}
