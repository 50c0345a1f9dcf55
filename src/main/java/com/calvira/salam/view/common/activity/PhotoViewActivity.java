/*
 * Full-screen image viewer built on a ViewPager. Callers start it with startPhotoViewList, passing
 * a list and a start index, or with startPhotoView, passing one image with a shared-element
 * transition from the tapped view. initData reads those extras and prefers the single image when
 * it is non-empty. Back plays the transition in reverse on Lollipop and later.
 */
package com.calvira.salam.view.common.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.R;
import com.calvira.salam.view.common.adapter.PhotoPagerAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends ModelActivity {

    ViewPager viewPager;
    private void setupEnterTransition() {
        // The 500ms fade is built on KitKat and later but applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Fade fade = new Fade();
            fade.setDuration(500);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setEnterTransition(fade);
            }
        }
    }

    @Override
    protected CommonToolbar getToolbar() {
        // A transparent toolbar that shows only a back button over the images.
        return new CommonToolbar.Builder()
                .setBackButton(2131231469)
                .setBackgroundColor(R.color.transparent)
                .build(this);
    }

    /**
     * 开启图片集PhotoView界面
     *
     * @param context 上下文
     * @param data    对应的图片集
     */
    public static void startPhotoViewList(Context context, int position, View photoImageView, List<String> data) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        // The cast requires data to be an ArrayList; any other List type throws
        // ClassCastException.
        intent.putStringArrayListExtra("images", (ArrayList<String>) data);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    /**
     * 开启单张图片PhotoView界面
     *
     * @param context        上下文
     * @param photoImageView 图片所在的imageView
     * @param data           对应的图片
     */
    public static void startPhotoView(Context context, View photoImageView, String data) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("image", data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // context must be an Activity for this cast. The image string is also passed as the
            // shared-element transition name for photoImageView.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, photoImageView, data);
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no launching Intent there is nothing to show, so the screen closes.
        if (intent == null) {
            finish();
            return;
        }
        List<String> list =  intent.getStringArrayListExtra("images");
        // A missing list becomes empty, so list.size() below is 0 for single-image launches.
        if(list ==null){
            list= new ArrayList<>();
        }
        String image = intent.getStringExtra("image");
        int position = intent.getIntExtra("position",0);
        PhotoPagerAdapter adapter;
        // A non-empty single image takes precedence over the list. The position defaults to 0.
        if(!TextUtils.isEmpty(image)){
            adapter = new PhotoPagerAdapter(this, image);
        }else {
            adapter = new PhotoPagerAdapter(this, list);
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // Keeps every page alive; with 5 images the limit is 5. For a single image the size is 0,
        // which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(list.size());
        setupEnterTransition();
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void onBackPressed() {
        // On Lollipop and later, finishAfterTransition plays the shared-element transition
        // backwards before closing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }
}
