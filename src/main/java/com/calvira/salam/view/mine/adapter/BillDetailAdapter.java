/*
 * Lists bill records for one bill type chosen at construction. Each amount is formatted with a
 * string resource picked from that type and, for types 1 and 2, from the record's own add or
 * deduct flags. BaseLoadAdapter asks onCreateItemViewHolder for holders, whose views ButterKnife
 * fills. convert then writes each row's type label, gold line, amount and time.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.bean.Record;
import com.calvira.salam.common.controller.LoadManager.BaseLoadAdapter;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;

public class BillDetailAdapter extends BaseLoadAdapter<Record, BillDetailAdapter.BillDetailHolder> {

    /**
     * Fixed for the adapter's life; it selects both the constructor's format and the branch taken
     * in convert.
     */
    private int billType;
    /**
     * Shared by every row: types 1 and 2 overwrite it per record before formatting, while other
     * types keep the constructor's value.
     */
    private int moneyFormatRes = 2131755773;


    public BillDetailAdapter(Context context, RecyclerView recyclerView, int billType) {
        super(context, recyclerView);
        this.billType = billType;

        // amount format depends on the bill type; unknown types keep the default
        switch (billType) {
            case 1:
                moneyFormatRes = 2131755930;
                break;
            case 2:
                moneyFormatRes = 2131755933;
                break;
            case 3:
                moneyFormatRes = 2131755074;
                break;
            case 4:
                moneyFormatRes = 2131755966;
                break;
            case 5:
                moneyFormatRes = 2131755934;
                break;
        }
    }


    @Override
    protected BillDetailHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View headerView = LayoutInflater.from(getContext()).inflate(2131493142, parent, false);
        return new BillDetailHolder(headerView);
    }

    @Override
    protected void convert(BillDetailHolder helper, int position, Record item) {
        // Only types 1 to 3 change the type and gold views; for types 4, 5 and others those views
        // stay as the layout left them.
        switch (billType) {
            case 1:
                // A record flagged as added uses 2131755930, one flagged as deducted uses
                // 2131755931, and any other record uses 2131755932; the add check wins if both
                // flags are set.
                moneyFormatRes = item.diamondsAdd() ? 2131755930 : (item.diamondsDel() ? 2131755931 : 2131755932);
                if (!item.getDiamondsType().isEmpty()) {
                    helper.type.setVisibility(View.VISIBLE);
                    helper.type.setText(item.getDiamondsType());
                } else {
                    helper.type.setVisibility(View.GONE);
                }
                break;
            case 2:
                helper.type.setVisibility(View.VISIBLE);
                // Same three-way choice as type 1, with the add check first giving 2131755934,
                // then deduct giving 2131755933, else 2131755935.
                moneyFormatRes = item.isGoldAdd() ? 2131755934 : (item.isGoldDel() ? 2131755933 : 2131755935);
                if (!item.getGoldType().isEmpty()) {
                    helper.type.setVisibility(View.VISIBLE);
                    helper.type.setText(item.getGoldType());
                } else {
                    helper.type.setVisibility(View.GONE);
                }
                break;
            case 3:
                // The gold line always shows result_gold through resource 2131755904. When the
                // record's gold type is non-empty, the same text gets a leading "+", and the type
                // label shows fixed resource 2131755893 rather than the record's gold type.
                helper.gold.setVisibility(View.VISIBLE);
                helper.gold.setText(StringFormatter.formatResourceWithLocale(2131755904, item.getResult_gold()));
                if (!item.getGoldType().isEmpty()) {
                    helper.gold.setText("+" + StringFormatter.formatResourceWithLocale(2131755904, item.getResult_gold()));
                    helper.type.setVisibility(View.VISIBLE);
                    helper.type.setText(2131755893);
                } else {
                    helper.type.setVisibility(View.GONE);
                }
                break;
        }

        // Runs after the switch, so the per-record choice from types 1 and 2 is already in
        // moneyFormatRes.
        helper.money.setText(StringFormatter.formatResourceWithLocale(moneyFormatRes, item.getMoney()));
        // The numeric unix time is passed on as a string, and the pattern puts two spaces between
        // date and time.
        helper.time.setText(TimeUtils.formatUnixTime(String.valueOf(item.getTime()), "yyyy-MM-dd  HH:mm"));
    }

    class BillDetailHolder extends RecyclerView.ViewHolder {


        TextView type;
        TextView time;
        TextView money;
        TextView gold;

        public BillDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
