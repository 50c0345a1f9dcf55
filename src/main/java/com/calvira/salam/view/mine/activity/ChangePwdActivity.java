/*
 * First step of changing the login password. It shows the mobile number stored in shared
 * preferences and lets the user request a verification code, which disables the button for a
 * 60-second countdown and calls presenter.getCode. Typing into the code field enables the next
 * button. That button passes the trimmed code to ChangePwdSecondActivity and finishes this screen.
 * Errors from the presenter are shown as toasts. onDestroy cancels the timer and detaches the
 * watcher.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.model.mine.ChangePwdLogic;
import com.calvira.salam.presenter.mine.impl.ChangePwdPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.ChangePwdContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class ChangePwdActivity extends ModelActivity<ChangePwdLogic, ChangePwdPresenterImp> implements ChangePwdContract.View {

    CountDownTimer countDownTimer;
    AppCompatTextView tvMobile;
    AppCompatEditText codeEdit;
    AppCompatButton getCode;
    AppCompatButton nextStep;
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any character enables the button, including spaces. A code of only spaces is still
            // passed on as empty, because goToNextStep trims it.
            nextStep.setEnabled(charSequence.length() > 0 ? true : false);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void goToNextStep() {
        ChangePwdSecondActivity.start(this, codeEdit.getText().toString().trim());
        // Finishing here means pressing back on the next screen does not return to this step.
        finish();
    }


    private void startCodeCountdown() {
        getCode.setEnabled(false);
        getCode.setTextColor(ResourceCompat.getColorCompat(this, R.color.color_999999));
        // Counts down 60000 ms in 1000 ms steps. Each tick shows the whole seconds left, so 59999
        // ms shows 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against the button field having been set to null while the timer was
                // still running.
                if (null == getCode) {
                    return;
                }
                getCode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (null == getCode) {
                    return;
                }
                getCode.setEnabled(true);
                getCode.setText(R.string.text_getcode_again);
                getCode.setTextColor(ResourceCompat.getColorCompat(ChangePwdActivity.this, R.color.colorPrimary));
            }

        }.start();
        // The code is requested after the button is already disabled, so the button stays disabled
        // until the countdown ends, whatever the request returns.
        presenter.getCode();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showMobileAndWatchCode();
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.text_change_login_pwd)
                .build(ChangePwdActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }


    @Override
    public void changePwd() {
    }

    @Override
    public void getCode() {
        ToastUtils.show(this, R.string.toast_get_code);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                startCodeCountdown();
                break;
            case R.id.next_step:
                goToNextStep();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This cleanup runs before super.onDestroy. Cancelling the timer stops its callbacks, and
        // removing the watcher stops it from touching nextStep.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (codeEdit != null) {
            codeEdit.removeTextChangedListener(codeWatcher);
        }
        codeWatcher = null;
        super.onDestroy();
    }

    // Shows the stored mobile number and watches the code input
    private void showMobileAndWatchCode() {
        // Shows an empty string when no mobile number is stored.
        String mobile = SharedPrefUtils.getString("mobile", "");
        if (mobile != null) {
            tvMobile.setText(mobile);
        }
        // The watcher is added after the mobile number is shown, and onDestroy removes it again.
        codeEdit.addTextChangedListener(codeWatcher);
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
