/*
 * Shows a popup that previews a headwear item over the current user's avatar. initViews inflates
 * the layout, binds the three views and creates the Glide RequestManager. showHeadwear then draws
 * the item either as an SVGA animation decoded from a URL or as a static image. initViews must
 * therefore have run before showHeadwear is called. Dismissing the popup, or tapping its
 * container, ends the preview.
 */
package com.calvira.salam.view.main.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;

public class HeadwearTryShowView extends MvpPopup {

    CircleImageView userAvatar;
    ImageView headwear;
    SVGAImageView svgaImageView;

    /**
     * Created in initViews and reused for both the avatar and the static headwear image.
     */
    private RequestManager requestManager;

    public HeadwearTryShowView(Context context) {
        super(context);
    }

    /**
     * Shows the popup first, then fills it: the avatar always loads, and the headwear image is
     * cleared so a previous item never lingers. A non-empty svga URL selects the animated path.
     * Otherwise the shop_show image loads into headwear.
     */
    public void showHeadwear(PropItemBean bean) {
        super.show();
        requestManager.load(UserUtils.getAvatar()).into(userAvatar);
        headwear.setImageDrawable(null);
        if (!bean.getSvga().isEmpty()) {
            // Stops and clears any animation from an earlier item before the asynchronous decode
            // starts.
            svgaImageView.stopAnimation(true);
            SVGAParser parser = new SVGAParser(context2);
            try {
                // Decoding runs asynchronously, so the animation appears only after onComplete,
                // possibly well after show.
                parser.decodeFromURL(new URL(bean.getSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // By the time decoding finishes, the binding may have been unbound and
                        // this field nulled; the check avoids using a released view.
                        if (null != svgaImageView) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                        }
                    }


                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                // An unparseable svga string is only logged, and the popup stays open with just
                // the avatar.
                e.printStackTrace();
            }
        } else {
            // Stops any still-running animation so it does not play over the static image.
            svgaImageView.stopAnimation(true);
            requestManager.load(bean.getShop_show()).into(headwear);
        }
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        // Any click on the container dismisses the popup, so tapping anywhere closes the preview.
        contentContainer.setOnClickListener(v -> dismiss());

        View view = LayoutInflater.from(context2).inflate(R.layout.include_headwear_try, contentContainer);

        ButterKnife.bind(this, view);

        requestManager = ImageLoader2.with(context2);
        // SVGAImageView treats a loop count of 0 as repeating without end, so the preview plays
        // until stopped.
        svgaImageView.setLoops(0);
        svgaImageView.setClearsAfterStop(true);
        // Runs on every dismiss; the null check covers a popup whose views were already unbound.
        setDismissListener($ -> {
            if (svgaImageView != null) {
                svgaImageView.clearAnimation();
            }
        });
    }

    @Override
    protected void initParams() {
        // Sets how MvpPopup presents this view: not in dialog mode, on a gray background,
        // centered, filling the full height, with the given enter and exit animations.
        config.dialogMode = false;
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.bg_gray);
        config.gravity = Gravity.CENTER;
        config.matchParentHeight = true;
        config.enterAnim = R.anim.anim_in;
        config.exitAnim = R.anim.anim_out;
    }

    @Override
    protected void initListeners() {
    }
}
