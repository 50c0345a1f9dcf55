/*
 * Signs a user in with an email address and password, using the same presenter flow as the phone
 * screen but with no country code. login() checks the fields, shows the progress HUD and passes a
 * signed key to userMailLogin. The presenter answers through getUserLoginInfo, loginFailed or
 * showErrorWithStatus. The forget link opens a recovery screen for a result, and the address that
 * screen returns is written back into the form.
 */
package com.calvira.salam.view.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.presenter.login.impl.UserLoginPresenterImp;
import com.calvira.salam.presenter.login.interfaces.UserLoginContract;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.activity.MailLoginForgetActivity;
import com.calvira.salam.view.salamRoom.helper.RoomDialogs;
import com.calvira.salam.view.salamRoom.utils.KeyboardUtils;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseActivity;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

public class MailLoginActivity extends BaseActivity<UserLoginLogic, UserLoginPresenterImp> implements View.OnClickListener, UserLoginContract.View {

    /**
     * Assigned by MailLoginActivity_ViewBinding, which is why these fields are package-private.
     */
    Button login;
    EditText account;
    EditText pwd;
    TextView register;
    TextView forget;
    SVProgressHUD progressHud;

    private void setClickListeners() {
        forget.setOnClickListener(this);
        register.setOnClickListener(this);
        login.setOnClickListener(this);

    }

    private void login() {
        String userNumber = account.getText().toString().trim();
        String userPassWord = pwd.getText().toString().trim();
        // The input is trimmed, so fields holding only whitespace show the failure toast and send
        // nothing.
        if (UserUtils.isAnyEmpty(userNumber, userPassWord)) {
            ToastUtils.show(this, getString(R.string.login_failed));
            return;
        }
        // The HUD goes up first so that showErrorWithStatus can close it and toast the error.
        progressHud.showWithStatus(getString(R.string.logging));
        String key = UserUtils.buildSignedKey(userPassWord);
        presenter.userMailLogin(userNumber, key);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners();
        progressHud = new SVProgressHUD(this);
    }

    @Override
    public void registerSuccess(String mobile, String password) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4353 matches the request that onClick starts for the forget screen.
        if (requestCode == 4353 && resultCode == RESULT_OK && data != null) {
            String userMail = data.getStringExtra("account_mail");
            if (!TextUtils.isEmpty(userMail)) {
                // A returned address replaces the account text and clears the password; an empty
                // or missing address leaves both untouched.
                account.setText(userMail);
                pwd.setText("");
            }
        }
    }

    @Override
    public void getUserLoginInfo(User user) {
        // Unlike phone login, no address is cached for prefill; only the login state, the user
        // data and the mail-login flag are stored.
        SharedPrefUtils.put("isLogin", true);
        UserUtils.saveUserInfo(user);
        SharedPrefUtils.put("is_mail_login", true);
        Intent intent = new Intent(this, MainActivity.class);
        ToastUtils.show(this, getString(R.string.login_success));
        sendBroadcast(new Intent("phone_login"));
        sendBroadcast(new Intent("rong_cloud_connect"));
        startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("method", "email");
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Login_Method", bundle);
        finish();
    }

    @Override
    public void loginFailed(int code, String msg, String data) {
        // Reads "frozen_time" and "frozen_url" from data. If data is not valid JSON, the reason
        // stays an empty string and no link is added.
        String frozenReson = "";
        String url = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            String time = jsonObject.optString("frozen_time", "");
            if (!time.isEmpty()) {
                // The time is formatted as "yyyy-MM-dd HH:mm" and put into room_blocked, and the
                // notice follows on a new line.
                String timeReson = getString(R.string.room_blocked, TimeUtils.formatUnixTime(time, "yyyy-MM-dd HH:mm"));
                frozenReson = timeReson + "\n" + getString(R.string.room_blocked_notice);
            }
            url = jsonObject.optString("frozen_url", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        View freezeView = View.inflate(this, R.layout.dialog_freeze_account, null);
        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(freezeView);
        builder.setCancelVisible(false);
        builder.setConfirmButton(R.string.ok, null);
        MvpPopup build = builder.build(this);
        TextView tvFreezeReson = freezeView.findViewById(R.id.tv_freeze_reson);
        tvFreezeReson.setText(frozenReson);
        if (!TextUtils.isEmpty(url)) {
            TextView tvToSee = freezeView.findViewById(R.id.tv_to_see);
            tvToSee.setVisibility(View.VISIBLE);
            // This copy is needed because url is reassigned, so the lambda cannot capture it
            // directly.
            String imageUrl = url;
            tvToSee.setOnClickListener(v -> {
                RoomDialogs.showImageDialog(this, imageUrl);
            });
        }
        build.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.clearInputMethodLeaks(getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Register opens RegisterActivity with type 1, which also finishes this screen; forget
            // opens on top and reports back through onActivityResult.
            case R.id.register:
                RegisterActivity.startRegister(this, 1);
                break;
            case R.id.forget:
                startActivityForResult(new Intent(this, MailLoginForgetActivity.class), 4353);
                break;
            case R.id.login:
                login();
                break;
        }


    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        CommonToolbar commonToolbar = new CommonToolbar.Builder()
                .setTitle(R.string.mail_sign_in).build(this);
        return commonToolbar;
    }

    @Override
    public void showErrorWithStatus(String errorStr) {
        if (progressHud != null && progressHud.isShowing()) {
            // The toast waits until the HUD has closed; nothing is shown if the HUD is not up.
            progressHud.setOnDismissListener(dialog -> ToastUtils.show(this, errorStr));
            progressHud.dismiss();
        }
    }
}
