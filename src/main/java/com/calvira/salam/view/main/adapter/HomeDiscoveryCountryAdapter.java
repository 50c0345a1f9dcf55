/*
 * Binds each country entry to a row with a text label and a flag image, loaded through one Glide
 * RequestManager that the constructor creates. An entry whose isMore() is true gets a fixed string
 * resource and a drawable resource instead of a country name and flag. After the image request
 * starts, convert clears the label's compound drawables unless the limiting check lets the row
 * keep them.
 */
package com.calvira.salam.view.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.common.utils.ImageLoader2;

public class HomeDiscoveryCountryAdapter extends BaseQuickAdapter<CountryBean, BaseViewHolder> {

    private boolean limitDrawables = false;
    /**
     * Created once from the constructor's context and reused for every bind.
     */
    private RequestManager imageManager;

    public HomeDiscoveryCountryAdapter(Context context) {
        super(2131493205);
        imageManager = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryBean item) {
        RequestBuilder<Drawable> request;
        if (item.isMore()) {
            helper.setText(R.id.text_view, 2131755200);
            request = imageManager.load(Integer.valueOf(2131231340));
        }
        else {
            helper.setText(R.id.text_view, item.getName());
            request = imageManager.load(item.getCountryFlag());
        }
        // Both branches only build the request, so this single call starts the load in either
        // case.
        request.into((ImageView) helper.getView(R.id.icon_image_view));

        // When limiting is on, only the first four items keep their label drawables
        if (!limitDrawables || helper.getAdapterPosition() >= 4) {
            ((TextView)helper.getView(R.id.text_view)).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

    }
}
