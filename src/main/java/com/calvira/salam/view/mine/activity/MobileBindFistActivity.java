/*
 * Checks the number passed in the "mobile" extra before a new one is bound. The number is shown in
 * a locked field, and the user requests an SMS code and submits it together with that number. The
 * presenter replies through getCode, testMobile or showErrorWithStatus. On testMobile the screen
 * opens MobileBindActivity with bindWithPwd true and closes itself, so the next screen neither
 * shows nor sends a password.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.model.mine.MobileBindFirstLogic;
import com.calvira.salam.presenter.mine.impl.MobileBindFirstPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.MobileBindFirstContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class MobileBindFistActivity extends ModelActivity<MobileBindFirstLogic, MobileBindFirstPresenterImp>
        implements MobileBindFirstContract.View {
    AppCompatEditText mobileEdit;
    AppCompatEditText codeEdit;
    AppCompatButton getCode;
    AppCompatButton bindSubmit;

    CountDownTimer countDownTimer;

    /**
     * It records whether the code field has text, and on its own decides whether submit is
     * enabled.
     */
    private boolean mobileFilled = false;

    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mobileFilled = s.length() > 0;
            bindSubmit.setEnabled(mobileFilled);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected int getLayoutId() {
        return 2131492957;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String mobile = getIntent().getStringExtra("mobile");

        // Disabled so the number sent by bind is always the one passed to start.
        mobileEdit.setEnabled(false);
        mobileEdit.setText(mobile);
        bindSubmit.setText(2131755104);

        watchCodeInput();
    }

    /**
     * 监听绑定按钮是否可点击
     */
    private void watchCodeInput() {
        // Only the code field is watched, because the number cannot be edited.
        codeEdit.addTextChangedListener(codeWatcher);
    }


    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder().
                setTitle(2131755104).build(this);
    }

    @Override
    public void getCode() {
        // Shows only a toast, since requestSmsCode already started the countdown before the
        // request.
        ToastUtils.showToast(this, 2131755318);
    }

    @Override
    public void testMobile() {
        // Finishing here removes this screen from the back stack, so pressing back on the next
        // screen skips this check.
        MobileBindActivity.start(this, true);
        finish();
    }


    /**
     * 获取验证码
     */
    private void requestSmsCode() {
        String mobile = mobileEdit.getEditableText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtils.showToast(this, 2131755697);
            return;
        }
        // Same countdown as in MobileBindActivity: the button stays off until onFinish, and 30500
        // ms left shows "30".
        getCode.setEnabled(false);
        getCode.setTextColor(ResourceCompat.getColorCompat(this, 2131100029));

        //倒计时
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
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
                getCode.setEnabled(true);
                getCode.setText(2131755945);
                getCode.setTextColor(ResourceCompat.getColorCompat(MobileBindFistActivity.this, 2131100032));
            }
        }.start();
        // No number is passed here; the field's text is only checked for emptiness above.
        presenter.getCode();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296844: // 获取验证码
                requestSmsCode();
                break;
            case 2131296429: // 验证手机号
                bind();
                break;
        }
    }

    /**
     * Uses startActivity rather than startActivityForResult, so this screen reports no result back
     * to its caller.
     */
    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, MobileBindFistActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    /**
     * 验证手机号
     */
    private void bind() {
        String mobile = mobileEdit.getEditableText().toString().trim();
        String code = codeEdit.getEditableText().toString().trim();
        // The field cannot be edited, so this check catches only an empty or absent "mobile"
        // extra.
        if (mobile.isEmpty()) {
            ToastUtils.showToast(this, 2131755697);
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showToast(this, 2131755320);
            return;
        }
        presenter.testMobile(code, mobile);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps ticks off a destroyed screen, and the code watcher is removed as well.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (codeEdit != null) {
            codeEdit.removeTextChangedListener(codeWatcher);
        }
        codeWatcher = null;
        super.onDestroy();
    }


}
