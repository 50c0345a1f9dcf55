/*
 * Shows a form for creating a family or, when the launching intent carries a FamilyBean under
 * "family_info", for editing that family. initData reads the extra and, in edit mode, fills the
 * form. Tapping the avatar opens a photo picker whose result reaches takeSuccess and sets
 * photoPath. The create button runs submitCreate or submitEdit, which call the presenter. The
 * presenter answers through createSuccess, editSuccess or showErrorWithStatus, and each of these
 * hides the progress HUD that the submit step showed.
 */
package com.calvira.salam.view.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.FamilyBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.model.home.FamilySquareLogic;
import com.calvira.salam.presenter.home.impl.FamilyCreatePresenterImp;
import com.calvira.salam.presenter.home.interfaces.FamilySquareContract;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.calvira.salam.view.main.view.HelpDefDialogView;
import com.wang.ksbk.baseprojectlib.UI.HexagonImageView;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建家族
 */
public class FamilyCreateActivity extends ModelTakePhotoActivity<FamilySquareLogic, FamilyCreatePresenterImp> implements FamilySquareContract.CreateView {

    HexagonImageView avatar;
    EditText name;
    EditText notice;
    AppCompatButton create;

    TextView mTvImageHint;
    TextView mTvTitle;

    /**
     * Non-null only in edit mode. It is set once in initData and also decides which submit path
     * the create button takes.
     */
    private FamilyBean family;
    private SVProgressHUD progressHud;
    /**
     * Compressed path of the most recently picked image, null until a pick succeeds. Creating
     * requires it; editing does not.
     */
    String photoPath;


    /**
     * Switches the form into edit mode: it replaces the button text and the title, hides the image
     * hint, and shows the family's current avatar, name and notice. It must run after initData
     * sets the create-mode button text, or that text would overwrite the edit one.
     */
    private void fillForm() {
        create.setText(2131756149);
        mTvTitle.setText(2131755446);
        mTvImageHint.setVisibility(View.GONE);
        ImageLoader2.with(this)
                .load(ImageUrlUtils.getSizedUrl(family.getFamily_avatar(), 150))
                .into(avatar);
        name.setText(family.getFamily_name());
        notice.setText(family.getFamily_report());
    }

    private void submitCreate() {
        final String name = UserUtils.removeWhitespace(this.name.getEditableText().toString());
        final String notice = UserUtils.removeWhitespace(this.notice.getEditableText().toString());
        // Creating needs a picked photo plus a name and a notice that are not empty. Otherwise a
        // toast appears and nothing is sent.
        if (UserUtils.isAnyEmpty(photoPath, name, notice)) {
            ToastUtils.show(BaseApplication.getInstance(), 2131755596);
            return;
        }
        // The HUD and the request start inside the confirm callback, so nothing is sent until that
        // dialog reports confirmation.
        DialogUtils.showConfirmDialog(this, getString(2131755445), dialog -> {
            progressHud.showWithStatus(getString(2131755618));
            if (presenter != null) {
                presenter.createFamily(name, notice, photoPath);
            }
        });
    }

    private void submitEdit() {
        String name = UserUtils.removeWhitespace(this.name.getEditableText().toString());
        String notice = UserUtils.removeWhitespace(this.notice.getEditableText().toString());
        if (UserUtils.isAnyEmpty(name, notice)) {
            ToastUtils.show(BaseApplication.getInstance(), 2131755596);
            return;
        }
        // Fields equal to the family's current values become "", so only changes are sent. For
        // example, an unchanged name "Lions" and a notice changed from "Hi" to "Hello" send "" and
        // "Hello".
        if (name.equals(family.getFamily_name())) name = "";
        if (notice.equals(family.getFamily_report())) notice = "";
        // With no new photo and no changed text there is nothing to send, so the method returns
        // without showing the HUD.
        if (TextUtils.isEmpty(photoPath) && TextUtils.isEmpty(name) && TextUtils.isEmpty(notice)) return;

        progressHud.showWithStatus(getString(2131755618));
        if (presenter != null) {
            presenter.editFamilyInfo(family.getFamily_id(), name, notice, photoPath);
        }
    }

    /**
     * Opens the form for the given family with request code 4353, so the caller's onActivityResult
     * can recognise the result that editSuccess sets.
     */
    public static void start(Activity activity, FamilyBean family) {
        Intent intent = new Intent(activity, FamilyCreateActivity.class);
        intent.putExtra("family_info", family);
        activity.startActivityForResult(intent, 4353);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WindowUtils.setRootViewFitsSystemWindows(this, false);
        WindowUtils.setTranslucentStatus(this);

        //绑定沉浸式状态栏
        if (!WindowUtils.setStatusBarDarkTheme(this, false)){
            // Used when setStatusBarDarkTheme returns false. 0x55000000 is ARGB black with alpha
            // 0x55, which is 85/255, about 33% opacity.
            WindowUtils.setStatusBarColor(this, 0x55000000);
        }

        progressHud = new SVProgressHUD(this);
        create.setText(getString(2131755137));

        // A missing extra leaves family null, which keeps the screen in create mode.
        family = (FamilyBean) getIntent().getSerializableExtra("family_info");
        if (family != null){
            fillForm();
        }
    }

    @Override
    protected void initView() {
        //过滤表情
        InputFilter emojiFilter = new InputFilter() {
            // Matches code points U+1F000 to U+1F7FF, written here as surrogate pairs, and the
            // block U+2600 to U+27FF.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);

                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // Caps the name at 12 characters and the notice at 50. The emoji filter runs before the
        // length limit.
        name.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(12)});
        notice.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(50)});
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            // Any exception here is only logged, and photoPath keeps its previous value.
            photoPath = result.getImage().getCompressPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(photoPath)) return;
        // 显示选择的照片
        mTvImageHint.setVisibility(View.GONE);
        ImageLoader2.with(FamilyCreateActivity.this)
                .load(new File(photoPath))
                .into(avatar);
    }

    @Override
    public void createSuccess(String familyId) {
        // Saved before finish(), so the new id persists after this screen closes.
        SharedPrefUtils.putString("user_family_id", familyId);
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        ToastUtils.show(BaseApplication.getInstance(), 2131755383);
        finish();
    }

    @Override
    public void showErrorWithStatus(String message) {
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        // The screen stays open with the form as entered, so the user can submit again.
        ToastUtils.show(BaseApplication.getInstance(), message);
    }

    @Override
    public void editSuccess() {
        if (progressHud != null) {
            progressHud.dismissImmediately();
        }
        ToastUtils.show(BaseApplication.getInstance(), 2131755405);
        // RESULT_OK tells the caller that used start() that the family was edited.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return 2131492939;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_help:
                //弹窗
                HelpDefDialogView helpDefDialogView = new HelpDefDialogView(this);
                helpDefDialogView.setTitleAndContent(getString(2131756098), getString(2131755449));
                break;
            case R.id.m_iv_avatar:
                PhotoPicker photoPicker = new PhotoPicker(getTakePhoto());
                photoPicker.pick(30720, 600, 600);
                break;
            case R.id.create:
                // The same button creates or edits, depending on whether a family was passed in.
                if (family == null) {
                    submitCreate();
                } else {
                    submitEdit();
                }
                break;
        }
    }
}
