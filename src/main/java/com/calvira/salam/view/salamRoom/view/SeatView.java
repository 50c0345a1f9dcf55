/*
 * A seat tile that shows a member's avatar, name, headwear, mute marks, speaking indicator and a
 * one-shot emoji animation. setMember derives a SeatStatus from the member data, then calls
 * updateIndicator(0) and refresh, and refresh redraws the views for that status. setStatus can
 * also set the status directly. Headwear is either a looping SVGA loaded from a URL or a static
 * image. While an emoji plays, the headwear animation is paused, and the emoji's finish callback
 * restarts it.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.view.salamRoom.view.indicator.IndicatorView;
import com.calvira.salam.view.salamRoom.view.indicator.SeatIndicator;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;

public class SeatView extends LinearLayout implements SeatStateConstants {

    /**
     * Package-private so the binding class in this package can assign them. They are null until
     * ButterKnife.bind runs in init, and again after unbind.
     */
    CircleImageView seatMemberAvatar;
    TextView seatMemberName;
    CircleImageView seatMemberBan;
    IndicatorView indicatorView;
    TextView seatPosition;
    ImageView seatLockMic;
    ImageView headwear;
    SVGAImageView emojiSvga;
    SVGAImageView headwearSvga;
    ImageView vipMedal;
    TextView userRank;
    /**
     * The last non-null member given to setMember, and null before the first one. refresh and the
     * headwear methods read it.
     */
    SalamRoomMember member;

    Context context;
    private RequestManager imageLoader;
    /**
     * Starts as Empty, so a fresh seat draws the empty-seat state.
     */
    private SeatStatus status = SeatStatus.Empty;
    private SVGAParser svgaParser;
    /**
     * Makes playEmoji accept one emoji at a time. It is cleared on finish, on a decode error and
     * on a malformed URL.
     */
    private boolean emojiPlaying = false;
    /**
     * Used as the name text of Empty and Close seats. setSeatPosition sets it, e.g. position 3
     * gives "No.3".
     */
    private String positionLabel = "";


    public SeatView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The layout is attached to this view first, so binding finds its children and the fields
        // below are set before they are used.
        LayoutInflater.from(context).inflate(2131493390, this, true);

        ButterKnife.bind(this);
        imageLoader = ImageLoader2.with(context);
        indicatorView.setIndicator(new SeatIndicator());
        svgaParser = new SVGAParser(context);

        // Emojis play once and clear their frame when stopped. onFinished ends the emoji state and
        // resumes the headwear.
        emojiSvga.setLoops(1);
        emojiSvga.setClearsAfterStop(true);
        emojiSvga.setCallback(new SVGACallback() {
            @Override public void onFinished() {
                emojiPlaying = false;
                restartHeadwearSvga();
            }

            @Override public void onStep(int i, double v) {

            }

            @Override public void onPause() {

            }

            @Override public void onRepeat() {

            }

        });
    }

    /**
     * An SVGA headwear URL takes precedence over a static headwear image. With neither, the
     * headwear views are left as they are.
     */
    private void updateHeadwear() {
        if (!member.getHearwearSvga().isEmpty()) {
            // A loop count of 0 repeats until stopped. Each call builds a new parser, and decode
            // errors are ignored.
            headwearSvga.setLoops(0);
            headwearSvga.setClearsAfterStop(true);
            SVGAParser parser = new SVGAParser(context);
            try {
                parser.decodeFromURL(new URL(member.getHearwearSvga()), new SVGAParser.ParseCompletion() {
                    @Override public void onComplete(SVGAVideoEntity videoItem) {
                        // The callback can arrive after unbind has cleared the field, so a null
                        // view ends it.
                        if (null == headwearSvga) {
                            return;
                        }
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        headwearSvga.setImageDrawable(drawable);
                        headwearSvga.startAnimation();
                    }

                    @Override public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(member.getHeadwear())) {
            imageLoader.load(member.getHeadwear()).into(headwear);
        }
    }

    /**
     * Runs when an emoji finishes, and resumes the headwear only for a member with an SVGA
     * headwear URL.
     */
    private void restartHeadwearSvga () {
        if (null != member && !TextUtils.isEmpty(member.getHearwearSvga())) {
            if (null != headwearSvga) {
                headwearSvga.startAnimation();
            }
        }
    }

    /**
     * The ban mark and position text are hidden first, and each case turns on only what it needs.
     * Fill and Ban read member, so a member must already be stored.
     */
    public void refresh() {
        seatMemberBan.setVisibility(View.GONE);
        seatPosition.setVisibility(View.GONE);


        switch (status) {
            case Empty: {
                imageLoader.load(2131231259).into(seatMemberAvatar);
                headwear.setImageDrawable(null);
                vipMedal.setImageDrawable(null);
                headwearSvga.stopAnimation(true);
                seatMemberName.setText(positionLabel);
                seatPosition.setVisibility(View.VISIBLE);
                userRank.setVisibility(GONE);
            }
            break;
            case Close: {
                imageLoader.load(2131231258).into(seatMemberAvatar);
                seatMemberName.setText(positionLabel);
                headwear.setImageDrawable(null);
                vipMedal.setImageDrawable(null);
                headwearSvga.stopAnimation(true);
                userRank.setVisibility(GONE);
            }
            break;
            case Fill: {

                imageLoader.load(ImageUrlUtils.getImageUrl(member.getAvatar()))
                        .placeholder(2131231351)
                        .error(2131231351)
                        .into(seatMemberAvatar);
                updateHeadwear();

                seatMemberName.setText(member.getName());
                seatMemberName.setTextColor(VipUtils.getVipNameColor(member.getVipLevel(), member.getVipTime(), R.color.white));
            }
            break;
            case Ban: {
                // The ban badge appears only on the current user's own muted seat.
                if (member.getUser_id().equals(UserUtils.getUserId())){
                    seatMemberBan.setVisibility(View.VISIBLE);
                }
                imageLoader.load(ImageUrlUtils.getImageUrl(member.getAvatar()))
                        .placeholder(2131231351)
                        .error(2131231351)
                        .into(seatMemberAvatar);
                updateHeadwear();
                seatMemberName.setText(member.getName());
                seatMemberName.setTextColor(VipUtils.getVipNameColor(member.getVipLevel(), member.getVipTime(), R.color.white));
            }
            break;
            default:
                headwear.setImageDrawable(null);
                vipMedal.setImageDrawable(null);
                break;
        }

        // The mic lock and user-type icon follow the stored member for every status, including
        // Empty and Close. A seat_voice_status of 1 shows the lock.
        if (null != member) {
            seatLockMic.setVisibility(member.getSeat_voice_status() == 1 ? VISIBLE : GONE);
            SpanUtils.setCompoundDrawable(seatMemberName, member.getUser_type_res(), 0);
        }
    }

    /**
     * A level above 20 shows and starts the indicator, and 20 or below makes it invisible. A
     * member with voice_status 1, or an Empty, Close or Ban seat, then hides it. For example,
     * level 50 on a Ban seat ends hidden.
     */
    public void updateIndicator(int level) {


        if (level > 20) {
            indicatorView.show();
            if (indicatorView.getIndicator() != null){
                indicatorView.getIndicator().start();
            }
        } else {
            indicatorView.setVisibility(INVISIBLE);
        }
        if (member !=null){
            if (member.getVoice_status() == 1){
                indicatorView.hide();
            }
        }

        if (status == SeatStatus.Empty || status == SeatStatus.Close || status == SeatStatus.Ban) {
            indicatorView.hide();
        }
    }

    /**
     * A call that arrives while an emoji is playing is dropped, not queued.
     */
    public void playEmoji(String url) {
        if (emojiPlaying) {
            return;
        }


        emojiPlaying = true;
        try {
            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override public void onComplete(SVGAVideoEntity videoItem) {
                    if (null == emojiSvga) {
                        return;
                    }
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    emojiSvga.setImageDrawable(drawable);
                    emojiSvga.startAnimation();
                    // The headwear stays paused until the onFinished callback set in init restarts
                    // it.
                    headwearSvga.pauseAnimation();

                }

                @Override public void onError() {
                    emojiPlaying = false;
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            emojiPlaying = false;
        }
    }

    public SeatStatus getStatus() {
        return status;
    }

    public void setMember(SalamRoomMember member) {


        // A null member keeps the previous member and status and only resets the indicator.
        if (member == null) {
            updateIndicator(0);
            return;
        } else {
            this.member = member;
            // Status 2 means a closed seat whatever the user id. Otherwise an empty user_id gives
            // Empty, and a filled seat with voice_status 1 becomes Ban. For example, a set user_id
            // with voice_status 1 gives Ban.
            if (member.getStatus() == 2) {
                status =  SeatStatus.Close;
            } else  {
                status =  member.getUser_id().isEmpty() ? SeatStatus.Empty : SeatStatus.Fill;
                status = status == SeatStatus.Fill && member.getVoice_status() == 1 ? SeatStatus.Ban : status;//如果是关麦，设置麦位不能说话
            }
        }

        // Level 0 hides the indicator until the next level update.
        updateIndicator(0);
        refresh();
    }

    /**
     * The label is only stored here and appears on the next refresh of an Empty or Close seat.
     */
    public void setSeatPosition(int position) {
        seatPosition.setText("");
        positionLabel = "No." + position;
    }


    /**
     * Overrides the status derived by setMember. Fill and Ban still read the stored member.
     */
    public void setStatus(SeatStatus status) {

        this.status = status;
        refresh();
    }
}
