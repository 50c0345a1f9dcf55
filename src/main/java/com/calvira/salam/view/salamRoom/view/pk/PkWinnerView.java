/*
 * Builds the PK winner popup on MvpPopup: initViews inflates the layout and sizes the svga view to
 * cover the screen, initParams fixes how the popup is placed and closed, and initListeners hooks
 * the svga callback. showWinner fills the avatar and reward text and starts the two entry
 * animations.
 */
package com.calvira.salam.view.salamRoom.view.pk;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Full-screen winner popup: the avatar and reward slide in from opposite sides while svga plays,
 * and the svga callback's onFinished() closes the popup.
 */
public class PkWinnerView extends MvpPopup {
    SVGAImageView svga;
    CircleImageView userAvatar;
    FrameLayout flWin;
    TextView rewardGold;
    RelativeLayout rlReward;


    public PkWinnerView(Context context) {
        super(context);
    }

    public void showWinner(String imagePath, String ownerGold) {
        // The popup is shown first, then filled; ownerGold is displayed exactly as passed.
        super.show();

        ImageLoader2.with((Context) context2).load(imagePath).into(userAvatar);
        rewardGold.setText(ownerGold);
        Animation ct= AnimationUtils.loadAnimation(context2,R.anim.translate_left);
        Animation rt= AnimationUtils.loadAnimation(context2,R.anim.translate_right);
        flWin.startAnimation(ct);
        rlReward.startAnimation(rt);

    }


    @Override
    public void dismiss() {
        // svga is stopped after the popup closes, so its playback ends with the popup.
        super.dismiss();
        svga.stopAnimation();
    }

    @Override
    protected BaseView getBaseView() {
        // No BaseView is attached to this popup.
        return null;
    }

    @Override
    protected void initViews() {
        View contentView = LayoutInflater.from(context2).inflate(R.layout.layout_pk_winner_dialog, contentContainer);
        ButterKnife.bind(this, contentView);


        // Sizes svga to cover the screen at a 0.562 width-to-height ratio. A screen wider than
        // that keeps full width and grows the height, so 1080x1800 gives 1080x1922; a narrower one
        // keeps full height and grows the width, centered by a negative left margin, so 1080x2340
        // gives 1315 wide with a margin of -117.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) svga.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(context2);
        int screenHeight = ScreenUtils.getScreenHeight(context2);
        float whRatio = 0.562f;
        float wh = screenWidth / (float)screenHeight;

        int w = screenWidth;
        int h = screenHeight;
        if (wh > whRatio) {
            h = (int)(w / whRatio + 0.5f);
        } else {
            w = (int)(h * whRatio + 0.5f);
            int offset = (w - screenWidth) / 2;
            lp.setMargins(-offset, 0, 0, 0);
        }
        lp.width = w;
        lp.height = h;
        svga.setLayoutParams(lp);


    }

    @Override
    protected void initParams() {
        // Centered, not closed by touches outside, and shown without the popup's own animation.
        config.gravity = Gravity.CENTER;
        config.outsideTouchDismiss = false;
        config.animated = false;
    }

    @Override
    protected void initListeners() {
        svga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                // Guards against dismissing a popup that is already closed.
                if (isShowing()) {

                    dismiss();
                }
            }

            @Override
            public void onRepeat() {

            }
        });
    }
}
