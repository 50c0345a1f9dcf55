/*
 * Binds the exchange dialog's input, balance and preview views by id and routes taps on the
 * exchange and close buttons to onViewClicked through debouncing listeners. It keeps those clicked
 * views so unbind can detach them. The close button is looked up only for its click, so the dialog
 * has no field for it.
 */
package com.calvira.salam.view.mine.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

/**
 * Class: ExchangeDialog_ViewBinding
 */
public class ExchangeDialog_ViewBinding implements Unbinder {

    private ExchangeDialog target;
    private View exchangeClickView;
    private View closeClickView;

    public ExchangeDialog_ViewBinding(ExchangeDialog target, View source) {
        this.target = target;
        target.exchangeNum = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'exchangeNum'", AppCompatEditText.class);
        target.tvBalanceGold = Utils.findRequiredViewAsType(source, R.id.tv_balance_gold, "field 'tvBalanceGold'", TextView.class);
        target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", TextView.class);
        target.tvBalanceDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_balance_diamonds, "field 'tvBalanceDiamonds'", TextView.class);
        View view;
        // The exchange button is both stored in a field and given the click route; onViewClicked
        // tells it apart from close by id.
        view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onViewClicked'");
        target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", Button.class);
        exchangeClickView = view;
        // Debouncing drops a tap that follows another too quickly, which keeps a quick double tap
        // from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredView throws if the layout has no close view.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeDialog target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exchangeNum = null;
        target.tvBalanceGold = null;
        target.tvExchangeNum = null;
        target.tvBalanceDiamonds = null;
        target.exchange = null;

        // Detaching the listeners stops the views from calling into the dialog after unbind.
        exchangeClickView.setOnClickListener(null);
        exchangeClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
