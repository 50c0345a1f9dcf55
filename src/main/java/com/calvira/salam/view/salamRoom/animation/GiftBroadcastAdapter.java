/*
 * Renders gift broadcasts as fixed-size banners, one GiftBroadcastMessage per view holder, on top
 * of BaseAnimationAdapter with a display duration of 5000 set at construction. onCreateViewHolder
 * inflates and sizes the banner view, and the holder's bind picks one of three layouts from the
 * message type: 20 for a red envelope styled by its red_money value, 21 for a turntable text, and
 * any other type for an ordinary gift with count and image. Every banner shows the sender's
 * avatar, name and level, and a tap enters the room named in the message. An optional end listener
 * is told after each finished animation and is dropped on reset.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.salamRoom.GiftBroadcastMessage;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.OptionValues;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.g.a.util.EffectUtils;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftBroadcastAdapter extends BaseAnimationAdapter<GiftBroadcastMessage>{
    /**
     * Set through setEndListener, called from finishAnimation and cleared by reset.
     */
    private AnimationEndListener endListener;

    public class GiftBroadcastViewHolder extends BaseAnimationAdapter<GiftBroadcastMessage>.BaseAnimationViewHolder {
        TextView senderNameView, messageView, giftCountView, levelView;
        CircleImageView avatarView;
        ImageView giftImageView;

        public GiftBroadcastViewHolder(View itemView) {
            super(itemView);
            senderNameView = itemView.findViewById(R.id.name_tv);
            messageView = itemView.findViewById(R.id.gift_tv);
            avatarView = itemView.findViewById(R.id.avatar_view);
            giftImageView = itemView.findViewById(R.id.gift_iv);
            giftCountView = itemView.findViewById(R.id.gift_number_tv);
            levelView = itemView.findViewById(R.id.chat_room_message_item_user_level);
        }

        /**
         * Picks background and text colors by matching red_money against codeValues entries 3, 2
         * and 1 in that order; because equals is called on the table entry, a value matching none
         * of them, null included, gets the _8 style.
         */
        private void applyRedMoneyStyle(final GiftBroadcastMessage message) {
            if (OptionValues.codeValues[3].equals(message.getRed_money())) {
                rootView.setBackgroundResource(R.drawable.bg_gift_menoy_5);
                senderNameView.setTextColor(GiftBroadcastAdapter.this.getContext().getResources().getColor(R.color.red_status0x000000));
                messageView.setTextColor(GiftBroadcastAdapter.this.getContext().getResources().getColor(R.color.red_message_5));
            } else if (OptionValues.codeValues[2].equals(message.getRed_money())) {
                rootView.setBackgroundResource(R.drawable.bg_gift_menoy_6);
                senderNameView.setTextColor(GiftBroadcastAdapter.this.getContext().getResources().getColor(R.color.red_status0x2f1c00));
                messageView.setTextColor(GiftBroadcastAdapter.this.getContext().getResources().getColor(R.color.red_message_6));
            } else if (OptionValues.codeValues[1].equals(message.getRed_money())) {
                rootView.setBackgroundResource(R.drawable.bg_gift_menoy_7);
                senderNameView.setTextColor(GiftBroadcastAdapter.this.getContext().getResources().getColor(R.color.red_status0x272727));
                messageView.setTextColor(GiftBroadcastAdapter.this.getContext().getResources().getColor(R.color.red_message_7));
            } else {
                senderNameView.setTextColor(GiftBroadcastAdapter.this.getContext().getResources().getColor(R.color.red_status0x005400));
                messageView.setTextColor(GiftBroadcastAdapter.this.getContext().getResources().getColor(R.color.red_message_8));
                rootView.setBackgroundResource(R.drawable.bg_gift_menoy_8);
            }
        }

        @Override
        public void bind(final GiftBroadcastMessage message, boolean showBackground) {
            // Stops any animation still running on this view from an earlier bind before starting
            // a new one with 4000.
            rootView.clearAnimation();
            EffectUtils.animateView(rootView, 4000);

            if (message.getType() == 20) {
                giftCountView.setVisibility(View.GONE);
                giftImageView.setImageResource(R.drawable.chat_room_rocket_message_top_right_n);
                // A null or empty red_text falls back to the default red envelope string.
                messageView.setText(TextUtils.isEmpty(message.getRed_text()) ? GiftBroadcastAdapter.this.getContext().getResources().getString(R.string.chat_room_rocket_message_red_envelope) : message.getRed_text());
                // This also sets the background, so this branch needs no setBackgroundResource of
                // its own.
                applyRedMoneyStyle(message);
            } else if (message.getType() == 21) {
                giftCountView.setVisibility(View.GONE);
                giftImageView.setImageResource(R.drawable.spacial_gift_bst);
                rootView.setBackgroundResource(R.drawable.bg_gift_menoy);
                messageView.setText(message.getTurntable_text());
            } else {
                // Every branch sets the count's visibility and the background itself, so no branch
                // relies on what an earlier bind of this holder left.
                giftCountView.setVisibility(View.VISIBLE);
                rootView.setBackgroundResource(R.drawable.bg_gift_chat);
                // A gift_number of 3 shows as " x 3".
                giftCountView.setText(new StringBuilder(" x ").append(message.getGift_number()));
                messageView.setText(StringFormatter.formatResourceWithLocale(R.string.format_give_sb_gift, message.getFullReceiverName()));

                ImageLoader2
                        .with(GiftBroadcastAdapter.this.getContext())
                        .load(message.getGift_url())
                        .placeholder(R.drawable.gift_def)
                        .error(R.drawable.gift_def)
                        .into(giftImageView);
            }

            ImageLoader2
                    .with(GiftBroadcastAdapter.this.getContext())
                    .load(message.getSenderAvatar())
                    .placeholder(R.drawable.ic_default_header)
                    .error(R.drawable.ic_default_header)
                    .into(avatarView);
            senderNameView.setText(message.getFullSenderName());
            VipUtils.showLevel(levelView, message.getMedals(), message.getSender_level());
            // The lambda captures this message, so a rebind replaces the listener with one for the
            // new room.
            rootView.setOnClickListener(view -> ChatRoomEnterHelper.enterRoomById(GiftBroadcastAdapter.this.getContext(), message.getRoom_id(), message.getText_room(), message.getPassword()));
        }
    }

    public interface AnimationEndListener {
        void onFinished();
    }

    public GiftBroadcastAdapter(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
        setDisplayDuration(5000);
    }

    @Override
    protected BaseAnimationAdapter<GiftBroadcastMessage>.BaseAnimationViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_room_room_bst_message, parent, false);
        // 动态设置宽度
        int width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 30.0F);
        int height = ScreenUtils.dpToPx(getContext(), 55.0F);
        // Width is screen width less 30dp and height is 55dp; on a 1080px-wide screen where dpToPx
        // scales by 3, that gives 990 by 165 pixels.
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return new GiftBroadcastViewHolder(view);
    }

    public void setEndListener(AnimationEndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    protected boolean areItemsSame(GiftBroadcastMessage oldItem, GiftBroadcastMessage newItem) {
        // Reports every pair of messages as different, even identical ones.
        return false;
    }

    @Override
    public void finishAnimation() {
        super.finishAnimation();
        // Notified only after super.finishAnimation returns; with no listener set, finishing is
        // silent.
        if (endListener != null) endListener.onFinished();
    }

    @Override
    public void reset() {
        super.reset();
        // Dropping the listener keeps a later finishAnimation from calling one registered before
        // the reset.
        endListener = null;
    }
}
