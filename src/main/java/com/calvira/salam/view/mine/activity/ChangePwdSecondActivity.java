/*
 * Final step of a code-based password reset. start stores the code in the intent under "code". The
 * submit click, wired by ChangePwdSecondActivity_ViewBinding to onViewClicked, reads that code
 * back together with the two new-password inputs. After local checks, the code and the signed new
 * password go to the presenter's changePwd. On success, changePwd opens the login choice screen,
 * clears the user session and closes this screen; errors appear as a toast.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.ChangePwdLogic;
import com.calvira.salam.presenter.mine.impl.ChangePwdPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.ChangePwdContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.login.activity.ChoseLoginActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

/**
 * 输入新密码页面
 */

public class ChangePwdSecondActivity extends ModelActivity<ChangePwdLogic, ChangePwdPresenterImp> implements ChangePwdContract.View {


    AppCompatEditText editPwd1;
    AppCompatEditText editPwd2;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }
    /**
     * The code must be supplied here; submitNewPassword reads the same "code" key and gets null if
     * the activity was started some other way.
     */
    public static void start(Context context, String code) {
        Intent starter = new Intent(context, ChangePwdSecondActivity.class);
        starter.putExtra("code", code);
        context.startActivity(starter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd_seconed;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {

    }

    public void onViewClicked() {
        submitNewPassword();
    }

    private void submitNewPassword() {
        String code = getIntent().getStringExtra("code");
        final String rpwd = editPwd1.getText().toString().trim();
        final String rpwd2 = editPwd2.getText().toString().trim();
        // One toast covers either field being empty, without saying which one.
        if (rpwd.isEmpty() || rpwd2.isEmpty()) {
            ToastUtils.show(this, 2131755596);
            return;
        }
        // Here the pattern is checked before equality, so a 5-character password gets the pattern
        // warning even when the two fields differ.
        if (!rpwd.matches("[a-zA-Z0-9]{6,20}")) {
            ToastUtils.show(this, R.string.warn_set_password);
            return;
        }
        if (!rpwd.equals(rpwd2)) {
            ToastUtils.show(this, R.string.toast_error_reset_password);
            return;
        }
        // Only the new password is signed; the code is passed on as received.
        String passwork = UserUtils.buildSignedKey(rpwd);
        presenter.changePwd(code,passwork);
    }

    /**
     * Required by the contract but does nothing here, since this screen never requests a code.
     */
    @Override
    public void getCode() {

    }

    @Override
    public void changePwd() {
        ToastUtils.show(this, 2131755122);
        // The login screen is started before the session is cleared and this activity finishes, so
        // the user arrives there signed out.
        startActivity(new Intent(this, ChoseLoginActivity.class));
        UserUtils.clearUserSession();
        finish();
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
