/*
 * Binds each UserLevelUpgradleBean into an item_level_upgrade row, writing its level into tv_layer
 * and its format text into tv_format.
 */
package com.calvira.salam.view.main.adapter_new;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.UserLevelUpgradleBean;

public class UserLevelUpgradleAdapter extends BaseQuickAdapter<UserLevelUpgradleBean, BaseViewHolder> {

    public UserLevelUpgradleAdapter() {
        super(R.layout.item_level_upgrade);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLevelUpgradleBean item) {
        // Only these two texts are bound, and no click listeners are registered for the row.
        helper.setText(R.id.tv_layer, item.getLevel());
        helper.setText(R.id.tv_format, item.getFormat());
    }
}
