/*
 * Shows an entrance item for each ChatRoomUser passed to the adapter. onCreateViewHolder inflates
 * one item layout per holder. bind fills the item with the VIP icon, the medal info and a
 * formatted user name, then starts the entrance animation on the holder's root view.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.g.a.util.EffectUtils;

/**
 * @ClassName EnterRoomDispatcher
 * @Description 进房间
 */
public class EnterRoomDispatcher extends BaseAnimationAdapter<ChatRoomUser> {
    public EnterRoomDispatcher(Context context, int displayNumber) {
        super(context, displayNumber);
        // A short display time compared with the broadcast adapter's 10000.
        setDisplayDuration(3000);
        ScreenUtils.dpToPx(context, 20.0F);
        ScreenUtils.dpToPx(context, 35.0F);
    }

    @Override
    protected BaseAnimationViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(2131493370, parent, false);
        EnterHolder holer = new EnterHolder(view);
        return holer;
    }


    @Override
    protected boolean areItemsSame(ChatRoomUser oldItem, ChatRoomUser newItem) {
        // No two users are reported as the same item, even when their fields are equal.
        return false;
    }


    class EnterHolder extends BaseAnimationViewHolder {
        TextView enterUserName;

        TextView enterUserName2;

        ImageView imgEnter;


        TextView mTvMedal;


        public EnterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // rootView keeps the whole inflated item, so bind animates the entire entry rather
            // than one child view.
            rootView = itemView;
        }

        private View rootView;

        @Override
        public void bind(ChatRoomUser bean, boolean isFirstItem) {
            imgEnter.setImageResource(VipUtils.getVipIconRes(bean.getVip(),  bean.getVip_time()));
            // The medal list is requested with a size argument of 6 and shown together with the
            // user's experience.
            VipUtils.setMedalInfo(mTvMedal,bean.getMedalsSize(6),bean.getExperience());
            // The same formatted name goes into both name text views.
            String userName = StringFormatter.formatResourceWithLocale(2131755223, bean.getName());
            enterUserName.setText(userName);
            enterUserName2.setText(userName);
            EffectUtils.playEnterAnimation(rootView);
        }
    }
}
