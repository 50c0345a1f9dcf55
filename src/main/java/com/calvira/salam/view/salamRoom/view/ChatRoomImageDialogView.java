/*
 * Shows one image from imageUrl at full screen width and, once the image has loaded, offers a
 * button that saves the bitmap to local storage. setImageUrl has to be called before show, because
 * show reads the URL when it starts the load. initViews binds the two image views, and initParams
 * turns the popup into a dialog.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.FileLogger;

import com.calvira.salam.common.utils.ToastUtils;

/**
 * Full-screen dialog for previewing chat images and optionally saving them locally.
 */
public class ChatRoomImageDialogView extends MvpPopup {
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Null until setImageUrl is called; show loads whatever value is set at that moment.
     */
    private String imageUrl;

    public ChatRoomImageDialogView(Context context) {
        super(context);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void show() {
        super.show();
        // Width is fixed to the screen width and height wraps the loaded drawable.
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        image.setLayoutParams(layoutParams);
        ImageLoader2.getRequestBuilder(context, R.drawable.default_image)
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The save button appears only after a successful load and saves the
                        // bitmap delivered by that load.
                        imgDownload.setVisibility(View.VISIBLE);
                        imgDownload.setOnClickListener(view -> {
                            if (resource != null) {
                                // Try to persist the bitmap to local storage and notify the
                                // user whether the operation succeeded.
                                if (!TextUtils.isEmpty(FileLogger.saveBitmap(context, resource))) {
                                    ToastUtils.showToast(BaseApplication.getInstance(), R.string.file_save_success);
                                } else {
                                    ToastUtils.showToast(BaseApplication.getInstance(), R.string.file_save_failure);
                                }
                            }
                        });
                        // Returning false lets Glide go on and put the bitmap into the ImageView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Hides the button in case it is still visible from an earlier image.
                        imgDownload.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(image);

        // Clicking the photo dismisses the viewer.
        image.setOnClickListener(view -> dismiss());
    }

    @Override
    protected BaseView getBaseView() {
        // There is no presenter view to hand over, so null is returned.
        return null;
    }

    @Override
    protected void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_room_image, contentContainer);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initParams() {
        config = new PopupConfig();
        // Shown as a dialog, with the style set on the next line.
        config.dialogMode = true;

        // Use the non-transparent dialog theme.
        config.dialogStyle = R.style.MyDialogNoTransparent;
    }

    @Override
    protected void initListeners() {

    }
}
