/*
 * Collects a feedback report: a category from a two-column grid, free text, an order number for
 * category "3", and photos in a three-column grid. The grid's add cell opens a picker limited to 4
 * minus the adapter's item count, and an attached footer counts in that total, so two photos plus
 * the add cell allow one more. submitFeedback validates the input and starts the first upload.
 * Each uploadPhotoSuccess stores the returned URL and starts the next upload, and after the last
 * one presenter.toFeedBack sends the report. feedBackSuccess clears the form and switches the host
 * activity to its my-feedback tab.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.mine.FeedBackType;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.model.common.FeedBackLogic;
import com.calvira.salam.presenter.common.impl.FeedBackPresenterImp;
import com.calvira.salam.presenter.common.interfaces.FeedBackContract;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.mine.activity.FeedbackNewActivity;
import com.calvira.salam.view.mine.adapter.FeedBackTypeListAdapter;
import com.calvira.salam.view.mine.adapter.GridImageAdapter;
import com.lormevan.base.base.BaseView;

import com.calvira.salam.common.utils.ToastUtils;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseMvpActivity<FeedBackLogic, FeedBackPresenterImp> implements FeedBackContract.View {

    AppCompatEditText feedBackContent;
    RecyclerView imageList;
    RecyclerView typeList;
    AppCompatEditText feedbackOrderNo;
    RelativeLayout rlOrderNo;
    AppCompatButton confirm;
    AppCompatButton enterServiceRoom;
    ImageView imageQuestion1;
    ImageView imageQuestion2;
    private GridImageAdapter imageAdapter;
    private FeedBackTypeListAdapter typeAdapter;
    /**
     * Index in the image adapter of the photo being uploaded. submitFeedback resets it to 0 and
     * each uploadPhotoSuccess advances it, so it also equals the number of URLs collected.
     */
    private int uploadIndex = 0;
    /**
     * Selected category id as a string. initData replaces this default with the "feedType"
     * argument, and each category tap replaces it again. Only "3" turns on the order-number rules.
     */
    private String feedType = "1";
    /**
     * content and orderNo are read at submit time and kept in fields, so the asynchronous upload
     * chain sends those values rather than later edits.
     */
    private String content = "";
    private String orderNo = "";
    /**
     * Kept so the add cell can be reattached as the footer after photos are removed.
     */
    private View footerView;

    List<String> photoPaths = new ArrayList<>();
    /**
     * URLs for the current submission, appended in the same order the photos are uploaded.
     */
    List<String> uploadedUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getInt falls back to 1 when the key is missing, which gives "1". getArguments() itself
        // must be non-null or this line throws NullPointerException.
        feedType = String.valueOf(getArguments().getInt("feedType", 1));
        typeList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        typeList.addItemDecoration(new ColorDividerDecoration(getContext(), R.color.transparent, ScreenUtils.dpToPx(getContext(), 10.0F), 0));
        typeAdapter = new FeedBackTypeListAdapter(getContext());
        typeAdapter.setSelectedId(feedType);
        typeList.setAdapter(typeAdapter);
        typeAdapter.setNewData(ConfigLists.getFeedbackTypesExtra());

        imageAdapter = new GridImageAdapter(getContext());
        imageAdapter.setFooterViewAsFlow(true);
        imageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imageList.setAdapter(imageAdapter);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.feedback_image_item_footer, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.dpToPx(getContext(), 87.0F), ScreenUtils.dpToPx(getContext(), 87.0F));
        footerView.setLayoutParams(layoutParams);
        imageAdapter.setFooterView(footerView);

        // 根据feedType状态更新订单编号输入框的可见性
        updateOrderNoVisibility();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);

        try {
            // Collects each image's compressed path. If an exception stops the loop, the paths
            // gathered before it are still added below.
            for (TImage image:result.getImages()) {
                photoPaths.add(image.getCompressPath());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        imageAdapter.addData(photoPaths);
        photoPaths.clear();

    }

    @Override
    public void getFeedBackList(List<FeedBackType> list) {
    }

    @Override
    public void feedBackSuccess() {
        // Hides the progress that submitFeedback showed, then resets the form.
        dismiss();
        feedBackContent.setText("");
        feedbackOrderNo.setText(""); // 清理订单编号

        // 倒序删除所有照片
        for (int i = imageAdapter.getData().size() - 1; i >= 0; i--) {
            // Removing from the last index down keeps the lower indexes valid while the loop runs.
            imageAdapter.remove(i);
        }

        // 恢复footer显示
        if (imageAdapter.getData().size() < 3 && imageAdapter.getFooterLayoutCount() == 0) {
            imageAdapter.setFooterView(footerView);
        }

        ((FeedbackNewActivity) getActivity()).showMyFeedbackTab();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Only hides the progress. The typed text and the photos stay, so the user can submit
        // again.
        dismiss();
    }

    @Override
    protected void initView() {
        // Any child click inside a photo cell removes that photo. When fewer than three remain and
        // no footer is attached, the add cell is restored.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            imageAdapter.remove(position);
            if (imageAdapter.getData().size() < 3 && imageAdapter.getFooterLayoutCount() == 0) {
                imageAdapter.setFooterView(footerView);
            }
        });

        // A tap stores the category id, redraws the whole grid with the new selection and
        // reapplies the order-number visibility. Null items are ignored.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeedBackType type = typeAdapter.getItem(position);
            if (type != null) {
                feedType = type.getId();
                typeAdapter.setSelectedId(feedType);
                typeAdapter.notifyDataSetChanged();
                updateOrderNoVisibility();
            }
        });

        /* 添加照片*/
        footerView.findViewById(R.id.item_grid_add).setOnClickListener(v -> new PhotoPicker(getTakePhoto()).selectImages(4 - imageAdapter.getItemCount()));

        /* 提交 */
        confirm.setOnClickListener(v -> submitFeedback());

        /* 进入客服房间 */
        enterServiceRoom.setOnClickListener(v -> {
            // Opens the service chat and logs a Firebase Analytics click event without parameters.
            Navigator.openServiceChat(getContext());
            AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Customer_Service_Click", null);
        });

        // Both help images open fixed pages in the in-app WebView. The second image is visible
        // only for category "3".
        imageQuestion1.setOnClickListener(v -> {
            WebViewActivity.start(getContext(), "http://action.service.example/action/dietmeal/Customer_android.html", "");
        });

        imageQuestion2.setOnClickListener(v -> {
            WebViewActivity.start(getContext(), "http://action.service.example/action/dietmeal/Pay_android.html", "");
        });
    }

    /**
     * 根据反馈类型更新订单编号输入框的可见性
     */
    private void updateOrderNoVisibility() {
        if (feedType.equals("3")) {
            rlOrderNo.setVisibility(View.VISIBLE);
            imageQuestion2.setVisibility(View.VISIBLE);
        } else {
            imageQuestion2.setVisibility(View.GONE);
            rlOrderNo.setVisibility(View.GONE);
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Validation checks the content, then the category, then the category-3 rules. The first
        // failure shows a toast and returns before any upload or request.
        content = feedBackContent.getText().toString().trim();
        orderNo = feedbackOrderNo.getText().toString().trim();

        if (content.isEmpty()) {
            ToastUtils.show(getContext(), R.string.tx_empty_warning);
            return;
        }

        if (TextUtils.isEmpty(feedType)) {
            ToastUtils.show(getContext(), R.string.feedback_select_category_tips);
            return;
        }

        if (feedType.equals("3")) {
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtils.show(getContext(), R.string.feedback_order_no_empty);
                return;
            }
            if (imageAdapter.getData().size() < 1) {
                ToastUtils.show(getContext(), R.string.feedback_order_images_empty);
                return;
            }
        }

        // Resets the upload state so a retry starts at the first photo with no leftover URLs. With
        // photos, only index 0 is uploaded here and uploadPhotoSuccess chains the rest. With no
        // photos, the report is sent at once with an empty URL list.
        uploadIndex = 0;
        uploadedUrls.clear();
        if (imageAdapter.getData().size() > 0) {
            presenter.uploadPhoto(imageAdapter.getItem(uploadIndex));
        } else {
            presenter.toFeedBack(feedType, content,orderNo, uploadedUrls);
        }

        showProgress(getString(R.string.loading));
    }

    @Override
    public void uploadPhotoSuccess(String url) {
        // Example with three photos: submit uploads index 0. The first two callbacks raise
        // uploadIndex to 1 and 2 and upload those indexes. The third callback makes it 3, equal to
        // the size, so toFeedBack receives all three URLs.
        uploadIndex ++;
        uploadedUrls.add(url);
        if (uploadIndex == imageAdapter.getData().size()) {
            presenter.toFeedBack(feedType,content,orderNo,uploadedUrls);
        } else {
            presenter.uploadPhoto(imageAdapter.getItem(uploadIndex));
        }
    }
}
