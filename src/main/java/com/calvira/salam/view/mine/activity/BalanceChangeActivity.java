/*
 * Converts part of the user's second balance (credit2) at a server rate and shows the converted
 * amount as the user types. initData requests the balances and the rate and reads the intent's
 * "diamonds_balance" cap. The input is enabled only after both replies arrive, and the button only
 * for amounts above zero that divide evenly by 10. onViewClicked checks the amount, submits it and
 * shows a HUD; the reply toasts once the HUD closes and finishes the activity on success.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.DecimalRangeFilter;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.BalanceChangeLogic;
import com.calvira.salam.presenter.mine.impl.BalanceChangePresenterImp;
import com.calvira.salam.presenter.mine.interfaces.BalanceChangeContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

public class BalanceChangeActivity extends ModelActivity<BalanceChangeLogic, BalanceChangePresenterImp> implements BalanceChangeContract.View {

    TextView tvBalanceDiamonds;
    TextView tvBalanceGold;
    TextView tvExchangeNum;
    AppCompatEditText exchangeNum;
    AppCompatButton exchange;


    /**
     * Read from the intent extra; it sets the input cap and the check in onViewClicked, and a
     * missing extra means 0.
     */
    private double diamondsBalance;
    SVProgressHUD progressHud;

    @Override
    protected int getLayoutId() {
        return 2131492900;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressHud = new SVProgressHUD(this);
        presenter.getGold(UserUtils.getUserId());
        presenter.getBate();
        // A missing extra defaults to 0, which caps the input at "0".
        diamondsBalance = getIntent().getDoubleExtra("diamonds_balance", 0);
    }

    @Override
    protected void initView() {
        // The cap is the smaller of 10000 and the truncated balance: 15000 gives "10000", and
        // 2500.7 gives "2500".
        if ((int) diamondsBalance > 10000) {
            exchangeNum.setFilters(new InputFilter[]{new DecimalRangeFilter("0", "10000")});
        } else {
            exchangeNum.setFilters(new InputFilter[]{new DecimalRangeFilter("0", String.valueOf((int) diamondsBalance))});
        }
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(2131755428)
                .build(this);
    }

    /**
     * Both flags must be true before the input is enabled; whichever reply arrives second enables
     * it.
     */
    private boolean balanceLoaded = false;
    private boolean rateLoaded = false;

    @Override
    public void getGold(User user) {
        tvBalanceGold.setText(String.format(UserUtils.getCurrentLocale(), getString(2131755571), user.getCredit1()));
        int tvGoldLength = tvBalanceGold.getText().toString().trim().length();
        // Colours the formatted gold text from character 4 to the end.
        SpanUtils.setTextColorRange(tvBalanceGold, 4, tvGoldLength, 2131099936);

        tvBalanceDiamonds.setText(getString(2131755398) + user.getCredit2());
        int tvDiamondsLength = tvBalanceDiamonds.getText().toString().trim().length();
        // The coloured tail length comes from the intent balance, not from credit2:
        // diamondsBalance 120.0 gives "120.0", so the last 5 characters are coloured.
        SpanUtils.setTextColorRange(tvBalanceDiamonds, tvDiamondsLength - String.valueOf(diamondsBalance).length(), tvDiamondsLength, 2131099936);

        balanceLoaded = true;
        if (rateLoaded) {
            exchangeNum.setEnabled(true);
        }
    }

    @Override
    public void balanceChange(String data) {
        if (progressHud != null && progressHud.isShowing()) {
            // While the HUD is up, the toast and finish wait for its dismiss callback, so the
            // activity closes after the HUD.
            progressHud.setOnDismissListener(dialog -> {
                ToastUtils.show(this, 2131755434);
                finish();
            });
            progressHud.dismiss();
        } else {
            ToastUtils.show(this, 2131755434);
            finish();
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.setOnDismissListener(dialog -> {
                ToastUtils.show(this, msg);
            });
            progressHud.dismiss();
        } else {
            ToastUtils.show(this, msg);
        }
    }

    @Override
    public void getBate(Bate bate) {
        rateLoaded = true;
        if (balanceLoaded) {
            exchangeNum.setEnabled(true);
        }
        // The watcher uses this rate for every later edit.
        exchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Converted amount is rate times input; rate 0.5 and input 30 show "15.0".
                    String change = bate.getRealToBalance() * Double.valueOf(exchangeNum.getText().toString().trim())+"";
                    tvExchangeNum.setText(change);
                    // Input 30 enables the button, while 25 or 0 disables it.
                    if (Double.valueOf(exchangeNum.getText().toString())>0&&(Double.valueOf(exchangeNum.getText().toString())%10==0)) {
                        exchange.setEnabled(true);
                    } else {
                        exchange.setEnabled(false);
                    }
                } else {
                    tvExchangeNum.setText("0");
                    exchange.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onViewClicked() {
        String balance = exchangeNum.getText().toString().trim();
        if (balance.length() == 0) {
            ToastUtils.show(this, 2131755431);
            return;
        }
        // Amounts above the intent balance are refused before any request is sent.
        if (diamondsBalance < Double.parseDouble(balance)) {
            ToastUtils.show(this, 2131755432);
            return;
        }

        // The request is sent before the HUD is shown; the reply is handled in balanceChange or
        // showErrorWithStatus.
        presenter.balanceChange(balance);
        progressHud.showWithStatus(getString(2131756306));
    }
}
