/*
 * Binds ChatRoom items into "my room" cards with a rounded avatar, title, report, lock, tag,
 * online count and a nested grid of user heads with a count pill. The constructor prepares a Glide
 * RequestManager, a 10dp rounded-corner option and one orange pill GradientDrawable, all shared by
 * every row. Each bind then builds a fresh grid layout manager and RoomOnlineAdapter for that
 * row's heads. Delete and cover clicks go to the item child click listener.
 */
package com.calvira.salam.view.main.adapter_new;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;
import com.calvira.salam.view.main.adapter.RoomOnlineAdapter;

public class RoomMineAdapter extends BaseLoadMoreQuickAdapter<ChatRoom, BaseViewHolder> {

    private final RequestManager imageLoader;
    private final RequestOptions imageTransform;
    /**
     * This one drawable instance is the background of every row's count view, so changing it
     * changes all rows at once.
     */
    private GradientDrawable tagBackground;
    /**
     * Kept for building each row's GridLayoutManager.
     */
    private Context context;

    public RoomMineAdapter(Context context) {
        super(R.layout.item_room_mine);
        this.context = context;
        imageLoader = ImageLoader2.with(context);
        imageTransform = ImageLoader2.getRoundedOptions(ScreenUtils.dpToPx(context, 10.0F));
        tagBackground = new GradientDrawable();
        tagBackground.setColor(context.getResources().getColor(R.color.c_FFA714));
        // A radius this large rounds the ends into a pill, as far as the view's size allows.
        tagBackground.setCornerRadius(200.0F);
        ScreenUtils.getScreenWidth(BaseApplication.getInstance());
        ScreenUtils.dpToPx(BaseApplication.getInstance(), 30.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoom room) {
        int itemPosition = helper.getAdapterPosition();
        if (itemPosition == getHeaderLayoutCount()) {
            room.getCategory();
        }
        // The delete icon is always hidden here, though its click is still registered below.
        helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        // Requests the 150-sized avatar variant and applies the shared rounded corners.
        imageLoader.load(ImageUrlUtils.getSizedUrl(room.getRoom_avatar(), 150)).apply(imageTransform).into((ImageView) helper.getView(R.id.iv_room_avatar));
        helper.setText(R.id.txt_title, room.getRoom_name());
        helper.setText(R.id.tv_report, room.getRoom_report());

        if(room.getPassword().isEmpty()){
            helper.getView(R.id.iv_lock).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
        }
        if(room.getTag_name().isEmpty()){
            helper.setText(R.id.tv_room_tag, "");
            helper.getView(R.id.tv_room_tag).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_room_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_room_tag, room.getTag_name());
        }
        // A null getUser_avatar() means this room has no heads to show.
        if (room.getUser_avatar() != null) {
            RecyclerView rcy = helper.getView(R.id.rcy_heads);
            // The span count comes from the data. GridLayoutManager throws
            // IllegalArgumentException for values below 1.
            int spanCount = room.getUser_avatar().getSpanCount();
            rcy.setLayoutManager(new GridLayoutManager(context, spanCount));
            // A new adapter is made on each bind and shares the parent's RequestManager, so heads
            // from a recycled row are replaced, not reused.
            RoomOnlineAdapter adapter = new RoomOnlineAdapter(imageLoader);
            rcy.setAdapter(adapter);
            adapter.setNewData(room.getUser_avatar().getAvatar());
            TextView txvCount = helper.getView(R.id.txv_count);
            txvCount.setText(String.valueOf(room.getUser_avatar().getCount()));
            txvCount.setBackground(tagBackground);
            // A count of 0 makes the pill invisible but keeps its space.
            if (room.getUser_avatar().getCount() > 0) {
                helper.setVisible(R.id.txv_count, true);
            } else {
                helper.setVisible(R.id.txv_count, false);
            }
        } else {
            ((RecyclerView) helper.getView(R.id.rcy_heads)).setAdapter(null);
            // Clearing the nested adapter above stops a recycled row from showing another room's
            // heads.
            helper.setVisible(R.id.txv_count, false);
        }

        // Zero online users hides the count instead of showing "0".
        if(room.getOnline_num() == 0){
            helper.getView(R.id.tv_online_count).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_online_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_online_count, String.valueOf(room.getOnline_num()));
        }

        // Both clicks go to the item child click listener, even though iv_delete is hidden above.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.fl_cover);
    }
}
