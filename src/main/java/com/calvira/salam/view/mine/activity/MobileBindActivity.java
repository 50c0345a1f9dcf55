/*
 * Binds a phone number: the user enters a number, requests an SMS code, types the code and, unless
 * bindWithPwd is set, a password, then submits. Two input watchers keep submit enabled only while
 * both the number and code fields hold text. getCode starts a 60-second countdown on its button
 * and asks the presenter for a code. bind validates the input and sends it to the presenter behind
 * a progress HUD. Replies come back through getCodeWithMobile, bindMobile or showErrorWithStatus,
 * and the country picker's result changes the area code that is sent.
 */
package com.calvira.salam.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.model.mine.MobileBindLogic;
import com.calvira.salam.presenter.mine.impl.MobileBindPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.MobileBindContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

public class MobileBindActivity extends ModelActivity<MobileBindLogic, MobileBindPresenterImp>
        implements MobileBindContract.View {
    AppCompatEditText mobileEdit;
    AppCompatEditText codeEdit;
    AppCompatButton getCode;
    AppCompatButton bindSubmit;
    ItemLayout choseArea;
    TextView areaCode;
    AppCompatEditText password;
    CountDownTimer countDownTimer;
    SVProgressHUD progressHud;
    /**
     * Set by the two watchers; submit is enabled only when both flags are true.
     */
    private boolean mobileFilled = false;
    private boolean codeFilled = false;
    /**
     * Read once from the "is_bind_with_pwd" extra. When it is true, the password field is hidden
     * and no password is checked or sent.
     */
    private boolean bindWithPwd = false;

    /**
     * The country whose area code is sent with the number; it is replaced by the picker's result.
     */
    private CountryBean selectedCountry = ConfigLists.getDefaultCountry();

    @Override
    protected int getLayoutId() {
        return 2131492956;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressHud = new SVProgressHUD(this);

        bindWithPwd = getIntent().getBooleanExtra("is_bind_with_pwd", false);
        addInputWatchers();

        showSelectedCountry();
    }

    /**
     * 显示所选国家和区号
     */
    private void showSelectedCountry() {
        // Skips the update when no country is held. Example: name "X" with area code 86 shows "X
        // +86", with two spaces.
        if (selectedCountry != null) {
            choseArea.setContent(selectedCountry.getName());
            areaCode.setText(selectedCountry.getName() + "  +" + selectedCountry.getArea_code());
        }
    }


    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
        // Closes the HUD opened by bind, so the screen is usable again after a failed request.
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder().
                setTitle(2131755098).build(this);
    }

    @Override
    public void getCodeWithMobile() {
        ToastUtils.showToast(this, 2131755318);
    }

    @Override
    public void bindMobile(String mobile) {
        if (progressHud != null) {
            progressHud.dismiss();
        }

        ToastUtils.showToast(this, 2131755102);
        // The caller started this screen with request code 4097.
        setResult(Activity.RESULT_OK);
        //绑定成功后把手机号保存起来
        SharedPrefUtils.put("mobile", mobile);
        // Finishing after setResult delivers RESULT_OK to the caller's onActivityResult.
        finish();
    }


    /**
     * 监听绑定按钮是否可点击
     */
    private void addInputWatchers() {
        // With bindWithPwd the password field is hidden, and bind then skips its password checks
        // and sends an empty string.
        if (bindWithPwd) {
            password.setVisibility(View.GONE);
        }
        // The mobile watcher is kept in a field so onDestroy can remove it.
        mobileEdit.addTextChangedListener(mobileWatcher);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeFilled = s.length() > 0;
                // Example: with a number typed, clearing the code back to empty sets codeFilled
                // false and disables submit.
                bindSubmit.setEnabled(mobileFilled && codeFilled);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296844: // 获取验证码
                getCode();
                break;
            case 2131296429: // 绑定手机号
                bind();
                break;
            // The country row and the area-code text both open the picker; request code 4353 is
            // matched in onActivityResult.
            case 2131296581:
            case 2131296372:
                //区号选择
                Intent intent = new Intent(this, CountrySelectActivity.class);
                intent.putExtra("area", true);
                startActivityForResult(intent, 4353);
                break;
        }
    }

    /**
     * 绑定手机号
     */
    private void bind() {
        String mobile = mobileEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // The password is not trimmed, so a space in it makes it fail the pattern below.
        String pwd = password.getText().toString();
        if (mobile.isEmpty()) {
            ToastUtils.showToast(this, 2131755697);
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showToast(this, 2131755320);
            return;
        }

        if (!bindWithPwd && pwd.isEmpty()) {
            ToastUtils.showToast(this, 2131755626);
            return;
        }

        // Needs 6 to 20 letters or digits: "abc123" passes, "abc12" is too short, and "abc-123"
        // has a disallowed character.
        if (!bindWithPwd && !pwd.matches("[a-zA-Z0-9]{6,20}")) {
            ToastUtils.showToast(this, 2131755865);
            return;
        }

        // The password is sent only through UserUtils.buildSignedKey, never as typed. The HUD
        // shown next is closed by bindMobile or showErrorWithStatus.
        presenter.bindMobile(mobile, code, selectedCountry.getArea_code(), bindWithPwd ? "" : UserUtils.buildSignedKey(pwd));// 绑定手机号
        progressHud.showWithStatus(getString(2131755618));
    }

    /**
     * 获取修改验证码
     */
    private void getCode() {
        String mobile = mobileEdit.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtils.showToast(this, 2131755697);
            return;
        }

        // The button stays disabled through the countdown, so no second code can be requested
        // until onFinish re-enables it.
        getCode.setEnabled(false);
        getCode.setTextColor(ResourceCompat.getColorCompat(this, 2131100029));

        //倒计时
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding's unbind nulls getCode, so a tick that arrives afterwards must not
                // touch it.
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
                getCode.setTextColor(ResourceCompat.getColorCompat(MobileBindActivity.this, 2131100032));
            }
        }.start();

        // The countdown starts before the request, so it keeps running even if the presenter
        // reports an error.
        presenter.getCodeWithMobile(mobile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 4353:
                    // The do-while(false) lets break leave early; a missing extra or a failed cast
                    // leaves the current country unchanged.
                    do {
                        try {
                            CountryBean selectedCountry = (CountryBean) data.getSerializableExtra("country");
                            if (null == selectedCountry) {
                                break;
                            } else {
                                this.selectedCountry = selectedCountry;
                                showSelectedCountry();
                            }

                        } catch (Exception e) {
                            break;
                        }
                    } while (false);
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mobileEdit != null) {
            mobileEdit.removeTextChangedListener(mobileWatcher);
        }
        mobileWatcher = null;
        super.onDestroy();
    }

    TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mobileFilled = s.length() > 0;
            bindSubmit.setEnabled(mobileFilled && codeFilled);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Request code 4097 lets the caller recognise the RESULT_OK that bindMobile sets.
     */
    public static void start(Activity activity, boolean bindWithPwd) {
        Intent intent = new Intent(activity, MobileBindActivity.class);
        intent.putExtra("is_bind_with_pwd", bindWithPwd);
        activity.startActivityForResult(intent, 4097);
    }
}
