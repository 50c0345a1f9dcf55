/*
 * Shows turntable gifts as tiles with an icon, a count and a selection mark. The Glide request
 * manager and context are taken from the first bound row, since the constructor receives no
 * context. Later binds reuse both, including when building the count span.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.SpanUtils;

public class ChatRoomTurntableGiftAdapter extends BaseQuickAdapter<TurntableGift, BaseViewHolder> {
    private RequestManager requestManager;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, TurntableGift item) {
        if (requestManager == null) {
            context = helper.itemView.getContext();
            requestManager = Glide.with(context);
        }
        // Free gifts keep this empty count, which also clears any count left on a recycled tile.
        CharSequence giftCount = "";
        if (item.isFree()) {
            requestManager.load(R.drawable.icon_turntable_free_gift).apply(ImageLoader2.getDefaultOptions()).into((ImageView) helper.getView(R.id.gift_icon));
        } else {
            requestManager.load(item.getBig_thumb()).into((ImageView) helper.getView(R.id.gift_icon));
            giftCount = SpanUtils.createGiftCountSpan(context, item.getNumber());
        }
        helper.setText(R.id.gift_count, giftCount);
        boolean isSelected = item.isSelect();
        // Selection is read from the item each time, so the mark follows the data on every
        // refresh.
        helper.getView(R.id.gift_selected).setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    protected ChatRoomTurntableGiftAdapter() {
        super(0);
    }
}
