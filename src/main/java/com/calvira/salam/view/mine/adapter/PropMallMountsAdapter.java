/*
 * Lists mounts in the prop mall with a price and a shop image, highlighting the row whose id
 * matches the selected item. One child view per row is registered for child clicks.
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

public class PropMallMountsAdapter extends BaseLoadMoreQuickAdapter<PropItemBean, BaseViewHolder> {

    private RequestManager imageLoader;
    private PropItemBean selectedItem;

    public PropMallMountsAdapter(Context context) {
        super(2131493212);
        this.imageLoader = ImageLoader2.getNoPlaceholderRequest(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropItemBean item) {
        helper.setText(R.id.price, item.getPrice());
        imageLoader.load(item.getShop_show()).into((ImageView) helper.getView(2131297247));

        // Both branches set a background, so a recycled row that was selected is reset when it is
        // bound to another item.
        if (selectedItem != null && selectedItem.getId().equals(item.getId())) {
            helper.getView(R.id.container).setBackgroundResource(2131230998);
        } else {
            helper.getView(R.id.container).setBackgroundResource(2131230997);
        }
        helper.addOnClickListener(2131297246);
        // GONE when isPay is false, so the price takes no space.
        helper.getView(R.id.price).setVisibility(item.isPay() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the item; the highlight moves once the caller notifies the adapter.
     */
    public void setSelectedItem(PropItemBean selectedItem) {
        this.selectedItem = selectedItem;
    }
}
