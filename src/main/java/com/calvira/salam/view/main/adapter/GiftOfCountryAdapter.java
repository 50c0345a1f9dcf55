/*
 * Binds the rows of a gift record list. Each row shows a sender and a receiver with avatars,
 * nicknames and VIP styling, plus the gift image. For each side, the VIP level and time pass
 * through parseIntOrZero and parseLongOrZero, then feed both the nickname colour and the VIP icon
 * lookup. An empty icon URL hides that side's VIP icon. Both avatars forward clicks to the
 * adapter's child-click listener, and a marker view is visible only on the first row.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.discovery.DisGiftWall;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftOfCountryAdapter extends BaseLoadMoreQuickAdapter<DisGiftWall, BaseViewHolder> {

    /**
     * This shared Glide manager loads the avatars, the gift image and the VIP icons. It is public,
     * so other code can reach it too.
     */
    public RequestManager requestManager;

    public GiftOfCountryAdapter(Context context) {
        super(2131493198);
        requestManager = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisGiftWall item) {
        // Only the row at adapter position 0 shows this marker. Other rows make it invisible but
        // keep its space.
        helper.setVisible(R.id.one, helper.getAdapterPosition() == 0);
        helper.setText(R.id.nickname, item.getSender_nickname());
        helper.setText(R.id.nickname_other, item.getRecepter_nickname());
        requestManager.load(item.getSender_avatar())
                .into((CircleImageView) helper.getView(2131297570));
        requestManager.load(item.getRecepter_avatar())
                .into((CircleImageView) helper.getView(R.id.header_other));


        requestManager.load(item.getPhoto())
                .into((ImageView) helper.getView(R.id.gift_img));

        ((ImageView) helper.getView(R.id.gift_source_img)).setImageResource(SpanUtils.getGiftIconResId(1));
        // Clicks on either avatar go to the adapter's child-click listener, which can tell the two
        // apart by the clicked view.
        helper.addOnClickListener(2131297570);
        helper.addOnClickListener(R.id.header_other);

        TextView nickname = helper.getView(R.id.nickname);

        // VIP level and time arrive as strings. Empty or non-numeric values are read as 0.
        nickname.setTextColor(VipUtils.getVipTextColor(parseIntOrZero(item.getSender_vip())
                , parseLongOrZero(item.getSender_vip_time()), 2131100037));
        // The sender and the receiver are handled the same way: the colour is set first, then the
        // icon is hidden when VipUtils returns an empty URL and loaded otherwise.
        String vipUrl = VipUtils.getVipIconUrl(parseIntOrZero(item.getSender_vip()), parseLongOrZero(item.getSender_vip_time()));
        if (TextUtils.isEmpty(vipUrl)) {
            helper.getView(R.id.vip_level).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.vip_level).setVisibility(View.VISIBLE);
            requestManager.load(vipUrl)
                    .into((ImageView) helper.getView(R.id.vip_level));
        }

        TextView nickname_other = helper.getView(R.id.nickname_other);
        nickname_other.setTextColor(VipUtils.getVipTextColor(parseIntOrZero(item.getRecepter_vip())
                , parseLongOrZero(item.getRecepter_vip_time()), 2131100037));

        String vipOtherUrl = VipUtils.getVipIconUrl(parseIntOrZero(item.getRecepter_vip()), parseLongOrZero(item.getRecepter_vip_time()));
        if (TextUtils.isEmpty(vipOtherUrl)) {
            helper.getView(R.id.vip_level_other).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.vip_level_other).setVisibility(View.VISIBLE);
            requestManager.load(vipOtherUrl)
                    .into((ImageView) helper.getView(R.id.vip_level_other));
        }
    }

    /**
     * Returns the parsed int, or 0 when parsing fails. "12" gives 12, while "", "abc", null and
     * "3000000000" (beyond int range) all give 0.
     */
    private static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Follows the same rule for long values: "1700" gives 1700, while "", "x" and null give 0.
     */
    private static long parseLongOrZero(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
