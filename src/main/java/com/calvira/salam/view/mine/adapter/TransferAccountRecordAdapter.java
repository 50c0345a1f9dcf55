/*
 * Binds transfer history rows, and whether a record is incoming decides which fields show and the
 * amount's sign. Outgoing records show the other user's avatar, nickname and number with a minus
 * amount. Incoming records hide the avatar block and show a plus amount. Every row shows the
 * dollar value in brackets and the creation time.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.TransferRecord;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferAccountRecordAdapter extends BaseLoadMoreQuickAdapter<TransferRecord, BaseViewHolder>  {
    private Context context;
    private RequestManager imageLoader;

    public TransferAccountRecordAdapter(Context context) {
        super(R.layout.transfer_accounts_record_item);
        this.context = context;
        imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransferRecord item) {

        // Avatar clicks are registered on every row, including incoming rows whose avatar block is
        // hidden.
        holder.addOnClickListener(R.id.img_head);
        // isAdd false means the money went out.
        if (!item.isAdd()) {
            holder.getView(R.id.layout_avatar).setVisibility(View.VISIBLE);
            holder.setText(R.id.nickname, item.getNickname());
            holder.setText(R.id.user_id, "ID:" + item.getUser_no());
            imageLoader.load(item.getAvatar())
                    .into((CircleImageView) holder.getView(R.id.img_head));
            // The amount is built as sign, then the transfer_amount_unit string filled with the
            // money value, then the dollar value in brackets; a dollar value of 1.5 ends the text
            // with "(＄1.5)".
            holder.setText(R.id.tvAmount, "-" + StringFormatter.formatResourceWithLocale(R.string.transfer_amount_unit, item.getMoney())  + "(＄" +  item.getDollar() + ")");
        }else {
            holder.getView(R.id.layout_avatar).setVisibility(View.GONE);
            holder.setText(R.id.tvAmount, "+" + StringFormatter.formatResourceWithLocale(R.string.transfer_amount_unit, item.getMoney())  + "(＄" +  item.getDollar() + ")");
        }
        // Both branches use one amount color, so only the sign shows the direction.
        holder.setTextColor(R.id.tvAmount, ResourceCompat.getColorCompat(context, R.color.color_amount_text));
        // create_time is treated as a Unix timestamp and rendered as year-month-day hour:minute.
        holder.setText(R.id.tvTime, TimeUtils.formatUnixTime(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
    }
}
