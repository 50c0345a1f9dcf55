/*
 * Completes a new user's profile before the main screen opens. The nickname and avatar are
 * prefilled from the stored user. Picking a photo uploads it at once through the presenter, and
 * the returned URL goes into avatarUrl. The country comes back from a picker as request 4353, and
 * the sex comes from the radio group. The finish button validates these and submits them. On
 * success the new-user flag is cleared and the screen either returns a result or opens
 * MainActivity. Back navigation is ignored, so success is the only exit shown.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.mine.PerfectUserDetailLogic;
import com.calvira.salam.presenter.mine.impl.PerfectUserDetailPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.PerfectUserDetailContract;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.calvira.salam.view.main.activity.MainActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;

public class PerfectUserDetailsActivity extends ModelTakePhotoActivity<PerfectUserDetailLogic, PerfectUserDetailPresenterImp>
    implements TakePhoto.TakeResultListener, InvokeListener, PerfectUserDetailContract.View {

    CircleImageView avatar;
    EditText nickname;
    /**
     * Null until the picker returns a country; checkInput and the submit guard both require it.
     */
    CountryBean selectedCountry;
    AppCompatTextView country;
    RadioButton boy;
    RadioButton girl;
    AppCompatButton finish;
    RadioGroup sexRadioGroup;
    EditText mEditext;
    private TextWatcher nicknameWatcher;
    private SVProgressHUD progressHud;
    /**
     * 0 means no choice yet; the radio listener sets 1 for male and 2 for female.
     */
    private int sex = 0;

    /**
     * Set from the stored avatar or after an upload; null blocks submitting in checkInput.
     */
    String avatarUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Registered_Enter_Perfect", null);
        String superId = SharedPrefUtils.getString("openinstall_super_id", "");
        if (!TextUtils.isEmpty(superId)) {
            // A stored super id fills this field and disables it, so the user cannot change it.
            mEditext.setText(superId);
            mEditext.setClickable(false);
            mEditext.setEnabled(false);
        }
        if (!TextUtils.isEmpty(UserUtils.getUserName())) {
            nickname.setText(UserUtils.getUserName());
        }
        if (!TextUtils.isEmpty(UserUtils.getAvatar())) {
            ImageLoader2.with(this).load(UserUtils.getAvatar()).into(avatar);
            avatarUrl = UserUtils.getAvatar();
        }
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    @Override
    public void takeSuccess(TResult result) {
        try {
            progressHud.showWithStatus(getString(2131755618));
            presenter.editAvatar("avatar", result.getImage().getCompressPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131492967;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4353: result of the country picker
        if (requestCode == 4353 && resultCode == RESULT_OK && data != null) {
            try {
                // The country arrives as a serializable extra; a failed cast is caught and
                // ignored, leaving the previous choice.
                selectedCountry = (CountryBean) data.getSerializableExtra("country");
                if (selectedCountry != null) {
                    AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Perfect_Country_Selected", null);
                    country.setText(selectedCountry.getName());
                    // The text colour changes to mark that a real country replaced the
                    // placeholder.
                    country.setTextColor(ResourceCompat.getColorCompat(this, 2131100037));
                }
            } catch (Exception ignore) {
            }
        }
        // Called after the country check for every request code, so the base class still receives
        // the photo results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(){
        // Back navigation is disabled until the profile is completed
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        nicknameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        nickname.addTextChangedListener(nicknameWatcher);
        progressHud = new SVProgressHUD(this);
        country.setOnClickListener(v -> CountrySelectActivity2.start(PerfectUserDetailsActivity.this));
        // The photo result comes back through takeSuccess.
        avatar.setOnClickListener(v -> new PhotoPicker(getTakePhoto()).pick(1));
        sexRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Perfect_Sex_Selected", null);
            // Any other checked id leaves sex at its previous value.
            switch (checkedId) {
                case R.id.radio_female:
                    sex = 2;
                    break;
                case R.id.radio_male:
                    sex = 1;
                    break;
            }
        });
        finish.setOnClickListener(v -> {
            // checkInput gives the first problem's message, or null when all fields are filled.
            String checked = checkInput();
            if (!TextUtils.isEmpty(checked)) {
                ToastUtil.toastShortMessage(checked);
                return;
            }
            progressHud.showWithStatus(getString(2131755618));
            // Repeats the field checks before calling the presenter. If any fails, the HUD is
            // dismissed and a generic toast is shown instead of submitting.
            if (presenter != null && nickname != null && selectedCountry != null && sex > 0) {
                // Whitespace is removed from the nickname, and only the country's id is sent.
                presenter.editUserInfo(avatarUrl, UserUtils.removeWhitespace(nickname.getText().toString()), sex, selectedCountry.getId());
            } else {
                if (progressHud != null) {
                    progressHud.dismissImmediately();
                }
                ToastUtils.showToast(BaseApplication.getInstance(), 2131755596);
            }
        });
    }

    /**
     * Checks run in a fixed order (avatar, trimmed nickname, country, sex), and only the first
     * failing check's message is returned.
     */
    private String checkInput() {
        if (avatarUrl == null) {
            return getString(2131756270);
        }
        if (TextUtils.isEmpty(nickname.getText().toString().trim())) {
            return getString(2131756268);
        }
        if (selectedCountry == null) {
            return getString(2131756265);
        }
        if (sex <= 0) {
            return getString(2131756270);
        }
        return null;
    }

    @Override
    public void editAvatarSuccess(String url) {
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        // Later submits send this server URL instead of the local file path.
        avatarUrl = url;
        ImageLoader2.with(this).load(avatarUrl).into(avatar);
    }

    @Override
    public void editSuccess() {
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        // Clearing this flag is stored before leaving, whichever way the screen exits.
        SharedPrefUtils.putBoolean("is_new_user", false);
        // With "is_main" true the caller gets RESULT_OK. Otherwise MainActivity opens with
        // CLEAR_TOP and SINGLE_TOP, which reuses an existing instance and removes the activities
        // above it.
        if (this.getIntent().getBooleanExtra("is_main", false)) {
            setResult(RESULT_OK);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
        // finish() only schedules the close, so this event is still logged.
        AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Login_Perfect_Finish", null);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // nickname may already be null after the views are unbound, hence the check.
        if (nickname != null) {
            nickname.removeTextChangedListener(nicknameWatcher);
            nickname.clearFocus();
        }
        nicknameWatcher = null;
        progressHud = null;
        super.onDestroy();
    }
}
