/*
 * Connects SeatView's view fields to child views of a source view and later clears them. The
 * constructor looks each field up by id and expected type, and fails with the quoted field name
 * when a view is missing or has another type. unbind nulls the same fields and can succeed only
 * once.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.calvira.salam.view.salamRoom.view.indicator.IndicatorView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SeatView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private SeatView target;

    /**
     * ButterKnife.bind(this) in SeatView passes the SeatView as both target and source, so ids are
     * searched in the layout it inflated into itself.
     */
    public SeatView_ViewBinding(SeatView target, View source) {
        this.target = target;


        target.seatMemberAvatar = Utils.findRequiredViewAsType(source, R.id.seat_member_avatar, "field 'seatMemberAvatar'", CircleImageView.class);
        target.seatMemberName = Utils.findRequiredViewAsType(source, R.id.seat_member_name, "field 'seatMemberName'", TextView.class);
        target.seatMemberBan = Utils.findRequiredViewAsType(source, R.id.seat_member_ban, "field 'seatMemberBan'", CircleImageView.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", IndicatorView.class);
        target.seatPosition = Utils.findRequiredViewAsType(source, R.id.seat_position, "field 'seatPosition'", TextView.class);
        target.seatLockMic = Utils.findRequiredViewAsType(source, R.id.seat_lock_mic, "field 'seatLockMic'", ImageView.class);

        target.headwear = Utils.findRequiredViewAsType(source, R.id.headwear, "field 'headwear'", ImageView.class);
        target.emojiSvga = Utils.findRequiredViewAsType(source, R.id.emoji_svga, "field 'emojiSvga'", SVGAImageView.class);
        target.headwearSvga = Utils.findRequiredViewAsType(source, R.id.headwear_svga, "field 'headwearSvga'", SVGAImageView.class);
        target.vipMedal = Utils.findRequiredViewAsType(source, R.id.vip_medal, "field 'vipMedal'", ImageView.class);
        target.userRank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'userRank'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so
        // any later call throws IllegalStateException.
        SeatView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards SeatView's view fields are null. Its SVGA decode callbacks check emojiSvga
        // and headwearSvga for null before use.
        target.seatMemberAvatar = null;
        target.seatMemberName = null;
        target.seatMemberBan = null;
        target.indicatorView = null;
        target.seatPosition = null;
        target.seatLockMic = null;

        target.headwear = null;
        target.emojiSvga = null;
        target.headwearSvga = null;
        target.vipMedal = null;
        target.userRank = null;
    }
}
