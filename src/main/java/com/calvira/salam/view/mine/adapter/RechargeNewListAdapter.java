/*
 * Lists recharge options with a price, a gold amount and a check mark, keeping a selected row
 * index alongside each item's own selected flag.
 */
package com.calvira.salam.view.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.common.utils.StringFormatter;

public class RechargeNewListAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    private boolean useBonusPrice = false;
    private int selectedIndex = 0;

    public RechargeNewListAdapter() {
        super(2131493237);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Indices at or beyond the data size are ignored; negative values are not checked, and
        // items' flags are not changed here.
        if (selectedIndex >= getData().size()) return;
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {

        helper.setText(2131297849, useBonusPrice ?
                StringFormatter.formatResourceWithLocale(2131755401, item.getMoney())
                : StringFormatter.formatResourceWithLocale(2131755966, item.getMoney())
        );
        helper.setText(2131297832, item.getGold());

        // While the index is 0, binding position 0 marks that item selected; otherwise a flagged
        // item moves the index to its position, so an item flagged at position 2 sets the index to
        // 2 when bound.
        if (selectedIndex == 0 && helper.getLayoutPosition() == 0) {
            item.setSelected(true);
        } else {
            selectedIndex = item.isSelected() ? helper.getLayoutPosition() : selectedIndex;
        }
        // The check mark follows the item's flag, not selectedIndex.
        helper.setChecked(R.id.check, item.isSelected());
    }

    public void setUseBonusPrice(boolean useBonusPrice) {
        this.useBonusPrice = useBonusPrice;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
