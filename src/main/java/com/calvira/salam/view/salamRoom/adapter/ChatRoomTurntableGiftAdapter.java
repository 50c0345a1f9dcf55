package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import b.c.a.m;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.common.utils.GlideUtils;
import com.calvira.salam.common.utils.SpanUtils;

/**
 * Turntable gift grid. Free items show a local free-gift icon with no count; other items load
 * their large thumbnail and a styled count.
 */
public class ChatRoomTurntableGiftAdapter extends BaseQuickAdapter<TurntableGift, BaseViewHolder> {
    private m requestManager;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, TurntableGift item) {
        // Starts empty so a free gift clears any count left on a recycled row.
        CharSequence giftCount = "";
        if (item.isFree()) {
            requestManager.a(R.drawable.icon_turntable_free_gift).a(GlideUtils.getDefaultOptions()).a((ImageView) helper.getView(R.id.gift_icon));
        } else {
            requestManager.a(item.getBig_thumb()).a((ImageView) helper.getView(R.id.gift_icon));
            giftCount = SpanUtils.createGiftCountSpan(context, item.getNumber());
        }
        helper.setText(R.id.gift_count, giftCount);
        // The selection mark is shown or hidden on every bind so a recycled row matches its item.
        boolean isSelected = item.isSelect();
        helper.getView(R.id.gift_selected).setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    protected ChatRoomTurntableGiftAdapter() {
        super(0);
    }
}
