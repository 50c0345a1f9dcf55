/*
 * Renders the PK square feed in two layouts. Type 0 rows show one user's offer with the gift, its
 * age and the room number. Type 1 rows show two opposing users side by side with a countdown. The
 * constructor registers both layouts and one request manager that all rows share. convert fills
 * the row for its view type, then decides whether to show a status header by comparing the row's
 * status with the one above it.
 */
package com.calvira.salam.view.salamRoom.adapter;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.PkSquareItemBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.view.common.adapter.BaseLoadMoreMultipleItemQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class PKSquareListAdapter extends BaseLoadMoreMultipleItemQuickAdapter<PkSquareItemBean, BaseViewHolder> {

    RequestManager imageLoader;

    public PKSquareListAdapter(Context context) {
        super(null);

        addItemType(0, R.layout.item_pk);
        addItemType(1, R.layout.item_pk_host);

        imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    /**
     * Formats the remaining time as "0M:SS". Example: 125 seconds left gives minute 2 and second
     * 5, so "02:05". A value of 600 or more is capped at 599, which gives "09:59". A negative value
     * shows "00:00". end_time must be a
     * numeric string, or Long.valueOf throws NumberFormatException.
     */
    public String formatCountdown(PkSquareItemBean data) {
        long currentTime = TimeUtils.currentTimeSeconds();
        long endTime = Long.valueOf(data.getEnd_time());
        long remainingSeconds = endTime - currentTime;
        if (remainingSeconds >= 600) {
            remainingSeconds = 599;
        } else if (remainingSeconds < 0) {
            remainingSeconds = 0;
        }
        // After clamping the value lies between 0 and 599, so minute is 0 to 9 and the fixed "0"
        // prefix always gives two minute digits.
        long minute = remainingSeconds / 60;
        long second = remainingSeconds % 60;
        String countdownText;
        // Seconds 10 to 59 already have two digits, while 0 to 9 need an extra "0"; for example 65
        // seconds gives "01:05".
        if (second > 9) {
            countdownText = "0" + minute + ":" + second;
        } else {
            countdownText = "0" + minute + ":0" + second;
        }
        return countdownText;
    }

    @Override
    protected void convert(BaseViewHolder helper, PkSquareItemBean data) {
        int position = helper.getAdapterPosition();

        // The view type picks which of the two layouts registered in the constructor this holder
        // uses. Any other type fills nothing but still reaches the status step below.
        switch (helper.getItemViewType()) {
            case 0:
                imageLoader
                        .load(ImageUrlUtils.buildUrl(data.getAvatar()))
                        .into((CircleImageView) helper.getView(R.id.user_avatar));
                helper.setText(R.id.title, StringFormatter.formatResourceWithLocale(R.string.pk_offer_format,
                        new Object[]{data.getNickname(), data.getGift_name()}));
                helper.setText(R.id.time, TimeUtils.formatTimeAgo(data.getCreate_time()));
                helper.setText(R.id.room_id, StringFormatter.formatResourceWithLocale(R.string.room_id,
                        new Object[]{data.getRoom_number()}));
                break;
            case 1:
                imageLoader
                        .load(ImageUrlUtils.buildUrl(data.getAvatar()))
                        .into((CircleImageView) helper.getView(R.id.user_avatar));
                helper.setText(R.id.user_name, data.getNickname());
                helper.setText(R.id.left_room_id, StringFormatter.formatResourceWithLocale(R.string.room_id,
                        new Object[]{data.getRoom_number()}));

                imageLoader
                        .load(ImageUrlUtils.buildUrl(data.getAttack_avatar()))
                        .into((CircleImageView) helper.getView(R.id.right_avatar));
                helper.setText(R.id.right_name, data.getAttack_nickname());
                helper.setText(R.id.right_room_id, StringFormatter.formatResourceWithLocale(R.string.room_id,
                        new Object[]{data.getAttack_room_number()}));

                // The countdown is computed against the current clock only when the row is bound,
                // so the text does not tick by itself.
                helper.setText(R.id.countdown, formatCountdown(data));

                // Taps on either avatar in the host layout go to the adapter's child-click
                // listener; type 0 rows register no child clicks.
                helper.addOnClickListener(R.id.user_avatar);
                helper.addOnClickListener(R.id.right_avatar);

                break;
        }

        // The status label works as a group header. It shows on the first row and on any row whose
        // status differs from the previous item's, so statuses "0", "0", "1" show it at positions
        // 0 and 2 only. Only items that sit next to each other are grouped.
        if (position == 0) {
            helper.setVisible(R.id.status, true);
            setStatusText(helper, data);
        } else {
            if (data.getStatus().equals(getItem(position - 1).getStatus())) {
                helper.setVisible(R.id.status, false);
            } else {
                helper.setVisible(R.id.status, true);
                setStatusText(helper, data);
            }
        }
    }

    public void setStatusText(BaseViewHolder helper, PkSquareItemBean data) {
        // Status "0" shows the pking string; any other value shows the end string.
        helper.setText(R.id.status, data.getStatus().equals("0") ? R.string.pking : R.string.end);
    }
}
