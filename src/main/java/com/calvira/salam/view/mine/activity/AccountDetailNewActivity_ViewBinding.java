/*
 * ButterKnife view binder for AccountDetailNewActivity. The constructor writes the two balance
 * text views and the two panel layouts into the activity's fields. It also wires six buttons to
 * the activity's onViewClick, which branches on the clicked view's id. Each button is kept in its
 * own field so that unbind can detach its listener. unbind nulls the fields, and a second call
 * throws IllegalStateException.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class AccountDetailNewActivity_ViewBinding implements Unbinder {
    private AccountDetailNewActivity target;
    /**
     * These references exist only so unbind can remove the click listeners again.
     */
    private View friendsView;
    private View helpView;
    private View exchangeView;
    private View billTypeOneView;
    private View refreshView;
    private View billTypeTwoView;

    public AccountDetailNewActivity_ViewBinding(AccountDetailNewActivity accountDetailNewActivity, View view) {
        this.target = accountDetailNewActivity;
        // Each findRequiredViewAsType call fails if the id is absent from the layout or the view
        // has another type.
        accountDetailNewActivity.mGoldCoin = Utils.findRequiredViewAsType(view, R.id.mGoldCoin, "field 'mGoldCoin'", TextView.class);
        accountDetailNewActivity.mDiamonds = Utils.findRequiredViewAsType(view, R.id.mDiamonds, "field 'mDiamonds'", TextView.class);
        accountDetailNewActivity.mGoldCoinLayout = Utils.findRequiredViewAsType(view, R.id.mGoldCoinLayout, "field 'mGoldCoinLayout'", RelativeLayout.class);
        accountDetailNewActivity.mDiamondLayout = Utils.findRequiredViewAsType(view, R.id.mDiamondLayout, "field 'mDiamondLayout'", RelativeLayout.class);
        // A DebouncingOnClickListener ignores further clicks that arrive before the current click
        // has been handled. Every button forwards to the same onViewClick, which separates them by
        // view id.
        View friends = Utils.findRequiredView(view, R.id.mFriends, "method 'onViewClick'");
        this.friendsView = friends;
        friends.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                accountDetailNewActivity.onViewClick(view2);
            }
        });
        View help = Utils.findRequiredView(view, R.id.mHelp, "method 'onViewClick'");
        this.helpView = help;
        help.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                accountDetailNewActivity.onViewClick(view2);
            }
        });
        View exchange = Utils.findRequiredView(view, R.id.mExchange, "method 'onViewClick'");
        this.exchangeView = exchange;
        exchange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                accountDetailNewActivity.onViewClick(view2);
            }
        });
        View billTypeOne = Utils.findRequiredView(view, R.id.mBillTypeOne, "method 'onViewClick'");
        this.billTypeOneView = billTypeOne;
        billTypeOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                accountDetailNewActivity.onViewClick(view2);
            }
        });
        View refresh = Utils.findRequiredView(view, R.id.mRefresh, "method 'onViewClick'");
        this.refreshView = refresh;
        refresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                accountDetailNewActivity.onViewClick(view2);
            }
        });
        View billTypeTwo = Utils.findRequiredView(view, R.id.mBillTypeTwo, "method 'onViewClick'");
        this.billTypeTwoView = billTypeTwo;
        billTypeTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                accountDetailNewActivity.onViewClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        AccountDetailNewActivity accountDetailNewActivity = this.target;
        // The target is cleared first, so any later unbind call falls through to the exception.
        if (accountDetailNewActivity != null) {
            this.target = null;
            accountDetailNewActivity.mGoldCoin = null;
            accountDetailNewActivity.mDiamonds = null;
            accountDetailNewActivity.mGoldCoinLayout = null;
            accountDetailNewActivity.mDiamondLayout = null;
            // Listeners are detached before the references are dropped, so the views no longer
            // call into the activity.
            this.friendsView.setOnClickListener(null);
            this.friendsView = null;
            this.helpView.setOnClickListener(null);
            this.helpView = null;
            this.exchangeView.setOnClickListener(null);
            this.exchangeView = null;
            this.billTypeOneView.setOnClickListener(null);
            this.billTypeOneView = null;
            this.refreshView.setOnClickListener(null);
            this.refreshView = null;
            this.billTypeTwoView.setOnClickListener(null);
            this.billTypeTwoView = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binder.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
