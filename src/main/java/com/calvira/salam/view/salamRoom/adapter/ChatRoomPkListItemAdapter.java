/*
 * Lists PK entries taken from room messages. Each row shows the sender's avatar and nickname, the
 * finger-guessing gift's thumbnail, and an icon chosen by the gift count. Taps on the row layout
 * are registered for the adapter's item-child click listener rather than handled here.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.SalamRoomMessage;
import com.calvira.salam.common.utils.ImageLoader2;

public class ChatRoomPkListItemAdapter extends BaseQuickAdapter<SalamRoomMessage, BaseViewHolder> {
    public ChatRoomPkListItemAdapter() {
        super(R.layout.item_chatroom_pk_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalamRoomMessage item) {
        SalamRoomMessage.FingerGuessing data = item.getFinger_guessing();
        ImageLoader2.getRequestBuilder(mContext).load(item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.img_head));
        Glide.with(mContext).load(data.getGift_thumb()).into((ImageView) helper.getView(R.id.iv_gift));

        helper.setText(R.id.tv_coin, item.getUser().getNickname());
        helper.addOnClickListener(R.id.layout_chatroom_pk_list);
        int resId = R.drawable.icon_chatroom_pk_start_type;
        // Only counts 1, 10, 30 and 50 have their own icon. Any other count, such as 20, falls to
        // default and keeps the start-type icon set above.
        switch (data.getGift_number()) {
            case 1:
                resId = R.drawable.icon_chatroom_pk_start_type;
                break;
            case 10:
                resId = R.drawable.icon_chatroom_pk_tenlotto_type;
                break;
            case 30:
                resId = R.drawable.icon_chatroom_pk_thirtylotto_type;
                break;
            case 50:
                resId = R.drawable.icon_chatroom_pk_fiftylotto_type;
                break;
            default:
                break;
        }
        helper.setImageResource(R.id.img_type, resId);
    }
}
