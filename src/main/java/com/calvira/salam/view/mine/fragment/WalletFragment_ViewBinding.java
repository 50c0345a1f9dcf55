/*
 * Binds the wallet fragment's views by id and routes clicks on the exchange, putForward and
 * exchange_items buttons to its onViewClicked through debouncing listeners. The clicked views are
 * kept in their own fields so unbind can detach those listeners after clearing the fragment's view
 * fields. The transfer button is bound without a listener, because the fragment attaches one
 * itself for agents.
 */
package com.calvira.salam.view.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

/**
 * Class: WalletFragment_ViewBinding
 */
public class WalletFragment_ViewBinding implements Unbinder {

    private WalletFragment target;
    /**
     * Kept only so unbind can remove the click listener attached to this view.
     */
    private View exchangeClickView;
    private View putForwardClickView;
    private View exchangeItemsClickView;

    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;
        target.myDiamonds = Utils.findRequiredViewAsType(source, R.id.my_diamonds, "field 'myDiamonds'", TextView.class);
        View view;
        // findRequiredView throws if the id is missing, and castView checks the type before the
        // view is stored in the fragment field.
        view = Utils.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'onViewClicked'");
        target.exchange = Utils.castView(view, R.id.exchange, "field 'exchange'", AppCompatButton.class);
        exchangeClickView = view;
        // DebouncingOnClickListener drops a tap that follows another too quickly, so one quick
        // double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.putForward, "field 'putForward' and method 'onViewClicked'");
        target.putForward = Utils.castView(view, R.id.putForward, "field 'putForward'", AppCompatButton.class);
        putForwardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_items, "field 'exchangeItems' and method 'onViewClicked'");
        target.exchangeItems = Utils.castView(view, R.id.exchange_items, "field 'exchangeItems'", AppCompatButton.class);
        exchangeItemsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No click listener for transfer here; WalletFragment sets one only for agent users.
        target.transfer = Utils.findRequiredViewAsType(source, R.id.transfer, "field 'transfer'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        WalletFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myDiamonds = null;
        target.exchange = null;
        target.putForward = null;
        target.exchangeItems = null;
        target.transfer = null;

        // Removing the listeners stops the views from calling back into the fragment after unbind.
        exchangeClickView.setOnClickListener(null);
        exchangeClickView = null;
        putForwardClickView.setOnClickListener(null);
        putForwardClickView = null;
        exchangeItemsClickView.setOnClickListener(null);
        exchangeItemsClickView = null;
    }
}
