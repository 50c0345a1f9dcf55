/*
 * Lists prop items by name and price, highlighting the one whose id matches the selected item;
 * unlike the headwear and mount adapters, it registers no child views for clicks.
 */
package com.calvira.salam.view.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.view.common.adapter.BaseLoadMoreQuickAdapter;

public class PropMallNiceNumberAdapter extends BaseLoadMoreQuickAdapter<PropItemBean, BaseViewHolder> {

    private PropItemBean selectedItem;

    public PropMallNiceNumberAdapter() {
        super(2131493213);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropItemBean item) {
        helper.setText(R.id.price, item.getPrice());
        helper.setText(2131297294, item.getProp_name());
        // Matching is by id with equals, and the else branch resets recycled rows to the
        // unselected background.
        if (selectedItem != null && selectedItem.getId().equals(item.getId())) {
            helper.getView(R.id.container).setBackgroundResource(2131230998);
        } else {
            helper.getView(R.id.container).setBackgroundResource(2131230997);
        }

        helper.getView(R.id.price).setVisibility(item.isPay() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the item; rows are redrawn only after the caller notifies the adapter.
     */
    public void setSelectedItem(PropItemBean selectedItem) {
        this.selectedItem = selectedItem;
    }
}
