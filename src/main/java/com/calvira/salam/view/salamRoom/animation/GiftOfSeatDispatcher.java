/*
 * Flies a gift thumbnail toward a seat position for each GiftGiveResult item. onCreateViewHolder
 * inflates the item and sets the fly distance from a dp value. bind loads the gift image and
 * starts the flight toward the target coordinates carried by the bean. areItemsSame reports no
 * matches, so each gift gets its own item.
 */
package com.calvira.salam.view.salamRoom.animation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.g.a.util.EffectUtils;

/**
 * @ClassName GiftOfSeatDispatcher
 * @Description 麦位礼物
 */
public class GiftOfSeatDispatcher extends BaseAnimationAdapter<GiftGiveResult> {


    /**
     * Starts at 300 and is replaced by 200 dp in pixels on every onCreateViewHolder call, before
     * any holder made there is bound.
     */
    private int flyDistance = 300;

    public GiftOfSeatDispatcher(Context context, int displayNumber) {
        super(context, displayNumber);
        UserUtils.isRtlLayout();
        setDisplayDuration(2100);
    }

    @Override
    protected BaseAnimationViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(2131493379, parent, false);
        GiftOfSeatDispatchHolder holer = new GiftOfSeatDispatchHolder(view);
        flyDistance = ScreenUtils.dpToPx(getContext(), 200.0F);
        return holer;
    }

    @Override
    protected boolean areItemsSame(GiftGiveResult oldItem, GiftGiveResult newItem) {
        // No two seat gifts are reported as the same item.
        return false;
    }


    public class GiftOfSeatDispatchHolder extends BaseAnimationViewHolder {
        ImageView giftThumb;


        public GiftOfSeatDispatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // contentView keeps the whole item, which bind moves as one unit.
            this.contentView = itemView;
        }

        @Override
        public void bind(GiftGiveResult bean, boolean isFirstItem) {
            ImageLoader2.with(getContext()).load(bean.getGift_url()).into(giftThumb);
            // The target coordinates come from the bean, and the flight uses the distance set when
            // holders were created.
            EffectUtils.flyToTarget(contentView, bean.getTargetX(), bean.getTargetY(), flyDistance);
        }
    }

}
