/*
 * Shows selectable PK gifts as tiles and highlights the selected one with a background and white
 * name text. With useThumbnail set, the icon is each gift's remote thumbnail, loaded through the
 * shared Glide manager. With it cleared, the icon is a local drawable picked from the gift id.
 * Selection is read from each Gift on every bind, so the highlight follows whatever the items
 * report.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.Gift;
import com.calvira.salam.common.utils.ImageLoader2;

public class ChatRoomPkGiftListAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
    private RequestManager requestManager;
    /**
     * Chooses remote thumbnails (true, the default) or the built-in id-to-drawable icons (false).
     * It is read on every bind, so a change takes effect on the next refresh.
     */
    boolean useThumbnail = true;

    public ChatRoomPkGiftListAdapter(Context context) {
        super(R.layout.item_chat_room_pk_gift);
        requestManager = ImageLoader2.getRequestBuilder(context);
    }
    @Override
    protected void convert(BaseViewHolder helper, Gift item) {

        int color;
        if (useThumbnail) {
            requestManager.load(item.getThumb()).apply(ImageLoader2.getDefaultOptions()).into((ImageView) helper.getView(R.id.gift_icon));
            // Background resource 0 clears the highlight, so an unselected recycled tile loses an
            // earlier selection.
            helper.setBackgroundRes(R.id.layout_gift, item.isSelected() ? R.drawable.background_gift : 0);
            if (!item.isSelected()) {
                color = mContext.getResources().getColor(R.color.black);
            } else {
                color = mContext.getResources().getColor(R.color.pure_white);
            }
        } else {
            int giftLocalIcon = R.drawable.icon_time_pk_stop_gift;
            // Ids "2" and "3" map to their own icons. "1" and any other id keep the stop-time
            // icon, so id "7" shows icon_time_pk_stop_gift.
            if ("1".equals(item.getId())) {
                giftLocalIcon = R.drawable.icon_time_pk_stop_gift;
            } else if ("2".equals(item.getId())) {
                giftLocalIcon = R.drawable.icon_freeze_pk_rank_gift;
            } else if ("3".equals(item.getId())) {
                giftLocalIcon = R.drawable.icon_draw_pk_gift;
            }
            helper.setImageResource(R.id.gift_icon, giftLocalIcon);
            helper.setBackgroundRes(R.id.layout_gift, item.isSelected() ? R.drawable.background_gift : 0);
            if (!item.isSelected()) {
                color = mContext.getResources().getColor(R.color.black);
            } else {
                color = mContext.getResources().getColor(R.color.pure_white);
            }
        }
        helper.setTextColor(R.id.gift_name, color);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
