/*
 * Wallet screen that shows the diamond balance and leads to exchange, cash-out and, for agents,
 * transfer. onResume asks the presenter for the current user's center data each time the fragment
 * resumes. getUserDetail fills the balance text and button states from the returned user.
 * onViewClicked, wired by the view binding, opens the next screen with the last known balance.
 */
package com.calvira.salam.view.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.TransferAccountsAgentInfo;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.UserCenterLogic;
import com.calvira.salam.presenter.mine.impl.UserCenterPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserDetailContract;
import com.calvira.salam.view.mine.activity.BalanceChangeActivity;
import com.calvira.salam.view.mine.activity.CashActivity;
import com.calvira.salam.view.mine.activity.TransferAccountsActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;

import com.calvira.salam.common.utils.ToastUtils;

public class WalletFragment extends BaseFragment<UserCenterLogic, UserCenterPresenterImp> implements UserDetailContract.UserCenterView {
    TextView myDiamonds;
    AppCompatButton exchange;
    AppCompatButton putForward;
    AppCompatButton exchangeItems;
    AppCompatButton transfer;
    /**
     * Last balance from getUserDetail. It is -1 until the first response, and that -1 is what the
     * exchange and cash-out screens receive if tapped before then.
     */
    private double diamondBalance = -1;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void showErrorWithStatus(String status) {

    }

    @Override
    public void getUserDetail(User user) {
        diamondBalance = user.getCredit2();
        // putForward is enabled on any response. exchange is enabled only for a positive balance,
        // and is disabled otherwise.
        putForward.setEnabled(true);
        if (diamondBalance > 0) {
            exchange.setEnabled(true);
        } else {
            exchange.setEnabled(false);
        }
        myDiamonds.setText(StringFormatter.formatResourceWithLocale(R.string.text_my_diamonds, diamondBalance));

        // The transfer button is made visible and given a listener only here, for agent users; for
        // everyone else it keeps the state the layout gives it.
        if (user.isAgent()) {
            // 代理 支持代理转账
            transfer.setVisibility(View.VISIBLE);
            // The listener captures this response's user, so a tap uses the agent figures from the
            // latest response that set it.
            transfer.setOnClickListener(view -> {
                TransferAccountsAgentInfo agentInfo = new TransferAccountsAgentInfo();
                agentInfo.setAvailable_gold(user.getAgentCredit());
                agentInfo.setTransferred_available_gold(user.getTransfer_money());
                agentInfo.setTransferred_available_money(user.getTransfer_doller());
                agentInfo.setTimes(user.getTransfer_number());
                TransferAccountsActivity.start(getActivity(), agentInfo);
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume keeps the balance current after coming back from the
        // exchange, cash-out or transfer screens.
        if (presenter != null) {
            presenter.getUserCenter(UserUtils.getUserId());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange:
                startActivity(new Intent(getContext(), BalanceChangeActivity.class).putExtra("diamonds_balance", diamondBalance));
                break;
            case R.id.putForward:
                startActivity(new Intent(getContext(), CashActivity.class).putExtra("diamonds_balance", diamondBalance));
                break;
            // The exchange-items button only shows a coming-soon toast.
            case R.id.exchange_items:
                ToastUtils.show(BaseApplication.getInstance(), R.string.coming_soon);
                break;
        }
    }
}
