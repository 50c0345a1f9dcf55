/*
 * Screen where a signed-in user changes the password by entering the current one and the new one
 * twice. The submit click checks the inputs locally; each failure shows a toast and stops. If all
 * checks pass, both passwords go through UserUtils.buildSignedKey to the presenter's changePwd.
 * The presenter answers through changeSuccess, which toasts and closes the screen, or
 * showErrorWithStatus, which toasts the message. ChangePwdNewActivity_ViewBinding fills the four
 * view fields, and they must be set before initView runs.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.ChangePwdLogic;
import com.calvira.salam.presenter.mine.impl.ChangePwdPresenterImp2;
import com.calvira.salam.presenter.mine.interfaces.ChangePwdContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 输入原密码页面
 */

public class ChangePwdNewActivity extends ModelActivity<ChangePwdLogic, ChangePwdPresenterImp2> implements ChangePwdContract.View2 {


    /**
     * Current password: it is trimmed and checked for emptiness only, never against the pattern
     * applied to the new password.
     */
    AppCompatEditText password;
    AppCompatEditText passwordNew1;
    AppCompatEditText passwordNew2;
    AppCompatButton submit;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd_new;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        // Checks run in this order: current empty, new empty, repeat empty, mismatch, then
        // pattern. Only the first failure is shown.
        submit.setOnClickListener(v -> {
            String old=password.getText().toString().trim();
            final String rpwd = passwordNew1.getText().toString().trim();
            final String rpwd2 = passwordNew2.getText().toString().trim();
            if (old.isEmpty()) {
                ToastUtils.show(this, R.string.toast_hint_password);
                return;
            }
            if (rpwd.isEmpty()) {
                ToastUtils.show(this, R.string.toast_hint_password2);
                return;
            }
            if (rpwd2.isEmpty()) {
                ToastUtils.show(this, R.string.toast_hint_password2);
                return;
            }
            if (!rpwd.equals(rpwd2)) {
                ToastUtils.show(this, R.string.toast_error_reset_password);
                return;
            }
            // matches requires the whole string to fit, so the new password must be 6 to 20 ASCII
            // letters or digits. "abc123" passes, while "abc12" (5 chars) and "abc 123" (the inner
            // space survives trim) fail.
            if (!rpwd.matches("[a-zA-Z0-9]{6,20}")) {
                ToastUtils.show(this, R.string.warn_set_password);
                return;
            }
            // Both values are signed before sending, so this method never passes plain text to the
            // presenter.
            presenter.changePwd(UserUtils.buildSignedKey(old),UserUtils.buildSignedKey(rpwd));
        });
    }

    @Override
    public void changeSuccess() {
        // The screen closes only on success; on an error the user stays here with the inputs kept.
        ToastUtils.show(this, 2131755405);
        this.finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.title_change_pwd)
                .build(this);
    }
}
