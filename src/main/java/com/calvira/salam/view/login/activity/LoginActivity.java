/*
 * Signs a user in with a phone number, password and country calling code, then reacts to the
 * presenter's answer. Taps go through onClick. login() checks the fields, shows a progress HUD and
 * hands a signed key to the presenter, which later calls getUserLoginInfo on success, or
 * loginFailed and showErrorWithStatus on failure. The chosen country lives in selectedCountry: it
 * starts from the configured default and is replaced by the picker's result in onActivityResult. A
 * successful login caches the typed number so that setClickListeners can prefill it on the next
 * visit.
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
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.model.login.UserLoginLogic;
import com.calvira.salam.presenter.login.impl.UserLoginPresenterImp;
import com.calvira.salam.presenter.login.interfaces.UserLoginContract;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.main.activity.MainActivity;
import com.calvira.salam.view.mine.activity.CountrySelectActivity;
import com.calvira.salam.view.salamRoom.helper.RoomDialogs;
import com.calvira.salam.view.salamRoom.utils.KeyboardUtils;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseActivity;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class LoginActivity extends BaseActivity<UserLoginLogic, UserLoginPresenterImp> implements View.OnClickListener, UserLoginContract.View {

    /**
     * These view fields are package-private and unassigned here because LoginActivity_ViewBinding
     * writes them directly by id.
     */
    Button login;
    EditText account;
    EditText pwd;
    TextView register;
    TextView forget;
    ItemLayout choseArea;
    TextView areaCode;
    SVProgressHUD progressHud;
    /**
     * The country starts as the configured default and may be null; in that case the labels stay
     * unset and login() sends no request.
     */
    private CountryBean selectedCountry = ConfigLists.getDefaultCountry();

    private void setClickListeners() {
        forget.setOnClickListener(this);
        register.setOnClickListener(this);
        login.setOnClickListener(this);
        choseArea.setOnClickListener(this);
        areaCode.setOnClickListener(this);

        // Prefills the number that getUserLoginInfo saved under the same "login_mobile" key, so a
        // returning user only has to type the password.
        account.setText(DiskCache.getInstance(this).getAsString("login_mobile"));

    }

    private void showSelectedCountry() {
        if (selectedCountry != null) {
            choseArea.setContent(selectedCountry.getName());
            // The label joins the name and the code with two spaces and a plus sign; for example,
            // name "Egypt" with code "20" gives "Egypt  +20".
            areaCode.setText(selectedCountry.getName() + "  +" + selectedCountry.getArea_code());
        }

    }

    private void login() {
        String userNumber = account.getText().toString().trim();
        String userPassWord = pwd.getText().toString().trim();
        // Both values are trimmed first, so a field holding only spaces counts as empty and only a
        // toast is shown.
        if (UserUtils.isAnyEmpty(userNumber, userPassWord)) {
            ToastUtils.show(this, getString(R.string.login_failed));
            return;
        }
        // The HUD goes up before the request so that showErrorWithStatus, which acts only while
        // the HUD is showing, can dismiss it and toast the error.
        progressHud.showWithStatus(getString(R.string.logging));
        String key = UserUtils.buildSignedKey(userPassWord);
        if (selectedCountry != null) {
            presenter.userMobileLogin(userNumber, key, selectedCountry.getArea_code());
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setClickListeners();
        // showErrorWithStatus checks the HUD for null because it only exists once initData has
        // run.
        progressHud = new SVProgressHUD(this);
        showSelectedCountry();

    }

    @Override
    public void registerSuccess(String mobile, String password) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4353 is the request code that onClick passes when it opens the country picker; only a
        // successful result that carries data is read.
        if (requestCode == 4353 && resultCode == RESULT_OK && data != null) {
            try {
                // The extra is cast to CountryBean; any failure, including a wrong type, is
                // swallowed, and the previous country and labels stay as they were.
                Serializable country = data.getSerializableExtra("country");
                if (country != null) {
                    selectedCountry = ((CountryBean) country);
                    showSelectedCountry();
                }
            } catch (Exception ignored) {

            }

        }
    }

    @Override
    public void getUserLoginInfo(User user) {
        // Persists the login state and user data before leaving, then caches the trimmed number
        // for the prefill in setClickListeners.
        SharedPrefUtils.put("isLogin", true);
        SharedPrefUtils.put("openinstall_super_id", user.getSuperior_no());
        UserUtils.saveUserInfo(user);
        SharedPrefUtils.put("is_mobile_login", true);
        DiskCache.getInstance(this).put("login_mobile", account.getText().toString().trim());
        Intent intent = new Intent(this, MainActivity.class);
        ToastUtils.show(this, getString(R.string.login_success));
        sendBroadcast(new Intent("phone_login"));
        sendBroadcast(new Intent("rong_cloud_connect"));
        startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("method", "mobile");
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Login_Method", bundle);
        finish();

    }

    @Override
    public void onClick(View v) {
        // Register and forget both open RegisterActivity, with type 1 and type 2 respectively, and
        // that helper also finishes this activity; the area row and the code label open the same
        // picker.
        switch (v.getId()) {
            case R.id.register:
                RegisterActivity.startRegister(this, 1);
                break;
            case R.id.forget:
                RegisterActivity.startRegister(this, 2);
                break;
            case R.id.login:
                login();
                break;
            case R.id.chose_area:
            case R.id.area_code:
                Intent intent = new Intent(this, CountrySelectActivity.class);
                intent.putExtra("area", true);
                startActivityForResult(intent, 4353);
                break;
        }


    }

    @Override
    public void loginFailed(int code, String msg, String data) {
        // Builds a freeze notice from the JSON in data: a formatted "frozen_time" line followed by
        // a notice, plus an optional "frozen_url" link. If data is not valid JSON, only the notice
        // is shown and there is no link.
        String frozenReson = "";
        String url = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            String time = jsonObject.optString("frozen_time", "");
            if (!time.isEmpty()) {
                // The Unix time is formatted with the pattern "yyyy-MM-dd HH:mm" and placed into
                // the room_blocked text; when "frozen_time" is missing or empty, the reason stays
                // an empty string.
                String timeReson = StringFormatter.format(R.string.room_blocked, new Object[]{TimeUtils.formatUnixTime(time, "yyyy-MM-dd HH:mm")});
                frozenReson = timeReson + "\n" + getString(R.string.room_blocked_notice);
            }
            url = jsonObject.optString("frozen_url", "");


        } catch (JSONException e) {
            frozenReson = getString(R.string.room_blocked_notice);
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
        // The "to see" link appears only when the server sent a non-empty URL, and tapping it
        // shows that image in a dialog.
        if (!TextUtils.isEmpty(url)) {
            TextView tvToSee = freezeView.findViewById(R.id.tv_to_see);
            tvToSee.setVisibility(View.VISIBLE);
            // url is reassigned inside the try block, so it is not effectively final; this copy is
            // what lets the lambda capture it.
            String imageUrl = url;
            tvToSee.setOnClickListener(v -> {
                RoomDialogs.showImageDialog(this, imageUrl);
            });
        }
        build.show();
    }


    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        KeyboardUtils.clearInputMethodLeaks(getApplicationContext());

    }

    @Override
    protected CommonToolbar getToolbar() {
        CommonToolbar commonToolbar = new CommonToolbar.Builder()
                .setTitle(R.string.sign_in).build(this);
        return commonToolbar;
    }

    @Override
    public void showErrorWithStatus(String errorStr) {
        if (progressHud != null && progressHud.isShowing()) {
            // The toast waits for the dismiss listener so it appears after the HUD closes; when no
            // HUD is showing, the error is not shown at all.
            progressHud.setOnDismissListener(dialog -> ToastUtils.show(this, errorStr));
            progressHud.dismiss();
        }
    }
}
