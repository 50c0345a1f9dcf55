/*
 * Previews an image full screen as a room background and returns the chosen path to the caller.
 * start passes the path in the "path" extra under request code 4353. initData sizes the image view
 * to the screen and loads the image. The reselect button opens a photo picker, and takeSuccess
 * replaces both the shown image and imagePath. The end-preview button returns the current path in
 * a "path" extra with RESULT_OK.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import org.devio.takephoto.model.TResult;

import java.io.File;

public class SalamRoomThemeCustomPreviewActivity  extends ModelTakePhotoActivity {
    ImageView salamRoomBgImg;
    AppCompatButton endPreview;
    AppCompatButton reselect;



    /**
     * Holds the path that will be returned. It starts from the intent extra and is replaced by
     * each successful pick.
     */
    private String imagePath;

    /**
     * The caller's onActivityResult must match request code 4353 and read the "path" extra from
     * the result.
     */
    public static void start(Activity ctx,String imgPath) {
        Intent intent=new Intent(ctx,SalamRoomThemeCustomPreviewActivity.class);
        intent.putExtra("path",imgPath);
        ctx.startActivityForResult(intent,4353);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.imagePath=getIntent().getStringExtra("path");

        // With no path, the image view is neither resized nor loaded. A pick through reselect can
        // still set one later.
        if(TextUtils.isEmpty(imagePath)){
            return;
        }



        ViewGroup.LayoutParams layoutParams = salamRoomBgImg.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        // When gesture navigation is supported and the "force_fsg_nav_bar" global setting is
        // nonzero, the height adds the navigation bar height. For example, a 2000 px screen with a
        // 100 px bar gives 2100.
        if (ScreenUtils.isGestureNavSupported() && Settings.Global.getInt(getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            layoutParams.height = ScreenUtils.getScreenHeight(this)+ScreenUtils.getNavigationBarHeight((Context) this);
        } else {
            layoutParams.height = ScreenUtils.getScreenHeight(this);
        }
        // A hidden navigation bar forces the same enlarged height whatever the branch above chose.
        if (ScreenUtils.isNavBarHidden(this)) {
            layoutParams.height = ScreenUtils.getScreenHeight(this)+ScreenUtils.getNavigationBarHeight((Context) this);
        }


        salamRoomBgImg.setLayoutParams(layoutParams);

        ImageLoader2.with(this)
                .load(imagePath)

                .into(salamRoomBgImg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            // imagePath is assigned before loading, so it matches the shown image. If getImage
            // fails, the exception is printed and the old path is kept.
            imagePath = result.getImage().getCompressPath();
            ImageLoader2.with(this)
                    .load(new File(result.getImage().getCompressPath()))
                    .into(salamRoomBgImg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skin_media_preview;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {
        endPreview.setOnClickListener(v -> {
            // With no path, the activity finishes without setting a result, so the caller receives
            // RESULT_CANCELED.
            if (!TextUtils.isEmpty(imagePath)) {
                Intent intent = new Intent();
                intent.putExtra("path", imagePath);
                setResult(RESULT_OK, intent);
            }
            finish();

        });

        reselect.setOnClickListener(v -> {
            new PhotoPicker(getTakePhoto()).pickImage(750, 1334);
        });
    }

    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        // Sets a translucent status bar on API 19 and later so the preview can draw beneath it.
        // Returning null means no toolbar is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return null;
    }

}
