/*
 * Serves two flows chosen by the "type" extra: type 1 registers a new phone account and type 2
 * resets a password, both from a number, a verification code and a new password.
 * startCodeCountdown asks the presenter for a code and locks its button for 60 seconds. submit()
 * validates the form and calls toRegister or toResetPwd. After registration, registerSuccess logs
 * the user in through the presenter, and getUserLoginInfo stores the session and opens
 * MainActivity. The selected country, taken from the configured default or from the picker,
 * supplies the area code throughout.
 */
package com.calvira.salam.view.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvira.salam.common.utils.ToastUtils;

import com.facebook.appevents.AppEventsLogger;
import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.presenter.login.impl.UserLoginPresenterImp;
import com.calvira.salam.presenter.login.interfaces.UserLoginContract;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.activity.CountrySelectActivity;
import com.calvira.salam.view.salamRoom.utils.KeyboardUtils;
import com.kochava.base.Tracker;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseActivity;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import java.io.Serializable;

public class RegisterActivity extends BaseActivity<UserLoginLogic, UserLoginPresenterImp> implements UserLoginContract.View {

    EditText mobile;
    TextView areaCode;
    EditText code;
    Button getCode;
    ItemLayout choseArea;
    Button registerNext;
    EditText registerPassword;
    SVProgressHUD progressHud;
    String mobileNumber;
    String verifyCode;
    String password;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    CountDownTimer countDownTimer;
    /**
     * 1 means registration and 2 means password reset; any other value makes submit() do nothing
     * after validation.
     */
    int type;
    private CountryBean selectedCountry = ConfigLists.getDefaultCountry();

    /**
     * Both login screens use this for their register link, and the phone screen also uses it for
     * forget; the caller is finished right after launching.
     */
    public static void startRegister(Activity activity, int type) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 2);
        activity.finish();
    }

    private void showSelectedCountry() {
        if (selectedCountry != null) {
            choseArea.setContent(selectedCountry.getName());
            areaCode.setText(selectedCountry.getName() + "  +" + selectedCountry.getArea_code());
        }
    }

    private void submit() {
        mobileNumber = mobile.getText().toString().trim();
        verifyCode = code.getText().toString().trim();
        password = registerPassword.getText().toString();
        // The number and code are trimmed but the password is not, so a leading or trailing space
        // makes it fail the pattern below.
        if (!mobileNumber.isEmpty() && !verifyCode.isEmpty() && !password.isEmpty()) {
            // The password must be six to twenty ASCII letters or digits: "abc123" passes, "abc12"
            // is too short, and "abc_123" contains a disallowed character.
            if (password.matches("[a-zA-Z0-9]{6,20}")) {
                if (type == 1) {
                    presenter.toRegister(
                            mobileNumber, UserUtils.buildSignedKey(password), verifyCode,
                            selectedCountry == null ? "" : selectedCountry.getArea_code());
                    progressHud.showWithStatus(getString(R.string.register_success));
                } else if (type == 2) {
                    presenter.toResetPwd(mobileNumber,
                            UserUtils.buildSignedKey(password), verifyCode);
                }
            } else {
                ToastUtils.show(this, R.string.password_not_match);
            }
        } else {
            ToastUtils.show(this, R.string.all_param_cannot_be_empty);
        }
    }

    private void startCodeCountdown() {
        // The number is read before the timer starts; the timer and button state change even when
        // the number is empty or no country is set.
        String mobileNumber = mobile.getText().toString().trim();
        getCode.setEnabled(false);
        getCode.setTextColor(ResourceCompat.getColorCompat(RegisterActivity.this, R.color.gray_text_color));
        // Runs for 60 seconds with a tick each second, and the label shows whole seconds left; for
        // example, 42,700 ms remaining shows "42".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The null check makes a tick that arrives after the button field is cleared do
                // nothing.
                if (getCode != null) {
                    getCode.setText(String.valueOf(l / 1000));

                }

            }

            @Override
            public void onFinish() {
                if (getCode == null) {
                    return;
                }
                getCode.setEnabled(true);
                getCode.setText(getResources().getString(R.string.get_code));
                getCode.setTextColor(ResourceCompat.getColorCompat(RegisterActivity.this, R.color.colorAccent));
            }
        }.start();
        if (selectedCountry != null) {
            presenter.getCode(mobileNumber, selectedCountry.getArea_code());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to 1 when the extra is absent; type 2 also relabels the submit button.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            toolbar.setToolbarTitle(R.string.register_title);
        } else if (type == 2) {
            toolbar.setToolbarTitle(R.string.forget_pwd);
            registerNext.setText(R.string.forget_pwd);
        }
        progressHud = new SVProgressHUD(this);
        showSelectedCountry();

    }

    /**
     * Sends a completed-registration event to three analytics libraries and tags the first two
     * with the method string.
     */
    public void trackRegistration(String method) {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        params.putString("fb_registration_method", method);
        logger.logEvent("fb_mobile_complete_registration", params);

        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Registered_Success", bundle);

        //Triggering the event
        Tracker.sendEvent(new Tracker.Event(8));

    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same picker protocol as the login screen: request 4353 with the country in the
        // "country" extra. A bad extra is ignored and the old country stays.
        if (requestCode == 4353 && resultCode == RESULT_OK && data != null) {
            try {
                Serializable country = data.getSerializableExtra("country");
                if (country != null) {
                    selectedCountry = ((CountryBean) country);
                    showSelectedCountry();
                }
            } catch (Exception ignored) {

            }

        }
    }

    /**
     * Click handler for the four controls; the area row and its label both open the picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                startCodeCountdown();
                break;
            case R.id.register_next:
                submit();
                break;
            case R.id.chose_area:
            case R.id.areaCode:
                Intent intent = new Intent(this, CountrySelectActivity.class);
                intent.putExtra("area", true);
                startActivityForResult(intent, 4353);
                break;
        }
    }

    @Override
    public void loginFailed(int i, String msg, String data) {

    }

    @Override
    public void registerSuccess(String mobile, String password) {
        // Marks the three first-run guides to be shown, then signs in with the mobile and password
        // passed in, which leads on to getUserLoginInfo.
        trackRegistration("mobile");
        SharedPrefUtils.put("show_home_guide", true);
        SharedPrefUtils.put("show_create_room_guide", true);
        SharedPrefUtils.put("show_rome_operation_guide", true);
        if (selectedCountry != null) {
            presenter.userMobileLogin(mobile, password, selectedCountry.getArea_code());
        }
    }

    @Override
    public void getUserLoginInfo(User user) {
        // Closes the HUD that submit() opened before leaving.
        progressHud.dismiss();
        SharedPrefUtils.put("isLogin", true);
        UserUtils.saveUserInfo(user);
        // Caches the number under the key that LoginActivity reads to prefill its account field.
        DiskCache.getInstance(this).put("login_mobile", mobile.getText().toString().trim());
        SharedPrefUtils.put("is_mobile_login", true);
        Intent intent = new Intent(this, MainActivity.class);
        sendBroadcast(new Intent("phone_login"));
        SharedPrefUtils.put("is_new_user", true);
        Bundle bundle = new Bundle();
        bundle.putString("SC_Login_Login_Method", "mobile");
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Registered_Success", bundle);
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("sign_up", bundle);
        intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP together with CLEAR_TOP reuses a MainActivity already in the task and drops
        // the activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops touching this activity's button after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        KeyboardUtils.clearInputMethodLeaks(getApplicationContext());
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }


    @Override
    protected CommonToolbar getToolbar() {
        CommonToolbar commonToolbar = new CommonToolbar.Builder().build(this);
        return commonToolbar;
    }

    @Override
    public void showErrorWithStatus(String errorStr) {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
        // Unlike on the login screens, the error toast is shown whether or not the HUD was up.
        ToastUtils.show(this, errorStr);
    }
}
