/*
 * Shows a backpack item's image and looping SVGA animation in a popup. The user's name is added
 * once the image settles, but only if the item reports its medal as active. showBackPacket opens
 * the popup, starts the Glide load with a listener and, while the popup is showing, decodes the
 * animation that replaces the thumbnail. initViews prepares the views and a Glide request without
 * a placeholder, and the dismiss listener stops the animation.
 */
package com.calvira.salam.view.mine.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lormevan.base.base.BaseView;

import java.net.MalformedURLException;
import java.net.URL;

public class MedalShowDialog extends MvpPopup {

    @BindView (R.id.thumb)       ImageView thumb;
    @BindView (R.id.name)        TextView  name;
    @BindView (R.id.svgaImageView)SVGAImageView svgaImageView;
    @BindView (R.id.user_name)   TextView    userName;
    /**
     * Created in initViews without a placeholder image; showBackPacket needs it before it can
     * load.
     */
    private   RequestManager                  imageLoader;

    public MedalShowDialog (@NonNull Context context) {
        super(context);
    }

    /**
     * Either Glide outcome fills the name only when getMedalIsActivity() is true; otherwise the
     * name stays blank after the reset.
     */
    public void showBackPacket (BackPacket folderInfo,String userNameTxt) {
        super.show();
        userName.setText("");
        // Skips the image load when the thumb view is not bound.
        if (thumb != null) imageLoader.load(folderInfo.getProp_url()).listener(new
                RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed (@Nullable GlideException e, Object model, Target<Drawable> target, boolean
                    isFirstResource) {
                if (folderInfo.getMedalIsActivity()) {
                    userName.setText(userNameTxt);
                }
                return false;
            }

            @Override
            public boolean onResourceReady (Drawable resource, Object model, Target<Drawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                if (folderInfo.getMedalIsActivity()) {
                    userName.setText(userNameTxt);
                }
                return false;
            }
        }).into(thumb);
        if (isShowing()) {
            thumb.setVisibility(View.VISIBLE);
            // Stops the earlier animation before the new decode; the thumbnail shows until
            // decoding completes.
            svgaImageView.stopAnimation(true);
            SVGAParser parser = new SVGAParser(context2);
            // A loop count of 0 makes SVGAPlayer repeat the animation without end.
            svgaImageView.setLoops(0);
            try {
                parser.decodeFromURL(new URL(folderInfo.getSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete (SVGAVideoEntity SVGAVideoEntity) {
                        // Any completed decode is applied while the view is bound; the thumbnail
                        // turns INVISIBLE, so it keeps its space.
                        if (svgaImageView != null) {
                            svgaImageView.setVideoItem(SVGAVideoEntity);
                            svgaImageView.setVisibility(View.VISIBLE);
                            svgaImageView.startAnimation();
                            thumb.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError () {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected BaseView getBaseView() {
        // This popup uses no presenter and hands the base a null BaseView.
        return null;
    }

    @Override
    protected void initViews () {
        // A click that reaches the content container dismisses the popup; the layout is inflated
        // into that container and bound next.
        contentContainer.setOnClickListener(v -> dismiss());
        View v = LayoutInflater.from(context2).inflate(R.layout
                .medal_show, contentContainer);
        ButterKnife.bind(this, v);
        imageLoader = ImageLoader2.getNoPlaceholderRequest(context2);
        setDismissListener(o -> {
            if (svgaImageView != null) {
                svgaImageView.stopAnimation();
            }
        });
    }

    @Override
    protected void initParams () {
        config.dialogMode = false;
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.dailogBg);
        config.gravity = Gravity.CENTER;
        config.matchParentHeight = true;
        config.enterAnim = R.anim.slide_bottom_enter;
        config.exitAnim = R.anim.slide_bottom_exit;
    }

    /**
     * No listeners are set here; dismissal comes from the container click.
     */
    @Override
    protected void initListeners () {

    }
}
