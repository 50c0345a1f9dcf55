/*
 * Shows the details of one feedback item and, depending on type and on whether an answer exists,
 * offers either a reply box with up to three images or a star rating. initData sets up three image
 * grids and asks the presenter for the detail. getFeedbackDetailById then fills the views and
 * chooses which controls to show. A reply with images is sent as a chain: each uploadImageSuccess
 * uploads the next image by uploadedCount, and after the last one the reply is posted with the
 * collected URLs. replyContent, uploadedCount and uploadedImageUrls are shared across these
 * callbacks and reset on each send.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.calvira.salam.bean.mine.FeedbackDetailBean;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.model.mine.FeedbackDetailLogic;
import com.calvira.salam.presenter.mine.impl.FeedbackDetailPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.FeedbackDetailContract;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.calvira.salam.view.mine.adapter.FeedbackImageAdapter;
import com.calvira.salam.view.mine.adapter.ReplyImageAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailActivity extends ModelTakePhotoActivity<FeedbackDetailLogic, FeedbackDetailPresenterImp> implements FeedbackDetailContract.View {


    /**
     * These view fields are assigned by FeedbackDetailActivity_ViewBinding and set back to null
     * when it unbinds.
     */
    TextView questionDescription;
    TextView textQuestion;
    TextView textAnswer;
    RecyclerView questionImages;
    /**
     * questionImageAdapter shows the question's images and replyPhotoAdapter shows the answer's
     * images; tapping either opens the photo gallery.
     */
    private FeedbackImageAdapter questionImageAdapter, replyPhotoAdapter;
    /**
     * Holds the local paths of images the user picked for their own reply; its size sets both the
     * picker limit and the length of the upload chain.
     */
    private ReplyImageAdapter replyUploadAdapter;
    RecyclerView replyImages;
    RelativeLayout rlReply;
    Button submitEvaluation;
    RelativeLayout replyInformation;
    EditText replyEdit;
    ImageView replyImageAdd;
    TextView replyTextSend;
    RecyclerView replyImages1;
    AppCompatRatingBar ratingBar;
    TextView replyTag;

    LinearLayout llAnswer;
    TextView scoreTitle;
    TextView orderNumber;
    /**
     * A type of 1 requests the "reply" detail and may show the reply box; any other value requests
     * "Qusetion-detail" and may show the rating bar.
     */
    private int type;
    private String faqId;

    /**
     * Scratch list: takeSuccess fills it, hands it to the adapter and clears it, so each pick
     * starts empty.
     */
    private List<String> pendingImagePaths = new ArrayList<>();// 等待上传的图片
    private List<String> uploadedImageUrls = new ArrayList<>();// 已上传的图片
    /**
     * Both the index of the next image to upload and the number already uploaded.
     */
    private int uploadedCount;// 已上传的图片个数
    private String replyContent;// 回复的内容

    /**
     * 跳转app常见问题的详情页面
     *
     * @param context
     * @param faqId
     */
    public static void start(Context context, String faqId, int type) {
        // The "type" and "faqId" extras are read back in getToolbar.
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("faqId", faqId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 2131492946;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // All three grids use three columns, which fits the three-image limit set in initView.
        int spanCount = 3;

        questionImageAdapter = new FeedbackImageAdapter(this);
        questionImages.setLayoutManager(new GridLayoutManager(this, spanCount));
        questionImages.setAdapter(questionImageAdapter);

        replyPhotoAdapter = new FeedbackImageAdapter(this);
        replyImages.setLayoutManager(new GridLayoutManager(this, spanCount));
        replyImages.setAdapter(replyPhotoAdapter);

        replyUploadAdapter = new ReplyImageAdapter(this);
        replyImages1.setLayoutManager(new GridLayoutManager(this, spanCount));
        replyImages1.setAdapter(replyUploadAdapter);

        // The rating runs from 1 to 5 whole stars and stays tappable until a saved grade is shown.
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1.0f); //每次改变的幅度
        ratingBar.setIsIndicator(false);// 是否能点击

        // The reply box gets a white fill, a 1dp grey border and 10dp corners, all built in code.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xffffffff);
        drawable.setStroke(ScreenUtils.dp2px(this, 1), Color.parseColor("#dfdfdf"));
        drawable.setCornerRadius(ScreenUtils.dp2px(this, 10));
        replyInformation.setBackground(drawable);

        GradientDrawable drawable1 = new GradientDrawable();
        //背景色
        drawable1.setColor(getResources().getColor(2131099879));
        //设置圆角半径
        drawable1.setCornerRadius(ScreenUtils.dp2px(this, 10));
        //设置背景给回答区域
        llAnswer.setBackground(drawable1);

        // type and faqId come from getToolbar, so they are set only if that method has already
        // run.
        if (type == 1) {
            presenter.getFeedbackDetailById(faqId, "reply");
        } else {
            presenter.getFeedbackDetailById(faqId, "Qusetion-detail");
        }

    }

    @Override
    protected CommonToolbar getToolbar() {
        if (getIntent() != null) {
            // With no intent, type stays 0 and faqId stays null. initData uses both, so this must
            // run before it.
            type = getIntent().getIntExtra("type", 0);
            faqId = getIntent().getStringExtra("faqId");
        }
        return new CommonToolbar.Builder()
                .setTitle(2131756272)
                .build(this);
    }

    @Override
    protected void initView() {
        // Tapping an image opens the gallery at that position over the adapter's full list.
        questionImageAdapter.setOnItemClickListener((adapter, view, position) ->
                Navigator.showPhotoGallery(this, position, view, questionImageAdapter.getData()));
        replyPhotoAdapter.setOnItemClickListener((adapter, view, position) ->
                Navigator.showPhotoGallery(this, position, view, replyPhotoAdapter.getData()));

        submitEvaluation.setOnClickListener(v -> {
            // The rating is cast to int before sending, so 4.0 stars goes out as "4".
            presenter.userEvaluation(faqId, String.valueOf((int) ratingBar.getRating()));
        });
        //回复反馈列表的上传图片
        replyImageAdd.setOnClickListener(v -> new PhotoPicker(getTakePhoto()).selectPhotos(3 - replyUploadAdapter.getItemCount()));
        // Any child click on a picked image removes it from the reply.
        replyUploadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            replyUploadAdapter.remove(position);
            // updateReplyImageVisibility is called only on the removal that empties the list.
            if (replyUploadAdapter.getData().size() == 0) {
                updateReplyImageVisibility();
            }
        });

        replyTextSend.setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty and shows a toast
            // instead of sending.
            replyContent = replyEdit.getText().toString().trim();
            if (TextUtils.isEmpty(replyContent)) {
                ToastUtils.show(this, 2131755596);
                return;
            }
            // Both the counter and the URL list are reset so that nothing from an earlier send is
            // reused.
            uploadedCount = 0;//把上传张数设置为 0
            uploadedImageUrls.clear();
            if (replyUploadAdapter.getData().size() > 0) {// 有图片先上传图片
                // Only the first image is uploaded here; uploadImageSuccess requests each
                // following one.
                presenter.uploadImage(replyUploadAdapter.getItem(uploadedCount));
            } else {// 没图片直接提交回复内容
                presenter.replyFeedback(faqId, replyContent, uploadedImageUrls);
            }
            // The progress dialog is dismissed by replyFeedback on success or by
            // showErrorWithStatus on failure.
            showProgress(getString(2131755618));
        });
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Submit appears only for a rating above zero. INVISIBLE keeps the button's space in
            // the layout.
            if (rating > 0) {
                submitEvaluation.setVisibility(View.VISIBLE);
            } else {
                submitEvaluation.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 选择了回复图片的返回
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            // If reading the results throws, the paths collected before the error are still added
            // below.
            for (TImage takeImage : result.getImages()) {
                pendingImagePaths.add(takeImage.getCompressPath());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        replyUploadAdapter.addData(pendingImagePaths);
        pendingImagePaths.clear();
        updateReplyImageVisibility();//图片显示
    }

    /**
     * 图片一张一张上传
     *
     * @param item 上传成功的图片地址
     */
    @Override
    public void uploadImageSuccess(String item) {
        // With three images, the successes for index 0 and 1 each request the next image. The
        // third makes the count 3, which equals the list size, so the reply is sent with all three
        // URLs. showErrorWithStatus hides the dialog and shows the error, so a failed upload ends
        // the chain.
        uploadedCount++;
        uploadedImageUrls.add(item);
        if (uploadedCount == replyUploadAdapter.getData().size()) {// 已上传的图片=已选的图片上传提交
            presenter.replyFeedback(faqId, replyContent, uploadedImageUrls);
        } else {
            presenter.uploadImage(replyUploadAdapter.getItem(uploadedCount));
        }
    }

    /**
     * 提交回复成功
     */
    @Override
    public void replyFeedback() {
        // Reloads the detail so the new reply appears, then confirms with a toast and ends the
        // progress dialog.
        presenter.getFeedbackDetailById(faqId, "reply");
        ToastUtils.show(this, 2131756151);
        dismissProgress();
    }

    @Override
    public void customProcessing() {
        // Shows a toast and closes the screen.
        ToastUtils.show(this, 2131756085);
        finish();
    }

    @Override
    public void getFeedbackDetailById(FeedbackDetailBean data) {
        // The order number row is shown only when it has text, and nothing here hides it again on
        // a later reload.
        if (!TextUtils.isEmpty(data.getOrder_number())) {
            orderNumber.setVisibility(View.VISIBLE);
            orderNumber.setText(getString(2131755497) + ":" + data.getOrder_number());
        }
        questionDescription.setText(getString(2131755469) + "(ID:" + data.getUser_id() + ")");
        textQuestion.setText(data.getQuestion_des());
        textAnswer.setText(data.getReply_desc());
        // Each image grid is made visible only when its list is non-empty. The grids are not
        // hidden again on reload.
        if (data.getImages().size() > 0) {
            questionImages.setVisibility(View.VISIBLE);
            questionImageAdapter.setNewData(data.getImages());
        }

        if (data.getReply_images().size() > 0) {
            replyImages.setVisibility(View.VISIBLE);
            replyPhotoAdapter.setNewData(data.getReply_images());
        }

        // An answer counts as present when reply_id is non-empty and not "0".
        if (!TextUtils.isEmpty(data.getReply_id()) && !data.getReply_id().equals("0")) {
            replyTag.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
            // The unread list is a JSON array of ids stored under "web_socket_uni_cast_unread",
            // defaulting to "[]". This item's id is removed so that FeedbackNewActivity's onResume
            // drops its unread dot once the list is empty.
            String json = SharedPrefUtils.getString("web_socket_uni_cast_unread", "[]");
            List<String> faqIds = GsonUtils.createGson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            faqIds.remove(data.getId());
            SharedPrefUtils.putString("web_socket_uni_cast_unread", GsonUtils.createGson().toJson(faqIds));

            // Once answered, type 1 hides the reply box; other types show the rating controls.
            if (type == 1) {
                rlReply.setVisibility(View.GONE);
            } else {
                scoreTitle.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);

                // A saved grade above zero locks the bar and hides submit, so an answer can be
                // rated only once.
                if (data.getGrade() > 0) {
                    ratingBar.setIsIndicator(true);// 是否能点击
                    ratingBar.setRating(data.getGrade());
                    submitEvaluation.setVisibility(View.GONE);
                }
            }

        } else {
            replyTag.setVisibility(View.GONE);
            llAnswer.setVisibility(View.GONE);
            // When no answer exists, type 1 shows the reply box and starts tracking the keyboard;
            // other types hide the rating.
            if (type == 1) {
                rlReply.setVisibility(View.VISIBLE);
                adjustReplyOnKeyboard();
            } else {
                scoreTitle.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void userEvaluation() {
        // After a successful rating, shows a toast and closes.
        ToastUtils.show(this, 2131756151);
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Also ends the upload chain, because no further upload is requested after a failure.
        dismissProgress();
        ToastUtils.show(this, msg);
    }


    /**
     * 当回复输入框得到焦点的时候，能键盘事件，调整它的位置
     */

    private int lastDisplayHeight = 0;

    /**
     * Keeps the reply box above the soft keyboard by comparing the visible window height between
     * layout passes. For example, a change from 1800 to 1000 sets an 800px bottom margin, and a
     * later rise resets the margin to 0.
     */
    private void adjustReplyOnKeyboard() {
        // 当前页面的视图
        final View activityRoot = getWindow().getDecorView();
        // 视图可视区域大小
        final Rect r = new Rect();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlReply.getLayoutParams();
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            activityRoot.getWindowVisibleDisplayFrame(r);
            // 当前可视的高度
            int displayHeight = r.bottom - r.top;

            // The first callback only records the height, because there is nothing yet to compare
            // it against.
            if (lastDisplayHeight != 0) {
                if (displayHeight > lastDisplayHeight) {
                    // 说明此时软键盘已关闭，输入框移至底部
                    layoutParams.setMargins(0, 0, 0, 0);
                    rlReply.setLayoutParams(layoutParams);
                } else if (displayHeight < lastDisplayHeight) {
                    // 输入框移到键盘上方
                    layoutParams.setMargins(0, 0, 0, lastDisplayHeight - displayHeight);
                    rlReply.setLayoutParams(layoutParams);
                }
            }

            // Stored on every pass so that the next layout compares against this one.
            lastDisplayHeight = displayHeight;
        });
    }

    /**
     * 回复列表的图片显示与隐藏
     */
    private void updateReplyImageVisibility() {
        // The image row adds 63dp to the fixed height of the reply box. The height grows only when
        // the row goes from gone to visible, and shrinks only when it goes from visible to gone.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlReply.getLayoutParams();
        if (replyUploadAdapter.getData().size() > 0) {
            if (replyImages1.getVisibility() == View.GONE) {
                replyImages1.setVisibility(View.VISIBLE);
                layoutParams.height = layoutParams.height + ScreenUtils.dp2px(this, 63);
            }
        } else {
            if (replyImages1.getVisibility() == View.VISIBLE) {
                layoutParams.height = layoutParams.height - ScreenUtils.dp2px(this, 63);
                replyImages1.setVisibility(View.GONE);
            }
        }
        // The params are applied even when nothing changed.
        rlReply.setLayoutParams(layoutParams);

    }
}
