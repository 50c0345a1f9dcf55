/*
 * Popup where the user converts diamonds by entering an amount. setBalance shows the dialog, caps
 * the input and requests both the user's balances and the conversion rate. getGold and getBate may
 * arrive in either order, and whichever comes second enables the amount field. Each keystroke
 * previews the converted amount, the submit button needs a positive multiple of 10, and
 * onViewClicked checks the amount against the balance before sending it to the presenter. The
 * result returns through balanceChange or showErrorWithStatus, which wait for the progress HUD to
 * close before showing a toast.
 */
package com.calvira.salam.view.mine.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DecimalRangeFilter;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.BalanceChangeLogic;
import com.calvira.salam.presenter.mine.impl.BalanceChangePresenterImp;
import com.calvira.salam.presenter.mine.interfaces.BalanceChangeContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import com.calvira.salam.common.utils.ToastUtils;

/**
 * 兑换对话框：输入钻石数量进行兑换
 */
public class ExchangeDialog extends MvpPopup<BalanceChangeLogic, BalanceChangePresenterImp> implements BalanceChangeContract.View {
    AppCompatEditText exchangeNum;
    TextView tvBalanceGold;
    TextView tvExchangeNum;
    TextView tvBalanceDiamonds;
    Button exchange;
    /**
     * Balance used for the input cap and the submit check; first set by setBalance, then replaced
     * by the fetched value in getGold.
     */
    private double diamondBalance;
    SVProgressHUD progressHud;
    private OnExchangeListener exchangeListener;
    /**
     * Set by getGold and getBate respectively, so the field is enabled whichever answer arrives
     * last.
     */
    private boolean goldLoaded = false;
    private boolean rateLoaded = false;

    public ExchangeDialog(Context context, OnExchangeListener exchangeListener) {
        super(context);
        this.exchangeListener = exchangeListener;
    }

    /**
     * 显示对话框并设置当前钻石余额
     *
     * @param balance 钻石余额
     */
    public void setBalance(double balance) {
        diamondBalance = balance;
        super.show();

        // 输入范围
        if ((int) diamondBalance > 10000) {
            exchangeNum.setFilters(new InputFilter[]{new DecimalRangeFilter("0", "10000")});
        } else {
            exchangeNum.setFilters(new InputFilter[]{new DecimalRangeFilter("0", String.valueOf((int) diamondBalance))});
        }

        presenter.getGold(UserUtils.getUserId());
        presenter.getBate();
    }

    @Override
    public void balanceChange(String jsonData) {
        // The listener is notified first, before the HUD and the dialog are closed.
        if (exchangeListener != null) {
            exchangeListener.onExchanged();
        }
        // While the submitting HUD is up, the success toast and dismiss wait for its dismiss
        // callback, so they follow it instead of overlapping it.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.setOnDismissListener(dialog1 -> {
                ToastUtils.show(context, R.string.str_operate_success);
                dismiss();
            });
            progressHud.dismiss();
        } else {
            ToastUtils.show(context, R.string.str_operate_success);
            dismiss();
        }
    }

    /**
     * 获取到兑换金币的汇率数据
     *
     * @param bate 汇率数据
     */
    @Override
    public void getBate(Bate bate) {
        rateLoaded = true;
        if (goldLoaded) {
            exchangeNum.setEnabled(true);
        }
        //兑换金币汇率
        // 钻石和金币的比例
        exchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Preview is rate times entered amount. Example: a rate of 10 and an entry of
                    // 30 shows 300.0, because the string comes from a double product.
                    String num = "" + bate.getRealToBalance() * Double.valueOf(exchangeNum.getText().toString().trim());
                    tvExchangeNum.setText(num);
                    // Submit is enabled only for positive multiples of 10, so 30 enables it and 25
                    // or 0 disables it; alpha 76 of 255 gives the disabled look.
                    if (Double.valueOf(exchangeNum.getText().toString()) > 0 && Double.valueOf(exchangeNum.getText().toString()) % 10 == 0) {
                        exchange.setEnabled(true);
                        exchange.getBackground().setAlpha(255);
                    } else {
                        exchange.setEnabled(false);
                        exchange.getBackground().setAlpha(76);
                    }
                } else {
                    // An empty field resets the preview to 0 and disables submit.
                    tvExchangeNum.setText("0");
                    exchange.setEnabled(false);
                    exchange.getBackground().setAlpha(76);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获取金币和钻石余额
     *
     * @param user 用户信息
     */
    @Override
    public void getGold(User user) {
        // The fetched credit2 replaces the balance passed to setBalance, and the input cap is
        // recomputed from it the same way.
        diamondBalance = user.getCredit2();
        if ((int) diamondBalance > 10000) {
            exchangeNum.setFilters(new InputFilter[]{new DecimalRangeFilter("0", "10000")});
        } else {
            exchangeNum.setFilters(new InputFilter[]{new DecimalRangeFilter("0", String.valueOf((int) diamondBalance))});
        }

        // The gold line is colored from index 4 to the end of its trimmed text.
        tvBalanceGold.setText(String.format(UserUtils.getCurrentLocale(), context.getString(R.string.str_balance_tip), user.getCredit1()));
        int goldLength = tvBalanceGold.getText().toString().trim().length();
        SpanUtils.setTextColorRange(tvBalanceGold, 4, goldLength, R.color.selectcard);

        // The diamonds line is the label followed by credit2. The colored range covers as many
        // trailing characters as the balance's string form has. Example: a balance of 120.0 colors
        // the last 5 characters.
        tvBalanceDiamonds.setText(String.format("%s%s", context.getString(R.string.str_my_diamond), user.getCredit2()));
        int diamondsLength = tvBalanceDiamonds.getText().toString().trim().length();
        SpanUtils.setTextColorRange(tvBalanceDiamonds,
                diamondsLength - String.valueOf(diamondBalance).length(),
                diamondsLength, R.color.selectcard);

        goldLoaded = true;
        if (rateLoaded) {
            exchangeNum.setEnabled(true);
        }
    }

    /**
     * 返回与 presenter 绑定的视图
     *
     * @return 当前对话框
     */
    @Override
    protected BaseView getBaseView() {
        return this;
    }

    /**
     * 按钮点击事件
     *
     * @param view 被点击的视图
     */
    public void onViewClicked(View view) {
        // Any id other than close is treated as the exchange button.
        if (view.getId() == R.id.close) {
            dismiss();
        } else {
            String num = exchangeNum.getText().toString().trim();

            // 1.是否输入了值
            if (num.length() == 0) {
                ToastUtils.show(context, R.string.str_exchange_gold_disable);
                return;
            }

            // 2. 是否超过当前钻石数量
            if (diamondBalance < Double.parseDouble(num)) {
                ToastUtils.show(context, R.string.str_exchange_dialog_tip);
                return;
            }

            // 兑换
            presenter.balanceChange(num);
            // 提示操作中
            progressHud.showWithStatus(context.getString(R.string.str_submitting));
        }
    }

    /**
     * 初始化界面对象以及显示内容；
     */
    @Override
    protected void initViews() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_exchange, contentContainer);
        // Binding fills the view fields and sends taps on close and exchange to onViewClicked.
        ButterKnife.bind(this, contentView);
        ImageLoader2.init(context);

        // HUD shown while a request is submitting; balanceChange and showErrorWithStatus close it.
        progressHud = new SVProgressHUD(this.context);
    }

    /**
     * 初始化弹框布局
     */
    @Override
    protected void initParams() {
        // Cancelable and outside-touch dismissal are both off, so within this class the dialog
        // closes only through the close button or after a successful exchange.
        config.dialogMode = true;
        config.backgroundColor = ResourceCompat.getColorCompat(context, R.color.colorPopupBackground);
        config.gravity = Gravity.CENTER;
        config.matchParentHeight = false;
        config.cancelable = false;
        config.outsideTouchDismiss = false;
        //震动效果
        config.enterAnim = R.anim.anim_shake_quick;
        config.exitAnim = R.anim.anim_shake_quick_reverse;

    }

    /**
     * 初始化点击事件；
     */
    @Override
    protected void initListeners() {

    }

    @Override
    public void showErrorWithStatus(String status) {
        // As in balanceChange, the error toast waits until the HUD has closed, but the dialog
        // stays open so the user can try again.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.setOnDismissListener(dialog -> ToastUtils.show(context, status));
            progressHud.dismiss();
        } else {
            ToastUtils.show(context, status);
        }
    }

    /**
     * Callback to the dialog's owner, fired after a successful exchange.
     */
    public interface OnExchangeListener {
        void onExchanged();
    }
}
