/*
 * Resets the password of an email account from three inputs: email, verification code and new
 * password. The get-code button checks the email format, starts a 60-second countdown on itself
 * and asks the presenter to email a code. Submit validates the inputs in order and sends the
 * signed password through forgetEmailPwd. On success the email is returned to the caller as
 * "account_mail" and the screen closes; on error the HUD is dismissed and a toast is shown.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.EmailBindLogic;
import com.calvira.salam.presenter.mine.impl.EmailBindPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.EmailBindContract;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseActivity;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

public class MailLoginForgetActivity extends BaseActivity<EmailBindLogic, EmailBindPresenterImp> implements EmailBindContract.View {

    AppCompatEditText email;
    AppCompatEditText password;
    AppCompatButton bindSubmit;
    AppCompatEditText codeEdit;
    AppCompatButton getCode;

    /**
     * Created in initData and shown on submit; dismissed in requestSuccess or showErrorWithStatus.
     */
    SVProgressHUD progressHud;
    /**
     * Cancelled in onDestroy so that it never ticks after the screen is gone.
     */
    CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return 2131492952;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressHud = new SVProgressHUD(this);
        bindSubmit.setText(2131755536);
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(2131755542)
                .build(this);
    }

    @Override
    protected void initView() {
        bindSubmit.setOnClickListener(v -> {
            final String mail = email.getEditableText().toString().trim();
            String mailPassword = password.getEditableText().toString().trim();
            String mailAuth = codeEdit.getEditableText().toString().trim();

            // An empty email returns silently, with no toast, unlike the checks that follow.
            if (mail.isEmpty()) {
                return;
            }
            if (!UserUtils.isValidEmail(mail)) {
                ToastUtils.show(MailLoginForgetActivity.this, 2131755043);
                return;
            }
            // Checks run in a fixed order: email format, then code, then password. Only the first
            // failure is toasted.
            if (TextUtils.isEmpty(mailAuth)) {
                ToastUtils.show(this, 2131755320);
                return;
            }
            // The password must be 6 to 20 ASCII letters or digits. For example, "abc12" fails at
            // five characters, and "abc123" passes.
            if (mailPassword.isEmpty() || !mailPassword.matches("[a-zA-Z0-9]{6,20}")) {
                ToastUtils.show(MailLoginForgetActivity.this, 2131755865);
                return;
            }
            progressHud.showWithStatus(getString(2131756306));
            // The raw password is not sent; only the result of buildSignedKey is passed on.
            presenter.forgetEmailPwd(mail, mailAuth, UserUtils.buildSignedKey(mailPassword));

        });
        getCode.setOnClickListener(v -> requestMailCode());
    }


    @Override
    public void requestSuccess() {
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        Intent intent = new Intent();
        // The email is read again from the field at success time and handed back to the caller.
        intent.putExtra("account_mail", email.getEditableText().toString().trim());
        setResult(RESULT_OK, intent);
        ToastUtils.show(this, 2131755405);
        finish();
    }

    private void requestMailCode() {

        final String mail = email.getEditableText().toString().trim();
        if (!UserUtils.isValidEmail(mail)) {
            ToastUtils.show(MailLoginForgetActivity.this, 2131755043);
            return;
        }
        //按钮倒计时开始
        getCode.setEnabled(false);
        // The button is disabled before the timer starts, so repeated taps cannot start a second
        // countdown.
        getCode.setTextColor(ResourceCompat.getColorCompat(this, 2131100029));
        // Counts 60000 ms in 1000 ms ticks and shows the whole seconds left. For example, 59999 ms
        // displays "59".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // These null checks keep ticks that arrive after the views are unbound from
                // touching the button.
                if (getCode == null) {
                    return;
                }
                getCode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (getCode == null) {
                    return;
                }
                // When the countdown ends, the button is enabled again, with its text and colour
                // restored.
                getCode.setEnabled(true);
                getCode.setText(2131755945);
                getCode.setTextColor(ResourceCompat.getColorCompat(MailLoginForgetActivity.this, 2131100032));
            }
        }.start();
        // 发送验证码的逻辑
        presenter.sendEmailCode(mail);
    }


    @Override
    public void showErrorWithStatus(String msg) {
        // The HUD is dismissed only if it is showing, because errors can also arrive from the code
        // request, which never shows it.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismissImmediately();
        }
        ToastUtils.show(this, msg);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy, and the field is cleared so it cannot be
        // cancelled twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
