/*
 * Shows backpack mounts as rows of one image and one text view, where a null entry in the data
 * list renders a placeholder instead of a mount. The base quick adapter reuses holders, so a row
 * can move between the two states. For that reason convert sets the text view's visibility and
 * padding and the image's scale type in both branches.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.ScreenUtils;

import java.util.List;

public class BackPackMountAdapter extends BaseQuickAdapter<BackPacket, BaseViewHolder> {

    private RequestManager imageLoader;
    private Context context;

    public BackPackMountAdapter(Context context, List<BackPacket> data) {
        super(2131493140, data);
        this.context = context;
        imageLoader = ImageLoader2.getRequestBuilder(context);
    }


    @Override
    protected void convert(BaseViewHolder helper, BackPacket item) {
        // Each branch writes every property the other branch changes, so a recycled holder never
        // keeps the other state's look.
        if (item != null) {

            // A real mount keeps 8dp of start padding on the hidden text view, against 0 in the
            // placeholder branch; top and bottom stay at 2dp in both.
            helper.getView(2131297365).setPaddingRelative(ScreenUtils.dpToPx(context, 8.0F), ScreenUtils.dpToPx(context, 2.0F), 0, ScreenUtils.dpToPx(context, 2.0F));
            helper.setVisible(2131297365, false);

            ((ImageView) helper.getView(2131297369)).setScaleType(ImageView.ScaleType.FIT_CENTER);
            // FIT_CENTER is set just above so the mount picture scales into the view; the
            // placeholder branch switches to CENTER for its icon.
            imageLoader.load(item.getProp_url())
                    .into((ImageView) helper.getView(2131297369));

        } else {
            // no mount: show the placeholder text and icon
            helper.setVisible(2131297365, true);
            ((TextView) helper.getView(2131297365)).setCompoundDrawablesRelative(null, null, null, null);
            // Compound drawables were cleared just above, so the placeholder text shows with no
            // icon beside it and sits flush at the start.
            helper.getView(2131297365).setPaddingRelative(0, ScreenUtils.dpToPx(context, 2.0F), 0, ScreenUtils.dpToPx(context, 2.0F));
            helper.setText(2131297365, 2131755646);
            ((ImageView) helper.getView(2131297369)).setScaleType(ImageView.ScaleType.CENTER);
            helper.setImageDrawable(2131297369, ResourceCompat.getDrawableCompat(context, 2131231122));
        }

    }

}
