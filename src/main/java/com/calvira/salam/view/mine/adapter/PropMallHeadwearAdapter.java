/*
 * Lists headwear in the prop mall, each with a price, a static shop image and, when available, an
 * SVGA animation. The selection is set from outside as a PropItemBean, and a row gets the selected
 * background when its id equals that item's id. The SVGA URL is stored under the R.id.svga tag
 * key, and the asynchronous decode applies its result only if the tag still matches, so recycled
 * rows do not show a stale animation.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class PropMallHeadwearAdapter extends BaseLoadMoreQuickAdapter<PropItemBean, BaseViewHolder> {

    private RequestManager imageLoader;
    /**
     * Compared by id with equals rather than by reference, so an equal item from a reloaded list
     * still matches.
     */
    private PropItemBean selectedItem;
    /**
     * Starts at -1 when nothing has been recorded; it is only stored and returned, and convert
     * does not read it.
     */
    private int selectedPosition = -1;
    private Context context;

    public PropMallHeadwearAdapter(Context context) {
        super(2131493211);
        this.context = context;
        this.imageLoader = ImageLoader2.getNoPlaceholderRequest(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropItemBean item) {
        helper.setText(R.id.price, item.getPrice());

        if (selectedItem != null && selectedItem.getId().equals(item.getId())) {
            helper.getView(R.id.container).setBackgroundResource(2131230998);
        } else {
            helper.getView(R.id.container).setBackgroundResource(2131230997);
        }
        helper.addOnClickListener(R.id.bg);
        // GONE rather than INVISIBLE, so when isPay is false the price takes no space.
        helper.getView(R.id.price).setVisibility(item.isPay() ? View.VISIBLE : View.GONE);

        // The completion callback uses this local to clear the static image once the animation is
        // ready.
        BaseViewHolder holder = helper;

        SVGAImageView svgaImageView = (SVGAImageView) new WeakReference<>(helper.getView(R.id.svga)).get();
        // The static image is loaded on every bind and stays visible until a decode for the same
        // URL completes.
        imageLoader.load(item.getShop_show()).into((ImageView) helper.getView(2131296930));
        if (!item.getSvga().isEmpty()) {
            if (svgaImageView != null) {
                final String svgaUrl = item.getSvga();
                // A keyed tag keeps this value apart from the view's plain tag.
                svgaImageView.setTag(R.id.svga, svgaUrl);
                SVGAParser mParser = new SVGAParser(context);
                try {
                    mParser.decodeFromURL(new URL(item.getSvga()), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (svgaImageView != null && holder != null
                                    && svgaUrl.equals(svgaImageView.getTag(R.id.svga))) {
                                // The static image is cleared only on success, so a failed or
                                // malformed decode leaves the shop image showing.
                                holder.setImageResource(2131296930, 0);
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
                    e.printStackTrace();
                }
            }
        } else {
            if (svgaImageView != null) {
                // Clearing the keyed tag makes any decode still pending from an earlier item on
                // this view fail the match and be ignored.
                svgaImageView.setTag(R.id.svga, null);
                svgaImageView.stopAnimation(true);
            }
        }
    }

    /**
     * Only stores the item; rows change only after the caller notifies the adapter.
     */
    public void setSelectedItem(PropItemBean selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
