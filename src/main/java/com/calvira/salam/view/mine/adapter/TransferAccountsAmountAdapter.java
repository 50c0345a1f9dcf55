/*
 * Shows the selectable transfer amount options and styles each row from the item's own selected
 * flag. Selection state lives in the Recharge items, so whatever toggles isSelected must also
 * refresh the adapter for the new style to appear.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.Recharge;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;

public class TransferAccountsAmountAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {

    private Context context;

    public TransferAccountsAmountAdapter(Context context) {
        super(R.layout.transfer_accounts_amount_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {
        // The amount text is the transfer_amount_unit resource filled with the item's gold value.
        helper.setText(R.id.tvAmount, StringFormatter.formatResourceWithLocale(R.string.transfer_amount_unit, item.getGold()));
        // Both branches set the same two text colors and two backgrounds, so a recycled row never
        // keeps the style of its previous state.
        if (item.isSelected()) {
            helper.setTextColor(R.id.tvAmount, ResourceCompat.getColorCompat(context, R.color.color_222222));
            helper.setTextColor(R.id.tvUsdt, ResourceCompat.getColorCompat(context, R.color.white));
            helper.setBackgroundRes(R.id.mainLayout, R.drawable.shape_row_border_selected);
            helper.setBackgroundRes(R.id.tvUsdt, R.drawable.shape_text_border_selected);
        } else {
            helper.setTextColor(R.id.tvAmount, ResourceCompat.getColorCompat(context, R.color.color_666666));
            helper.setTextColor(R.id.tvUsdt, ResourceCompat.getColorCompat(context, R.color.color_usdt_unselected));
            helper.setBackgroundRes(R.id.mainLayout, R.drawable.shape_row_border_false);
            helper.setBackgroundRes(R.id.tvUsdt, R.drawable.shape_text_border_false);
        }
    }
}
