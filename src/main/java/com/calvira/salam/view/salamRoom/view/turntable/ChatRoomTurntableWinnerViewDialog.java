/*
 * Builds the popup's layout in code and fills it for one winner. initViews creates a white
 * vertical column holding the avatar, the name line, the gift thumbnail and the prize line, and
 * adds it to contentContainer. initParams sets the popup to dialog mode with the AppDialog style.
 * showWinner writes into the four view fields, which stay null until initViews has run. Both
 * images are loaded through ImageLoader2 after their paths are passed through
 * ImageUrlUtils.getUrl.
 */
package com.calvira.salam.view.salamRoom.view.turntable;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.TurntableGift;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Popup announcing the turntable winner: avatar, "Winner: name", and the prize, one gift from
 * each of the other players.
 */
public class ChatRoomTurntableWinnerViewDialog extends MvpPopup {
    private CircleImageView avatar;
    private TextView winnerName;
    private ImageView giftThumb;
    private TextView prize;

    public ChatRoomTurntableWinnerViewDialog(Context context) {
        super(context);
    }

    /**
     * Shows the popup for this winner. memberNum counts every player, the winner included; gift
     * may be null, which leaves the prize line empty. gameId is the game the win belongs to.
     */
    public void showWinner(ChatRoomUser winner, TurntableGift gift, int memberNum, String gameId) {
        super.show();
        // winner must not be null, because its avatar and nickname are read without a check.
        ImageLoader2.with(context).load(ImageUrlUtils.getUrl(winner.getAvatar())).into(avatar);
        winnerName.setText(context.getString(R.string.winner_user, winner.getNickname()));
        if (gift != null) {
            ImageLoader2.with(context).load(ImageUrlUtils.getUrl(gift.getThumb())).into(giftThumb);
            // The count is the number of other players, for example "x4" when memberNum is 5. A
            // memberNum of 0 or 1 is clamped to "x0" instead of giving a negative count.
            prize.setText(gift.getGift_name() + " x" + Math.max(0, memberNum - 1));
        } else {
            // Clearing both views keeps a previous winner's gift from showing when the popup is
            // shown again.
            giftThumb.setImageDrawable(null);
            prize.setText("");
        }
    }

    @Override
    protected void initViews() {
        // This converts 72 dp to pixels. At a density of 2.0 this gives 144 px for the avatar, 48
        // px of padding (a third) and 72 px for the gift thumbnail (a half).
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(size / 3, size / 3, size / 3, size / 3);
        avatar = new CircleImageView(context);
        root.addView(avatar, new LinearLayout.LayoutParams(size, size));
        winnerName = new TextView(context);
        winnerName.setTextColor(0xFF333333);
        winnerName.setTextSize(16);
        root.addView(winnerName);
        giftThumb = new ImageView(context);
        root.addView(giftThumb, new LinearLayout.LayoutParams(size / 2, size / 2));
        prize = new TextView(context);
        prize.setTextColor(0xFF333333);
        prize.setTextSize(14);
        root.addView(prize);
        // contentContainer and config are provided by MvpPopup.
        contentContainer.addView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initParams() {
        config.dialogMode = true;
        config.dialogStyle = R.style.AppDialog;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }
}
