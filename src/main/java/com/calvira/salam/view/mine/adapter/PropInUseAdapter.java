/*
 * Shows backpack props with an image, an effective time and a used/unused badge, and animates
 * headwear entries that have an SVGA file. The badge text and colour and the frame background
 * switch on isUsed. For headwear with an SVGA URL, the static image is cleared, the URL is stored
 * as the SVGA view's tag and the file is parsed asynchronously; the callback starts playback only
 * if the tag still matches. This keeps a recycled row from showing another item's animation, while
 * other rows clear the tag and stop any animation.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.calvira.salam.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.StringFormatter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class PropInUseAdapter extends BaseQuickAdapter<BackPacket, BaseViewHolder> {
    private RequestManager imageLoader;

    /**
     * The caller supplies the layout, so one adapter class can back differently shaped lists,
     * provided they share the view ids used in convert.
     */
    public PropInUseAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackPacket item) {
        imageLoader.load(item.getProp_show()).into((ImageView) helper.getView(2131297367));
        helper.setText(R.id.time, StringFormatter.formatResourceWithLocale(2131756255, item.getEffective_time()));
        if (item.isUsed()) {
            helper.setText(2131297838, mContext.getString(2131755605));
            ((GradientDrawable) helper.getView(2131297838).getBackground()).setColor(mContext.getResources().getColor(2131099967));
            helper.getView(2131297028).setBackgroundResource(2131230998);
        } else {
            helper.setText(2131297838, mContext.getString(2131755604));
            ((GradientDrawable) helper.getView(2131297838).getBackground()).setColor(mContext.getResources().getColor(2131099966));
            helper.getView(2131297028).setBackgroundResource(2131230997);
        }

        // Rows are recycled, so a non-headwear row clears the tag and stops any animation left by
        // an earlier headwear item bound to this holder.
        if (!item.isHeadwear()) {
            SVGAImageView idleView = (SVGAImageView) helper.getView(2131296931);
            idleView.setTag(null);
            idleView.stopAnimation(true);
        }

        if (item.isHeadwear()) {

            SVGAImageView svgaImageView = (SVGAImageView) new WeakReference<>(helper.getView(2131296931)).get();

            if (!item.getSvga().isEmpty()) {
                // Resource 0 clears the prop_show image loaded above, so only the animation shows.
                helper.setImageResource(2131297367, 0);
                if (svgaImageView != null) {
                    SVGAParser mParser = new SVGAParser(mContext);
                    final String svgaUrl = item.getSvga();
                    // The tag is set before decoding starts; if this view is later bound to
                    // another URL, the completion check fails and this callback does nothing.
                    svgaImageView.setTag(svgaUrl);
                    svgaImageView.stopAnimation(true);
                    try {
                        // A new parser is created on each bind and decoding completes
                        // asynchronously; onError is empty, so a failed decode leaves the cleared
                        // image and stopped view as they are.
                        mParser.decodeFromURL(new URL(item.getSvga()), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                if (svgaImageView != null && svgaUrl.equals(svgaImageView.getTag())) {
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
                        // A malformed URL is only printed, and the row keeps the cleared image
                        // with no animation.
                        e.printStackTrace();
                    }

                }
            } else {
                if (svgaImageView != null) {
                    svgaImageView.setTag(null);
                    svgaImageView.stopAnimation(true);
                }
                // Headwear without an SVGA file falls back to the shop_show image, replacing the
                // prop_show image loaded at the top of convert.
                imageLoader.load(item.getShop_show()).into((ImageView) helper.getView(2131297367));
            }
        }
    }
}
