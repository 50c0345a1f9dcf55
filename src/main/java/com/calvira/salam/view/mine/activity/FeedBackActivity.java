/*
 * Collects a feedback report: the user picks a category from a two-column grid, types text, may
 * attach one photo, and submits through the presenter, whose success callback shows a toast and
 * closes the screen. Four string extras preset the list variant, the preselected category and the
 * reported user and room ids; empty or missing extras keep the field defaults. A separate button
 * opens the service chat.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.FeedBackType;
import com.calvira.salam.chat.upload.ChatImageUploader;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.model.common.FeedBackLogic;
import com.calvira.salam.presenter.common.impl.FeedBackPresenterImp;
import com.calvira.salam.presenter.common.interfaces.FeedBackContract;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.calvira.salam.view.mine.adapter.FeedBackTypeListAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.List;

public class FeedBackActivity extends ModelTakePhotoActivity<FeedBackLogic, FeedBackPresenterImp> implements FeedBackContract.View {

    AppCompatEditText feedBackContent;
    RecyclerView typeList;
    ImageView feedBackImg;
    AppCompatButton confirm;
    AppCompatButton enterServiceRoom;

    FeedBackTypeListAdapter typeAdapter;

    /**
     * Selects which category list loads: "1" the basic list and "2" the extra list; any other
     * value leaves the grid empty.
     */
    private String feedBackType = "1";
    /**
     * Id of the selected category; empty means none is chosen, which submitFeedBack refuses.
     */
    private String feedBackId = "";
    private String reportUserId = "";
    private String reportRoomId = "";
    /**
     * Compressed path of the picked photo, sent with the feedback; empty when no photo was chosen.
     */
    private String uploadedImagePath = "";

    /**
     * @param type    判断反馈类型
     */
    public static void start(Context context, String type, String feedBackId, String reportUserId, String reportRoomId) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("feed_back_type", type);
        intent.putExtra("feed_back_id", feedBackId);
        intent.putExtra("report_user_id", reportUserId);
        intent.putExtra("report_room_id", reportRoomId);
        context.startActivity(intent);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.feedBack)
                .build(this);
    }

    @Override
    protected void initView() {
        feedBackImg.setOnClickListener(v -> {
            // The picked photo comes back through takeSuccess.
            new PhotoPicker(getTakePhoto()).pickPhoto(1);
        });
        confirm.setOnClickListener(v -> {
            submitFeedBack();
        });

        enterServiceRoom.setOnClickListener(v -> {
            Navigator.openServiceChat(FeedBackActivity.this);
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These locals shadow the fields; each field is overwritten only by a non-empty extra, so
        // a null or empty extra keeps its default.
        String feedBackType = getIntent().getStringExtra("feed_back_type");
        String feedBackId = getIntent().getStringExtra("feed_back_id");
        String reportUserId = getIntent().getStringExtra("report_user_id");
        String reportRoomId = getIntent().getStringExtra("report_room_id");
        if(feedBackType != null && !feedBackType.isEmpty())
            this.feedBackType = feedBackType;
        if(feedBackId != null && !feedBackId.isEmpty()) {
            this.feedBackId = feedBackId;
        }
        if(reportUserId != null && !reportUserId.isEmpty()) {
            this.reportUserId = reportUserId;
        }
        if(reportRoomId != null && !reportRoomId.isEmpty()) {
            this.reportRoomId = reportRoomId;
        }

        typeList.setLayoutManager(new GridLayoutManager(this, 2));
        typeList.addItemDecoration(new ColorDividerDecoration(this,
                R.color.colorDivideLine,
                ScreenUtils.dpToPx(this, 10.0F), 0));
        typeAdapter = new FeedBackTypeListAdapter(this);
        // Preselects the category passed in the intent, before any data is set.
        typeAdapter.setSelectedId(feedBackId);
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeedBackType item = (FeedBackType) adapter.getItem(position);
            if (item != null) {
                //标识页面反馈Id
                this.feedBackId = item.getId();
                typeAdapter.setSelectedId(this.feedBackId);
                // A full refresh redraws every item against the new id, so the previous selection
                // loses its highlight.
                typeAdapter.notifyDataSetChanged();
            }
        });
        //get type list
        if(this.feedBackType.equals("1")){
            typeAdapter.setNewData(ConfigLists.getFeedbackTypesBasic());
        }else if(this.feedBackType.equals("2")){
            typeAdapter.setNewData(ConfigLists.getFeedbackTypesExtra());
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The try absorbs a null image and leaves the earlier path in place; the guard below then
        // keeps the preview unchanged when there is no compressed file.
        try {
            uploadedImagePath = result.getImage().getCompressPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result.getImage() == null || result.getImage().getCompressPath() == null) return;
        ImageLoader2.with(this)
                .load(new File(result.getImage().getCompressPath()))
                .into(feedBackImg);
    }

    @Override
    public void showErrorWithStatus(String msg) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    private void submitFeedBack() {
        // Trimmed, so whitespace-only text counts as empty; the content check runs before the
        // category check, so with both missing only the content toast shows.
        String content = feedBackContent.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.show(FeedBackActivity.this, R.string.feedBackContentNonEmpty);
            return;
        }
        if (feedBackId == null || feedBackId.isEmpty()) {
            ToastUtils.show(FeedBackActivity.this, R.string.feedBackTypeNonEmpty);
            return;
        }
        presenter.toFeedBack(feedBackId, content,"",reportUserId,reportRoomId, uploadedImagePath);

        // Choosing category id "1" also starts an SDK log upload, right after the request is sent
        // rather than after it succeeds.
        if(feedBackId.equals("1")){
            new ChatImageUploader(this).uploadSdkLog();
        }
    }

    @Override
    public void uploadPhotoSuccess(String imgPath) {

    }

    @Override
    public void getFeedBackList(List<FeedBackType> feedBackTypeList) {
        // Replaces the locally chosen list with the one from the presenter; the selected id on the
        // adapter is left as it is.
        typeAdapter.setNewData(feedBackTypeList);
    }

    @Override
    public void feedBackSuccess() {
        ToastUtils.show(FeedBackActivity.this, R.string.successAndWaitForService);
        finish();
    }
}
