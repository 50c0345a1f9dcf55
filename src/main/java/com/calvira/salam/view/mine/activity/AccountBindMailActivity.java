/*
 * Links an email to the account. The user requests a code, which starts a 60-second button
 * countdown and calls presenter.sendEmailCode, then submits the email, code and password to
 * presenter.bindEmail. When the intent sets is_bind_with_pwd, the password field is hidden and its
 * check is skipped. On success the activity returns RESULT_OK with the email under account_mail.
 * On error it closes the HUD and shows the message.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.EmailBindLogic;
import com.calvira.salam.presenter.mine.impl.EmailBindPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.EmailBindContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

public class AccountBindMailActivity extends ModelActivity<EmailBindLogic, EmailBindPresenterImp> implements EmailBindContract.View {
    AppCompatEditText email;
    AppCompatEditText password;
    AppCompatButton bindSubmit;
    AppCompatButton getCode;
    AppCompatEditText codeEdit;
    CountDownTimer countDownTimer;
    SVProgressHUD progressHud;
    /**
     * Read once in initData from the starting intent.
     */
    private boolean isBindWithPwd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_mail;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.account_mail)
                .build(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressHud = new SVProgressHUD(this);
        isBindWithPwd = getIntent().getBooleanExtra("is_bind_with_pwd", false);
        if (isBindWithPwd) {
            password.setVisibility(View.GONE);
        }
        // The checks run in a fixed order and stop at the first failure. An empty email returns
        // silently, then come the email format and a non-empty code. When a password is required,
        // it must be 6 to 20 ASCII letters or digits, so "abc12", with five, is refused.
        bindSubmit.setOnClickListener(v1 -> {
            String emailStr = email.getEditableText().toString().trim();
            String pwd = password.getEditableText().toString().trim();
            String codeString = codeEdit.getEditableText().toString().trim();

            if (emailStr.isEmpty())
                return;
            if (!UserUtils.isValidEmail(emailStr)) {
                ToastUtils.show(this,R.string.email_format_error);
                return;
            }
            if (TextUtils.isEmpty(codeString)) {
                ToastUtils.show(this,R.string.verify_code_error);
                return;
            }
            if (!isBindWithPwd) {
                if (pwd.isEmpty() || !pwd.matches("[a-zA-Z0-9]{6,20}")) {
                    ToastUtils.show(this,R.string.pwd_format_error);
                    return;
                }
            }

            progressHud.showWithStatus(getString(R.string.bind_please_wait));
            // The password is sent as UserUtils.buildSignedKey(pwd), not as typed.
            presenter.bindEmail(emailStr, codeString, UserUtils.buildSignedKey(pwd));

        });
    }

    @Override
    protected void initView() {
        getCode.setOnClickListener(v -> requestMailCode());
    }

    private void requestMailCode() {
        String s = email.getEditableText().toString().trim();
        if (!UserUtils.isValidEmail(s)) {
            ToastUtils.show(this,R.string.email_format_error);
            return;
        }
        // The button is locked before the request, and the countdown starts whether or not the
        // send succeeds. Only onFinish unlocks it.
        getCode.setEnabled(false);
        getCode.setTextColor(ResourceCompat.getColorCompat(this,R.color.codeNoClick));
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding's unbind nulls getCode. This check keeps a late tick from touching
                // it.
                if (getCode == null) return;
                // Shows the whole seconds left by integer division, so 59990 ms gives 59.
                getCode.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (getCode == null) return;
                getCode.setEnabled(true);
                getCode.setText(R.string.code_send_get_code);
                getCode.setTextColor(ResourceCompat.getColorCompat(AccountBindMailActivity.this,R.color.common_blue));
            }
        };
        countDownTimer.start();
        presenter.sendEmailCode(s);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from reaching a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void requestSuccess() {
        if (progressHud != null)
            progressHud.dismissImmediately();
        ToastUtils.show(this,R.string.mail_bind_success);
        Intent intent = new Intent();
        // account_mail is the extra that AccountBindActivity reads back for request code 4098.
        intent.putExtra("account_mail", email.getEditableText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (progressHud != null && progressHud.isShowing())
            progressHud.dismissImmediately();
        ToastUtils.show(this,msg);
        
    }
}
