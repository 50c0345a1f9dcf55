/*
 * Shows each CashProportion as a tile with a money line and a diamonds line. BaseRecyclerAdapter
 * calls onCreateViewHolder to inflate a tile and onBindItem to fill it, and each item's isSelected
 * flag picks between two sets of backgrounds and text colors. The adapter holds no selection state
 * of its own, so code that changes an item's flag must also refresh the list.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.CashProportion;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class CashProportionAdapter extends BaseRecyclerAdapter<CashProportion, CashProportionAdapter.CashProportionHolder> {

    /**
     * Used both for inflating tiles and for resolving drawables and colors in onBindItem.
     */
    private Context context;


    public CashProportionAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onBindItem(CashProportionHolder helper, int position, CashProportion item) {
        helper.tvMoney.setText(StringFormatter.formatResourceWithLocale(2131755966, item.getMoney()));
        helper.tvProportion.setText(StringFormatter.formatResourceWithLocale(2131755860, item.getDiamonds()));

        // Each branch sets all four properties (container background, money color, proportion
        // color and proportion background), so a recycled tile never mixes selected and unselected
        // styling.
        if (item.isSelected()) {
            helper.llProportion.setBackground(ResourceCompat.getDrawableCompat(context, 2131231046));
            helper.tvMoney.setTextColor(ResourceCompat.getColorCompat(context, 2131100032));
            helper.tvProportion.setTextColor(ResourceCompat.getColorCompat(context, R.color.white));
            helper.tvProportion.setBackground(ResourceCompat.getDrawableCompat(context, 2131231047));
        } else {
            helper.llProportion.setBackground(ResourceCompat.getDrawableCompat(context, 2131231044));
            helper.tvMoney.setTextColor(ResourceCompat.getColorCompat(context, 2131100037));
            helper.tvProportion.setTextColor(ResourceCompat.getColorCompat(context, 2131100038));
            helper.tvProportion.setBackground(ResourceCompat.getDrawableCompat(context, 2131231045));
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the parent's layout params apply and the
        // RecyclerView adds the view itself.
        View headerView = LayoutInflater.from(context).inflate(2131493145, parent, false);
        return new CashProportionHolder(headerView);
    }


    class CashProportionHolder extends RecyclerView.ViewHolder {

        TextView tvMoney;
        TextView tvProportion;
        LinearLayout llProportion;

        /**
         * ButterKnife.bind fills tvMoney, tvProportion and llProportion through the matching
         * _ViewBinding class.
         */
        public CashProportionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
