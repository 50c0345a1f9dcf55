/*
 * Lists recharge options in a plain RecyclerView adapter. The base class holds the data and
 * context and calls onBindItem, while this class inflates the row and binds the gold and money
 * texts. The money text uses one of two string resources, depending on useBonusPrice.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.Recharge;
import com.calvira.salam.common.utils.StringFormatter;
import com.wang.ksbk.baseprojectlib.Base.BaseRecyclerAdapter;

public class RechargeListAdapter extends BaseRecyclerAdapter<Recharge, RechargeListAdapter.RechargeListHolder> {

    /**
     * Defaults to false; the setter does not notify, so a change affects only rows bound
     * afterwards.
     */
    private boolean useBonusPrice = false;

    public RechargeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(RechargeListHolder holder, int position, Recharge recharge) {
        holder.gold.setText(recharge.getGold());
        holder.money.setText(
                useBonusPrice ?
                        StringFormatter.formatResourceWithLocale(2131755401, recharge.getMoney())
                        : StringFormatter.formatResourceWithLocale(2131755966, recharge.getMoney())
        );
    }

    public void setUseBonusPrice(boolean useBonusPrice) {
        this.useBonusPrice = useBonusPrice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(getContext()).inflate(2131493238, parent, false);
        return new RechargeListHolder(view);
    }


    /**
     * ButterKnife.bind uses RechargeListAdapter$RechargeListHolder_ViewBinding to fill gold and
     * money, which assigns these fields directly, so they cannot be private.
     */
    class RechargeListHolder extends RecyclerView.ViewHolder {

        TextView gold;
        TextView money;


        public RechargeListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
