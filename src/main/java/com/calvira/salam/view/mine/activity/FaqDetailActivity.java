/*
 * Shows one FAQ entry: the id from the "faqId" extra goes to the presenter in initData, and the
 * contract callback getFaqDetailById fills in the question, the reply and an optional image. The
 * stored detail lets a tap on the image open it full screen.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.FaqDetailBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.model.mine.FaqDetailLogic;
import com.calvira.salam.presenter.mine.impl.FaqDetailPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.FAQDetailContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class FaqDetailActivity extends ModelActivity<FaqDetailLogic, FaqDetailPresenterImp> implements FAQDetailContract.View {

    TextView question;
    TextView reply;
    ImageView image;
    /**
     * Null until the detail arrives; the image click checks it, so an early tap does nothing.
     */
    private FaqDetailBean detail;

    public static void start(Context context, String faqId) {
        Intent intent = new Intent(context, FaqDetailActivity.class);
        intent.putExtra("faqId", faqId);
        context.startActivity(intent);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.helpAndSupport)
                .build(this);
    }

    @Override
    protected void initView() {
        image.setOnClickListener(v -> {
            if (detail != null) {
                Navigator.showPhoto(this, image, detail.getImage());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String faqId = getIntent().getStringExtra("faqId");
        presenter.getFaqDetailById(faqId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_detail;
    }

    @Override
    public void getFaqDetailById(FaqDetailBean detail) {
        this.detail = detail;
        question.setText(detail.getQuestion());
        reply.setText(detail.getReply());
        // The image view is made visible only when the detail carries an image URL; otherwise it
        // keeps the layout's visibility.
        if (!TextUtils.isEmpty(detail.getImage())) {
            ImageLoader2.with(this)
                    .load(detail.getImage())
                    .into(image);
            // Transition names exist only from Lollipop on, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                image.setTransitionName(detail.getImage());
            }
            image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    @Override
    public void onBackPressed() {
        // Finishing after the transition lets a running shared-element transition play in reverse
        // instead of the screen closing at once.
        supportFinishAfterTransition();
    }
}
