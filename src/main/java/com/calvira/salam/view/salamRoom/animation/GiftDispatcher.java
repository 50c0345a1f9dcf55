/*
 * Shows gift and red packet events from GiftGiveResult items in a shared item layout. areItemsSame
 * decides when a new gift matches the previous one. bind uses isFirstItem to choose between adding
 * to the shown combo count and filling the whole item. Red packets take a separate branch that
 * hides the gift views and shows the amount. The rtlLayout flag, read once at construction,
 * decides whether the x marker goes before or after the count.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ShadowTextView;
import com.calvira.salam.g.a.util.EffectUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @ClassName GiftDispatcher
 * @Description 礼物与红包
 */
public class GiftDispatcher extends BaseAnimationAdapter<GiftGiveResult> {


    /**
     * Fixed at construction; a later change of layout direction does not affect combo text
     * placement.
     */
    private boolean rtlLayout = UserUtils.isRtlLayout();

    public GiftDispatcher(Context context, int displayNumber) {
        super(context, displayNumber);
        setDisplayDuration(5000);

    }

    @Override
    protected BaseAnimationViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(2131493378, parent, false);
        GiftDispatcherHolder holer = new GiftDispatcherHolder(view);
        return holer;
    }

    @Override
    protected boolean areItemsSame(GiftGiveResult oldItem, GiftGiveResult newItem) {
        // True only for a non-red-packet old item and a non-null new item with equal sender,
        // accepter and gift name. For example, old and new both from A to B with gift name rose
        // give true, while a red packet old item always gives false.
        return oldItem != null && !oldItem.isRedPacket() && newItem != null
                && oldItem.getSender().equals(newItem.getSender())
                && oldItem.getAccepter().equals(newItem.getAccepter())
                && oldItem.getGift_name().equals(newItem.getGift_name());
    }


    public class GiftDispatcherHolder extends BaseAnimationViewHolder {
        CircleImageView senderAvatar;
        TextView senderName;
        TextView receiveName;
        TextView receiveMsg;
        TextView textSong;

        ImageView giftImg;
        ShadowTextView comboTv;

        LinearLayout linearLayoutBg;

        TextView redPacketMoney;

        public GiftDispatcherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        private View rootView;

        @Override
        public void bind(GiftGiveResult bean, boolean isFirstItem) {
            // Red packets show the sender, a fixed message and the amount, hide the gift, combo,
            // song and receiver views, and return before any combo handling.
            if (bean.isRedPacket()) {
                EffectUtils.showView(rootView);
                linearLayoutBg.setBackgroundResource(2131231158);
                ImageLoader2.with(getContext()).load(bean.getSender_avatar()).into(senderAvatar);
                receiveMsg.setText(getContext().getString(2131755565));
                receiveName.setVisibility(View.GONE);
                receiveMsg.setVisibility(View.VISIBLE);
                senderName.setText(bean.getSender());
                // Concatenating with an empty string turns the amount into its text form.
                redPacketMoney.setText("" + bean.getMoney());
                giftImg.setVisibility(View.GONE);
                comboTv.setVisibility(View.GONE);
                textSong.setVisibility(View.GONE);
                redPacketMoney.setVisibility(View.VISIBLE);
                return;
            } else {
                // Undoes every visibility change of the red packet branch, so a holder previously
                // bound to a red packet shows its gift views again.
                textSong.setVisibility(View.VISIBLE);
                receiveName.setVisibility(View.VISIBLE);
                receiveMsg.setVisibility(View.GONE);
                linearLayoutBg.setBackgroundResource(2131231157);
                giftImg.setVisibility(View.VISIBLE);
                comboTv.setVisibility(View.VISIBLE);
                redPacketMoney.setVisibility(View.GONE);
            }

            // Only the combo text is updated and animated here; the avatar, names and gift image
            // stay as bound before.
            if (isFirstItem) {
                // add the new gift count to the combo already shown
                String comboStr = comboTv.getText().toString();
                int currentNumber = 0;
                try {
                    // Removing x parses both placements. For example, x3 with a gift number of 2
                    // becomes 5, shown as x5, or 5x in right-to-left layouts. Text that fails to
                    // parse counts as 0, so the count restarts at the gift number.
                    currentNumber = Integer.parseInt(comboStr.replace("x", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                comboStr = String.valueOf(currentNumber + bean.getGift_number());
                if (rtlLayout) {
                    comboTv.setText(comboStr + "x");
                } else {
                    comboTv.setText("x" + comboStr);
                }
                EffectUtils.playComboAnimation(comboTv);
            } else {
                EffectUtils.showView(rootView);
                ImageLoader2.with(getContext()).load(bean.getSender_avatar()).into(senderAvatar);
                ImageLoader2.with(getContext()).load(bean.getGift_url()).into(giftImg);
                senderName.setText(bean.getSender());
                receiveName.setText(bean.getAccepter());
                // A full bind shows combo times gift number; combo 4 with 2 gifts gives x8.
                String comboStr = String.valueOf(bean.getCombo() * bean.getGift_number());
                if (rtlLayout) {
                    comboTv.setText(comboStr + "x");
                } else {
                    comboTv.setText("x" + comboStr);
                }
            }
        }

    }

}
