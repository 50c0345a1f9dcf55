/*
 * Withdrawal screen. It shows the diamond balance taken from the intent, a two-column grid of
 * withdrawal options, and the bound payout account, the last two loaded by the presenter. Account
 * info and the option list arrive independently. Each arrival, like each pick in the grid,
 * rechecks whether the withdraw button may be enabled. Tapping withdraw shows a progress HUD and
 * sends the selected option's id. On success the balance is refreshed and a toast appears after
 * the HUD closes. Tapping the account row opens BindActivity, and a RESULT_OK from it reloads the
 * account info.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.bean.AliPayInfo;
import com.calvira.salam.bean.CashProportion;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.model.mine.CashLogic;
import com.calvira.salam.presenter.mine.impl.CashPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.CashContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.mine.adapter.CashProportionAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class CashActivity extends ModelActivity<CashLogic, CashPresenterImp> implements CashContract.View {

    ItemLayout bindAlipay;
    TextView tvBalanceDiamonds;
    RecyclerView recyclerProportion;
    AppCompatButton putForward;
    /**
     * Created in initData, not by the view binding.
     */
    SVProgressHUD progressHud;
    CashProportionAdapter proportionAdapter;
    private boolean hasAccount = false;
    /**
     * Both stay empty until an option is tapped. selectedMoney gates the button and selectedId is
     * what gets submitted.
     */
    private String selectedMoney = "";
    private String selectedId = "";

    private List<CashProportion> proportions = new ArrayList<>();

    // Enables the withdraw button once an account is bound and an amount is picked
    private void updateWithdrawButton() {

        // Both conditions must hold at the same time. Because account info and a selection come in
        // separately, either one may be the last to arrive.
        if (hasAccount && !selectedMoney.isEmpty()) {
            putForward.setEnabled(true);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressHud = new SVProgressHUD(this);
        // Falls back to 0.00 when the caller passes no balance.
        double diamonds_balance = getIntent().getDoubleExtra("diamonds_balance", 0.00);
        tvBalanceDiamonds.setText(StringFormatter.formatResourceWithLocale(R.string.alert_un_balance_diamond, new Object[]{diamonds_balance}));
        // Colours the text red from character index 4 to the end of the trimmed text. For a
        // 12-character result, that covers indexes 4 through 11.
        SpanUtils.setTextColorRange(tvBalanceDiamonds, 4, tvBalanceDiamonds.getText().toString().trim().length(), R.color.red);

        // Lets the grid stay inside its parent's scrolling instead of scrolling on its own.
        recyclerProportion.setNestedScrollingEnabled(false);
        recyclerProportion.setLayoutManager(new GridLayoutManager(this, 2));
        proportionAdapter = new CashProportionAdapter(this);
        recyclerProportion.setAdapter(proportionAdapter);

        // The two requests are independent, and their callbacks can arrive in either order.
        presenter.getCashList();
        presenter.getAliPayInfo();

    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.tixian_sheshi)
                .showImageRight(R.drawable.salam_help, view -> WebViewActivity.start(CashActivity.this, NetWorkApi.tixian_url, ""))
                .build(CashActivity.this);
    }

    @Override
    public void getAliPay(AliPayInfo aliPayInfo) {
        // An account counts as bound only when both the real name and the account are non-null and
        // non-empty.
        if (aliPayInfo.getRealname() != null && aliPayInfo.getZfb() != null
                && !aliPayInfo.getRealname().isEmpty() && !aliPayInfo.getZfb().isEmpty()) {
            hasAccount = true;
            bindAlipay.setLeftText(aliPayInfo.getZfb());
            bindAlipay.setLeftDrawables(ResourceCompat.getDrawableCompat(this, R.drawable.abse_rettangolo2_49367), null, null, null);
        } else {
            hasAccount = false;
        }
        updateWithdrawButton();
        // Reattached on every info callback, so BindActivity is prefilled with the latest values,
        // which may be null.
        bindAlipay.setOnClickListener(v -> BindActivity.start(CashActivity.this, aliPayInfo.getZfb(), aliPayInfo.getRealname()));
    }

    @Override
    public void getCashList(List<CashProportion> list) {
        this.proportions = list;
        proportionAdapter.setData(proportions);
        proportionAdapter.notifyDataSetChanged();
        // The handler reads the proportions field, so it always works on the list from the latest
        // getCashList call.
        proportionAdapter.setOnItemClickListener((adapter, view, position, item) -> {
            // Single choice: every option is cleared before the tapped position is marked.
            for (CashProportion c : proportions) {
                c.setSelected(false);
            }
            proportions.get(position).setSelected(true);
            selectedMoney = item.getMoney();
            selectedId = item.getId();
            adapter.notifyDataSetChanged();
            updateWithdrawButton();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the account info. BindActivity sets it only after a successful
        // bind.
        if (resultCode == RESULT_OK) {
            presenter.getAliPayInfo();
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.put_forward) {
            progressHud.showWithStatus(getString(R.string.on_cash));
            // Sends the id stored by the last grid tap. The button is enabled only after such a
            // tap.
            presenter.putForward(selectedId);
        }
    }

    @Override
    public void putForward(String s) {
        // Reloads the balance after a successful withdrawal. The answer comes back through
        // refreshDiamonds.
        presenter.refreshDiamond();
        if (null != progressHud && progressHud.isShowing()) {
            // The toast is deferred to the HUD's dismiss listener so it appears after the HUD
            // closes. When no HUD is showing, it is shown at once.
            progressHud.setOnDismissListener(dialog -> ToastUtils.show(CashActivity.this, R.string.tixian_chengong));
            progressHud.dismiss();
        } else {
            ToastUtils.show(CashActivity.this, R.string.tixian_chengong);
        }

    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String s) {
        if (null != progressHud && progressHud.isShowing()) {
            progressHud.setOnDismissListener(dialog -> ToastUtils.show(CashActivity.this, s));
            progressHud.dismiss();
        } else {
            ToastUtils.show(CashActivity.this, s);
        }
    }

    @Override
    public void refreshDiamonds(double diamonds) {
        // Uses the same format and red range as initData, so the balance looks the same after a
        // refresh.
        tvBalanceDiamonds.setText(StringFormatter.formatResourceWithLocale(R.string.alert_un_balance_diamond, new Object[]{diamonds}));
        SpanUtils.setTextColorRange(tvBalanceDiamonds, 4, tvBalanceDiamonds.getText().toString().trim().length(), R.color.red);
    }
}
