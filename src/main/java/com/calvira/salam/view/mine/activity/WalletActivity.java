/*
 * Shows the user's diamond balance and the wallet actions. Each time the screen resumes, it
 * requests the current user's center data. The reply in getUserDetail stores the balance, sets
 * which buttons are enabled, fills the balance text and, for agents, shows a transfer button.
 * Button clicks go to onViewClicked, which opens exchange or withdrawal with the stored balance,
 * or shows a disabled-feature toast for the shop.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.TransferAccountsAgentInfo;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.UserCenterLogic;
import com.calvira.salam.presenter.mine.impl.UserCenterPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserDetailContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class WalletActivity extends ModelActivity<UserCenterLogic, UserCenterPresenterImp> implements UserDetailContract.UserCenterView {


    TextView myDiamonds;
    AppCompatButton exchange;
    AppCompatButton putForward;
    AppCompatButton exchangeItems;
    AppCompatButton transfer;

    /**
     * Stays -1 until the first user detail arrives; this value is passed to the exchange and
     * withdrawal screens as "diamonds_balance".
     */
    private double diamondBalance = -1.00;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_wallet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in initData reloads the balance every time the screen
        // returns to the front, for example after an exchange.
        presenter.getUserCenter(UserUtils.getUserId());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                startActivity(new Intent(this, BalanceChangeActivity.class).putExtra("diamonds_balance", diamondBalance));
                break;
            case R.id.btn_pull_forward:
                startActivity(new Intent(this, CashActivity.class).putExtra("diamonds_balance", diamondBalance));
                break;
            case R.id.btn_go_shop:
                ToastUtils.showToast(this, R.string.string_temporarily_disable);
                break;
            default:
                break;
        }
    }


    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void getUserDetail(User userCenterBean) {
        // Exchange is enabled here only for a positive balance; zero or less disables it.
        diamondBalance = userCenterBean.getCredit2();
        // Withdrawal is enabled for any balance, including zero.
        putForward.setEnabled(true);
        if (diamondBalance > 0) {
            exchange.setEnabled(true);
        } else {
            exchange.setEnabled(false);
        }
        // The balance is formatted into the localized "my diamonds" string.
        myDiamonds.setText(StringFormatter.formatResourceWithLocale(R.string.string_my_diamonds, diamondBalance));
        // Non-agents get no listener here; for them the button keeps the visibility the layout
        // gives it.
        if (userCenterBean.isAgent()) {
            transfer.setVisibility(View.VISIBLE);
            // The listener captures this reply's user, and each later reply replaces it, so the
            // transfer screen gets the latest agent credit and transfer totals.
            transfer.setOnClickListener(view -> {
                TransferAccountsAgentInfo transferAccountsAgentInfo = new TransferAccountsAgentInfo();
                transferAccountsAgentInfo.setAvailable_gold(userCenterBean.getAgentCredit());
                transferAccountsAgentInfo.setTransferred_available_gold(userCenterBean.getTransfer_money());
                transferAccountsAgentInfo.setTransferred_available_money(userCenterBean.getTransfer_doller());
                transferAccountsAgentInfo.setTimes(userCenterBean.getTransfer_number());
                TransferAccountsActivity.start(this, transferAccountsAgentInfo);
            });
        }
    }

    @Override
    public void showErrorWithStatus(String message) {

    }

    @Override
    protected CommonToolbar getToolbar() {
        // The right-hand toolbar text opens the bill screen.
        return new CommonToolbar.Builder().setTitle(R.string.string_wallet)
                .showTextRight(R.string.diamond_bill, v -> startActivity(new Intent(this, WalletBillActivity.class)))
                .build(this);

    }
}
