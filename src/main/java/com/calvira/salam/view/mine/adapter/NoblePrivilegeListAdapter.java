/*
 * Lists privileges with name, description and an icon whose variant depends on whether the
 * privilege is lit up.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.NoblePrivilegeBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class NoblePrivilegeListAdapter extends BaseLoadMoreQuickAdapter<NoblePrivilegeBean, BaseViewHolder> {

    private RequestManager imageLoader;

    public NoblePrivilegeListAdapter(Context context) {
        super(2131493221);
        imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoblePrivilegeBean item) {
        helper.setText(2131297264, item.getName());
        helper.setText(R.id.desc, item.getDesc());
        // Lit-up privileges load getIconResLight and the rest load getIconRes; the value goes
        // straight to Glide, with no ImageUrlUtils conversion as in the medal and order adapters.
        imageLoader.load(item.isLightUp() ? item.getIconResLight() : item.getIconRes()).into((ImageView) helper.getView(2131296990));
    }
}
