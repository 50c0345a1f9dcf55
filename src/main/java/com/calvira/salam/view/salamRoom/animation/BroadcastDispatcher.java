/*
 * Shows room broadcast messages as items that slide across the view, one holder per BroadcastBean.
 * onCreateViewHolder inflates the item layout. Each bind fills the avatar, the text and the VIP
 * styling, starts a pass animation chosen by layout direction and attaches a click handler. Binds
 * and animation ends share the activeCount and ready fields: a bind raises the count and clears
 * ready, and a finished animation removes its holder and lowers the count. release runs the base
 * cleanup and then cancels the animation started last.
 */
package com.calvira.salam.view.salamRoom.animation;

import com.calvira.salam.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.room.control.menu.MenuItem2;
import com.calvira.salam.feature.room.event.UserSessionInfo;
import com.calvira.salam.view.mine.activity.UserDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName BroadcastDispatcher
 * @Description 广播
 */
public class BroadcastDispatcher extends BaseAnimationAdapter<BroadcastBean> {
    /**
     * Read once at construction; picks the right-to-left or the left-to-right pass animation in
     * bind.
     */
    private boolean rtlLayout = UserUtils.isRtlLayout();

    public BroadcastDispatcher(Context context, int displayNumber) {
        super(context, displayNumber);
        setDisplayDuration(10000);
    }

    @Override
    protected BaseAnimationViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(2131493148, parent, false);
        BroadcastViewHoler holer = new BroadcastViewHoler(view);
        return holer;
    }

    @Override
    protected boolean areItemsSame(BroadcastBean oldItem, BroadcastBean newItem) {
        // Reports no two broadcasts as the same item, however alike their contents.
        return false;
    }

    /**
     * Replaced by each bind, so it refers only to the most recent bind's animation, and release
     * cancels just that one.
     */
    private Animation broadcastAnimation;
    /**
     * Starts true, turns false at the start of every bind and turns true again only when the
     * animations of all binds have ended.
     */
    private boolean ready = true;
    /**
     * Counts binds whose animation has not ended. Two binds give 2; the first end gives 1 with
     * ready still false; the second end gives 0 and ready true.
     */
    private int activeCount = 0;


    @Override
    public void release() {
        super.release();
        if (broadcastAnimation != null)
            broadcastAnimation.cancel();
    }

    public boolean isReady() {
        return ready;
    }

    public class BroadcastViewHoler extends BaseAnimationViewHolder {
        TextView broadcastContent;
        CircleImageView userAvatar;
        FrameLayout itemView;
        LinearLayout llBroadcast;

        public BroadcastViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final BroadcastBean bean, boolean isFirstItem) {
            // Counted first, so the decrement in this bind's onAnimationEnd has a matching
            // increment.
            activeCount++;
            ready = false;
            ImageLoader2.with(getContext()).load(bean.getUser_avatar()).into(userAvatar);

            if (bean.isPkMessage()) {
                // Both branches clear all four compound drawables, leaving the text without icons.
                broadcastContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // PK broadcasts build their text from the PK offer format with nickname and gift
                // name; other broadcasts show their content unchanged.
                broadcastContent.setText(StringFormatter.formatResourceWithLocale(R.string.pk_offer_format, bean.getNickname(), bean.getGift_name()));
            } else {
                broadcastContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                broadcastContent.setText(bean.getContent());
            }
            broadcastAnimation = AnimationUtils.loadAnimation(getContext(), rtlLayout ? R.anim.broadcast_pass_rtl : R.anim.broadcast_pass_ltr);
            broadcastAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The holder leaves the base adapter when its pass ends. ready turns true only
                    // once no other bind is still animating.
                    remove(BroadcastViewHoler.this);
                    activeCount--;
                    ready = activeCount <= 0;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            itemView.startAnimation(broadcastAnimation);
            itemView.setOnClickListener(v -> {
                // PK broadcasts post a PK_ACCEPT UserSessionInfo carrying the bean on the default
                // EventBus and then return, so they never open a user page. Other broadcasts open
                // the user's detail page only when the user id is non-empty.
                if (bean.isPkMessage()) {
                    UserSessionInfo sessionInfo = new UserSessionInfo(MenuItem2.PK_ACCEPT);
                    sessionInfo.setBroadcast(bean);
                    EventBus.getDefault().post(sessionInfo);
                    return;
                }
                if (!bean.getUser_id().isEmpty()) {
                    UserDetailActivity.start(getContext(), bean.getUser_id());
                }
            });
            int vipLevel = VipUtils.getVipLevel(bean.getVip(), bean.getVip_time());
            int borderColor = VipUtils.getVipBorderColor(vipLevel);

            // mutate gives this view its own drawable state, so the stroke and fill below do not
            // spread to other views using the same background resource.
            GradientDrawable background = (GradientDrawable) llBroadcast.getBackground().mutate();
            // The border is 2 pixels wide in the VIP level's colour. The fill switches to the
            // second colour from VIP level 3 upward.
            background.setStroke(2, borderColor);
            background.setColor(ResourceCompat.getColorCompat(getContext(), vipLevel >= 3 ? 2131099699 : 2131099698));
            llBroadcast.setBackground(background);
            broadcastContent.setTextColor(VipUtils.getVipTextColor(vipLevel));
        }

    }


}
