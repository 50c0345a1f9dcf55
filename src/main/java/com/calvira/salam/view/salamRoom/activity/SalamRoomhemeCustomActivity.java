/*
 * Lets the user pick a custom image for the current room's theme and submit it for upload.
 * initData creates the progress HUD and asks the presenter for the room's custom-theme info. The
 * presenter answers through toGetCustomInfo, which sets the confirm button's label and, unless the
 * status is 1, installs the upload handler. Picking an image through PhotoPicker leads to
 * takeSuccess, which opens the preview activity. A path that comes back in an activity result with
 * request code 4353 becomes selectedPath and is shown in customTheme. Confirming starts the
 * presenter's upload, whose success returns through upLoadTheme and whose failure returns through
 * showErrorWithStatus; both dismiss the HUD.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.salamRoom.RoomThemeCustomBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.model.chatRoom.ChatRoomThemeLogic;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomThemePresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomThemeContract;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.calvira.salam.view.main.view.HelpDefDialogView;
import com.calvira.salam.R;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import org.devio.takephoto.model.TResult;

import java.io.File;

public class SalamRoomhemeCustomActivity extends ModelTakePhotoActivity<ChatRoomThemeLogic, ChatRoomThemePresenterImp> implements ChatRoomThemeContract.View {

    /**
     * Shows the current or newly picked theme image; tapping it starts the image picker.
     */
    ImageView customTheme;
    ImageView camera;

    AppCompatButton confirm;
    TextView contactCustomerService;
    ImageView preview;

    SVProgressHUD progressHud;
    /**
     * Local file path of the picked image. The confirm handler will not upload while it is null or
     * empty.
     */
    private String selectedPath = null;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created here before the presenter request, because the confirm dialog later shows this
        // HUD without a null check.
        progressHud = new SVProgressHUD(this);
        // The room id is read from the room-manager singleton, so the screen works on whichever
        // room is current when it opens.
        presenter.toGetCustomInfo(SalamRoomManager.getInstance().getRoomId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 4353 and non-null data is handled; any other
        // result only reaches super.
        if (requestCode == 4353 && resultCode == RESULT_OK && data != null) {
            // Overwritten even when the extra is missing or empty, so a bad result clears the
            // pending selection and confirm stops uploading.
            selectedPath = data.getStringExtra("path");
            if (!TextUtils.isEmpty(selectedPath)) {
                ImageLoader2.getRequestBuilder(this).load(new File(selectedPath)).into(customTheme);
                // The preview button appears only after a picked image has been loaded into
                // customTheme.
                preview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return 2131492925;
    }

    @Override
    protected void initListener() {
        // Both views start the same picker with the size arguments 750 and 1334; each tap builds a
        // new PhotoPicker.
        customTheme.setOnClickListener(v -> new PhotoPicker(getTakePhoto()).pickImage(750, 1334));
        camera.setOnClickListener(v -> new PhotoPicker(getTakePhoto()).pickImage(750, 1334));
        // Placeholder label until toGetCustomInfo overwrites it; the same string is the HUD status
        // during upload.
        confirm.setText(2131755618);
        contactCustomerService.setOnClickListener(v -> {
            Navigator.openServiceChat(this);
        });
        preview.setOnClickListener(v -> SalamRoomThemeCustomPreviewActivity.start(this, selectedPath));
    }

    @Override
    public void takeSuccess(TResult result) {
        // Any exception while reading the compressed path or starting the preview is printed and
        // dropped, so the screen stays as it was.
        super.takeSuccess(result);
        try {
            SalamRoomThemeCustomPreviewActivity.start(this, result.getImage().getCompressPath());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        if (progressHud != null) {
            progressHud.dismiss();
        }
        ToastUtils.show(this, msg);
    }

    @Override
    protected CommonToolbar createToolbar() {
        // Turns off the base title bar so that only this toolbar is shown.
        titleBarEnabled = false;
        return new CommonToolbar.Builder()
                .setTitleTextColor(R.color.white)
                .setBackgroundDrawable(getDrawable(2131231357))
                .setBackButton(2131231700)
                .setStatusBarBgRes(2131231357)
                .setTitle(2131755265)
                .showImageRight(2131231130, view -> {
                    // The help dialog body joins five strings with a blank line between each pair,
                    // using the "%s\n\n..." pattern.
                    new HelpDefDialogView(SalamRoomhemeCustomActivity.this)
                            .setTitleAndContent(getString(2131756098), StringFormatter.formatStringWithLocale("%s\n\n%s\n\n%s\n\n%s\n\n%s",
                                    new Object[]{getString(2131755266), getString(2131755267), getString(2131755268), getString(2131755269), getString(2131755270)}));
                })
                .isDarkTheme(true)
                .build(this);
    }

    @Override
    public void toGetCustomInfo(RoomThemeCustomBean bean) {
        // A null bean leaves the confirm button with the text set in initListener and no click
        // handler.
        if (bean == null)
            return;
        // The label takes the bean's price and the literal "30" as its two format arguments.
        confirm.setText(getString(2131755643, bean.getPrice(), "30"));
        // Status 1 swaps in the final label and installs no click handler, so confirm does
        // nothing; any other status keeps the price label.
        if (bean.getStatus() == 1) {
            confirm.setText(2131756245);
        } else {
            confirm.setOnClickListener(v -> {
                // An upload needs a non-empty path and an active room; otherwise the tap does
                // nothing. The dialog callback starts the upload and then shows the HUD.
                if (selectedPath != null && !selectedPath.isEmpty() && SalamRoomManager.getInstance().isInRoom())
                    DialogUtils.showTipsDialog(SalamRoomhemeCustomActivity.this, getString(2131756166), getString(2131755272), true, isConfirem -> {
                        ((ChatRoomThemePresenterImp) presenter).toUpLoadTheme(SalamRoomManager.getInstance().getRoomId(), selectedPath);
                        progressHud.showWithStatus(getString(2131755618));
                    });
            });
        }

        // An empty url or "0" means there is no current custom image, so customTheme keeps its
        // layout image and camera is not made visible.
        if (bean.getUrl().isEmpty() || bean.getUrl().equals("0"))
            return;

        ImageLoader2.getRequestBuilder(this).load(bean.getUrl()).into(customTheme);
        camera.setVisibility(View.VISIBLE);
    }

    @Override
    public void upLoadTheme(String url) {
        if (progressHud != null) {
            progressHud.dismiss();
        }
        Toast.makeText(this, 2131755046, Toast.LENGTH_LONG).show();
        // Same label as status 1; disabling the button makes further taps do nothing.
        confirm.setText(2131756245);
        confirm.setEnabled(false);
    }
}
