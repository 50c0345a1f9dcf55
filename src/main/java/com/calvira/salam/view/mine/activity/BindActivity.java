/*
 * A form that binds a payout account and real name to the user, prefilled from the extras that
 * start() passes in. Tapping the code button disables it, runs a 60-second countdown on its label
 * and asks the presenter to send a verification code. Tapping submit checks the fields in order
 * and then calls presenter.bind. When the presenter reports success through bind(), the screen
 * sets RESULT_OK and finishes, so the caller can reload the account info. Clicks reach onClick
 * through BindActivity_ViewBinding, and the presenter's errors are shown as toasts.
 */
package com.calvira.salam.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.model.mine.AliPayBindLogic;
import com.calvira.salam.presenter.mine.impl.AliPayBindPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.AliPayBindContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class BindActivity extends ModelActivity<AliPayBindLogic, AliPayBindPresenterImp> implements AliPayBindContract.View {
    /**
     * The account is typed twice, in bindAlipay1 and bindAlipay2, and submitBind requires both to
     * match.
     */
    EditText bindAlipay1;
    EditText bindAlipay2;
    Button bindSubmit;
    Button bindGetCode;
    EditText bindCode;
    EditText realNameEdit;
    CountDownTimer countDownTimer;
    private String alipayAccount, realName;

    private void submitBind() {
        String realName = realNameEdit.getText().toString().trim();
        String alipay1 = bindAlipay1.getText().toString().trim();
        String alipay2 = bindAlipay2.getText().toString().trim();
        String code = bindCode.getText().toString().trim();

        if (realName.isEmpty()) {
            ToastUtils.show(this, getString(R.string.hint_se_input_name));
            return;
        }

        // Checked before the length test, so the length rule in effect applies to both entries.
        if (!alipay1.equals(alipay2)) {
            ToastUtils.show(this, R.string.hint_bind_account);
            return;
        }
        // Accepts 6 to 20 characters after trimming. For example, 5 characters are rejected and 20
        // are accepted.
        if (alipay1.length() < 6 || alipay1.length() > 20) {
            ToastUtils.show(this, R.string.hint_bind_account1);
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.show(this, R.string.input_code);
            return;
        }
        // Sends the trimmed name, account and code. The code is not checked against the request
        // made in startCodeCountdown.
        presenter.bind(realName, alipay1, code);
    }


    public static void start(Activity activity, String alipay, String realName) {
        Intent intent = new Intent(activity, BindActivity.class);
        intent.putExtra("alipay", alipay);
        intent.putExtra("real_name", realName);
        // Started for a result with this request code. CashActivity's onActivityResult checks only
        // the result code.
        activity.startActivityForResult(intent, 0x1234);
    }

    @Override
    protected void initView() {

    }

    public void startCodeCountdown() {
        bindGetCode.setEnabled(false);
        bindGetCode.setTextColor(ResourceCompat.getColorCompat(this, R.color.color_999999));
        // Counts down 60000 ms in 1000 ms steps. Each tick shows the whole seconds left, so 59999
        // ms shows 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against the button field having been set to null while the timer was
                // still running.
                if (null == bindGetCode) {
                    return;
                }
                bindGetCode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (null == bindGetCode) {
                    return;
                }
                bindGetCode.setEnabled(true);
                bindGetCode.setText(getResources().getString(R.string.text_getcode_again));
                bindGetCode.setTextColor(ResourceCompat.getColorCompat(BindActivity.this, R.color.colorPrimary));
            }

        }.start();
        // The code is requested after the button is already disabled, so the button stays disabled
        // until the countdown ends, whatever the request returns.
        presenter.getCode();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        alipayAccount = getIntent().getStringExtra("alipay");
        realName = getIntent().getStringExtra("real_name");
        bindAlipay1.setText(alipayAccount);
        bindAlipay2.setText(alipayAccount);
        // Both account entries start with the same value, so an unchanged prefill passes the match
        // check.
        realNameEdit.setText(realName);
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.label_bind)
                .build(BindActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }


    @Override
    public void bind() {
        ToastUtils.show(this, R.string.bind_success);
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getCode() {
        ToastUtils.show(this, R.string.toast_get_code);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_get_code:
                startCodeCountdown();
                break;
            case R.id.bind_submit:
                submitBind();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that no tick or finish callback runs after the screen is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String s) {
        ToastUtils.show(this, s);
    }
}
