/*
 * Shows the signed-in user's profile and routes each edit to the presenter. initData asks the
 * presenter for fresh details and, if a cached User exists, renders it at once; getUserDetail
 * fills the rows and stores the User in currentUser. Clicks reach onViewClicked through
 * MyInfoActivity_ViewBinding and open a text dialog, a picker, the country screen or the photo
 * picker, each ending in a presenter edit call. The presenter reports success through editSuccess,
 * which updates the row, currentUser and some shared preferences. While the user's country is
 * empty, the toolbar back button and the superior row show a dialog instead.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.MineUnReadCount;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.EnterProp;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.TypeLabels;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.feature.settings.picker.DatePickerHelper;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.presenter.mine.impl.UserDetailPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserDetailContract;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.R;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.List;

public class MyInfoActivity extends ModelTakePhotoActivity<UserDetailLogic, UserDetailPresenterImp> implements UserDetailContract.View {

    /**
     * Created in initData and used by the sex and birthday cases of onViewClicked, so it must
     * exist before those rows are clicked.
     */
    private DatePickerHelper infoPicker;

    /**
     * Assigned by MyInfoActivity_ViewBinding; userSuperior gets no click from there, only the
     * listener set in getUserDetail.
     */
    CircleImageView myAvatar;
    ItemLayout userNickname;
    ItemLayout userSex;
    ItemLayout userBirthday;
    ItemLayout userCountry;
    ItemLayout userHobby;
    ItemLayout userLabel;
    ItemLayout userSign;
    ItemLayout userSuperior;

    /**
     * Replaced with a new PhotoPicker on every avatar click.
     */
    private PhotoPicker avatarPicker;
    /**
     * Null until the first getUserDetail call, which is why onViewClicked ignores clicks before
     * then; editSuccess keeps it in step with each saved edit.
     */
    private User currentUser; // 存储用户信息

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        infoPicker = new DatePickerHelper(this);
        // The fresh request and the cached render can both reach getUserDetail, so the screen may
        // render twice and the later call wins.
        presenter.getUserDetail(UserUtils.getUserId());
        User user = UserUtils.getUserCache();
        if (user != null) {
            getUserDetail(user);
        }
    }

    @Override
    protected CommonToolbar createToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(2131756276)
                .build(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return 2131492959;
    }

    @Override
    public void getUserDetail(User user) {
        // Stored first because the click lambdas below read currentUser at click time, not the
        // user passed to this call.
        this.currentUser = user; // 缓存用户信息
        ImageLoader2.loadImage(
                presenter.mContext,
                ImageUrlUtils.getImageUrl(user.getAvatar()),
                myAvatar,
                2131231351
        );
        userNickname.setContent(user.getNickname());
        userSex.setContent(TypeLabels.getTypeLabel(user.getSex()));
        userBirthday.setContent(user.getBirthday());
        userCountry.setContent(user.getCountry());
        userHobby.setContent(user.getLove());
        userLabel.setContent(user.getTip());
        userSign.setContent(user.getSign());
        userSuperior.setContent(user.getSuperior());

        // The listener is attached only while no superior is set; a listener added by an earlier
        // call stays on the view.
        if (user.getSuperior().isEmpty()) {
            userSuperior.setOnClickListener(v -> {
                // Reads currentUser when clicked, so a country saved after this render unblocks
                // the row without a new listener.
                if (currentUser != null && currentUser.getCountry().isEmpty()) {
                    showCompleteInfoDialog();
                } else {
                    // The entered text goes to editSuperior; on success the presenter comes back
                    // through editSuccess with key "superior".
                    DialogUtils.showInputDialog(this, (DialogUtils.InputCallback) input -> {
                        if (presenter != null) {
                            presenter.editSuperior(input);
                        }
                    });
                }
            });
        }

        // Re-set on every getUserDetail call, replacing the previous back listener; with an empty
        // country the screen stays open behind the dialog.
        if (toolbar != null && toolbar.getImg_toolbar_back_button() != null) {
            toolbar.getImg_toolbar_back_button().setOnClickListener(v -> {
                if (currentUser != null && currentUser.getCountry().isEmpty()) {
                    showCompleteInfoDialog();
                } else {
                    super.onBackPressed();
                }
            });
        }
    }

    private void showCompleteInfoDialog() {
        // The dialog's click handler is empty, so the dialog leaves all state unchanged.
        DialogUtils.showTipsDialog(this, getString(2131756166), getString(2131756265), true, v -> {});
    }

    @Override
    public void getNewCount(MineUnReadCount details) {

    }

    @Override
    public void getUsingMedals(List<String> baseMedal, EnterProp medalEnter) {

    }

    @Override
    public void getBate(Bate bate) {

    }

    /**
     * Called by the presenter after an edit is saved, with the edited key and value. Sex arrives
     * as a numeric string, for example "1", stored in preferences as the int 1. Country re-fetches
     * the whole profile instead of setting the row. Every key, including "avatar" and unknown
     * keys, still reaches setResult and the toast.
     */
    @Override
    public void editSuccess(String key, String value) {
        switch (key) {
            case "nickname":
                userNickname.setContent(value);
                currentUser.setNickname(value);
                SharedPrefUtils.put("user_name", value);
                break;
            case "sex":
                userSex.setContent(TypeLabels.getTypeLabel(value));
                currentUser.setSex(value);
                // Integer.valueOf throws NumberFormatException for a non-numeric value.
                int sex = Integer.valueOf(value);
                SharedPrefUtils.put("user_sex", sex);
                break;
            case "birthday":
                userBirthday.setContent(value);
                currentUser.setBirthday(value);
                break;
            case "country":
                presenter.getUserDetail(UserUtils.getUserId());
                SharedPrefUtils.put("is_country", true);
                break;
            case "love":
                userHobby.setContent(value);
                currentUser.setLove(value);
                break;
            case "tip":
                userLabel.setContent(value);
                currentUser.setTip(value);
                break;
            case "sign":
                userSign.setContent(value);
                currentUser.setSign(value);
                break;
            case "superior":
                userSuperior.setContent(value);
                currentUser.setSuperior(value);
                break;
            case "avatar":
                break;
        }
        // Marks the result as OK so the screen that opened this one can see the profile changed.
        setResult(RESULT_OK);
        ToastUtils.show(this, 2131756277);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x1001 is the request code used when starting CountrySelectActivity; its result extras
        // "tag" and "content" are passed on to editInfo unchanged.
        if (resultCode == RESULT_OK && requestCode == 0x1001) {
            String tag = data.getStringExtra("tag");
            String content = data.getStringExtra("content");
            presenter.editInfo(tag, content);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates, so the empty-country check applies to the toolbar back button alone.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            // Any exception from reading the path or from the call is printed and swallowed, so
            // control still reaches the check below.
            presenter.editAvatar("avatar", result.getImage().getCompressPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local compressed file is shown right away rather than waiting for the presenter's
        // result.
        if (result.getImage() == null || result.getImage().getCompressPath() == null) return;
        ImageLoader2.getRequestBuilder(this)
                .load(new File(result.getImage().getCompressPath()))
                .into(myAvatar);
    }

    /**
     * Receives the clicks bound in MyInfoActivity_ViewBinding for eight row ids; the userSuperior
     * row is not among them.
     */
    public void onViewClicked(View view) {
        if (currentUser == null) {
            return; // 确保用户信息已加载
        }

        switch (view.getId()) {
            case 2131297257:
                avatarPicker = new PhotoPicker(getTakePhoto());
                avatarPicker.show(1);
                break;
            case 2131297976:
                showEditDialog("nickname", userNickname.getContent());
                break;
            case 2131297985:
                // The picker starts from the stored sex, and the chosen item's id is sent, which
                // editSuccess later parses as an int.
                infoPicker.showSexPicker(currentUser.getSex(), date -> {
                    presenter.editInfo("sex", date.getId());
                });
                break;
            case 2131297951:
                // Starts from the row's displayed text; the value from the callback is sent as is.
                infoPicker.showBirthdayPicker(userBirthday.getContent(), date -> {
                    presenter.editInfo("birthday", date);
                });
                break;
            case 2131297953:
                // The answer comes back through onActivityResult under the same request code.
                startActivityForResult(new Intent(this, CountrySelectActivity.class), 0x1001);
                break;
            case 2131297958:
                showEditDialog("love", userHobby.getContent());
                break;
            case 2131297966:
                showEditDialog("tip", userLabel.getContent());
                break;
            case 2131297986:
                showEditDialog("sign", userSign.getContent());
                break;
        }
    }

    /**
     * Unlike MyInfoTextEditActivity, the confirm button sends the text without trimming or empty
     * checks.
     */
    private void showEditDialog(String tag, String content) {
        View view = View.inflate(this, 2131493435, null);
        AppCompatEditText infoEdit = view.findViewById(2131297011);
        // Filters are set before setText, and TextView applies them to setText too, so a
        // 30-character nickname is shown cut to its first 24.
        setupEditHint(tag, infoEdit);
        infoEdit.setText(content);
        DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
        builder.setContentView(view);
        builder.setBackgroundRes(2131231075);
        builder.setConfirmButton(2131756166, v -> {
            if (presenter != null) {
                presenter.editInfo(tag, infoEdit.getText().toString());
            }
        });
        builder.build(this).show();
    }

    /**
     * Limits per tag: nickname 24 characters on one line, love and tip 24, sign 60; any other tag
     * gets the app name as hint and no length filter.
     */
    private void setupEditHint(String tag, AppCompatEditText infoEdit) {
        switch (tag) {
            case "nickname":
                infoEdit.setHint(2131756268);
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                infoEdit.setMaxLines(1);
                break;
            case "love":
                infoEdit.setHint(2131756266);
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            case "sign":
                infoEdit.setHint(2131756271);
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                break;
            case "tip":
                infoEdit.setHint(2131756267);
                infoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            default:
                infoEdit.setHint(R.string.app_name);
                break;
        }
    }
}
