/*
 * Topic detail screen: a scrolling list of chat rooms under a header image and title, with a
 * toolbar that fades in as the header scrolls away. launch passes the topic id as an extra.
 * initData reads the id, then sets up the list, adapter and header. initView registers the item
 * and scroll listeners, shows the loading state and asks the presenter for page 1.
 * getActivityTopicDetail fills the header and toolbar on page 1 and hands each page's rooms to the
 * adapter. The fade depends on scrollY and on two heights that are measured once after the first
 * layout.
 */
package com.calvira.salam.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.calvira.salam.R;
import com.calvira.salam.bean.home.ActivityTopicBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.ActivityTopicDetailLogic;
import com.calvira.salam.presenter.home.impl.ActivityTopicDetailPresenterImp;
import com.calvira.salam.presenter.home.interfaces.ActivityTopicDetailContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter.ChatRoomListNewAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class ActivityTopicActivity extends ModelActivity<ActivityTopicDetailLogic, ActivityTopicDetailPresenterImp> implements ActivityTopicDetailContract.View {

    RecyclerView recycler;
    CommonToolbar toolbar;
    ProgressLinearLayout progressLayout;
    private ChatRoomListNewAdapter adapter;
    /**
     * Read from the topic_id extra; if it is empty, initData returns before creating the list
     * adapter.
     */
    private String topicId = "";

    ImageView headerImage;
    TextView headerTitle;

    /**
     * Running total of vertical scroll in pixels, built from each onScrolled delta rather than
     * read from the list.
     */
    int scrollY = 0;
    /**
     * Zero until the first layout pass measures the views; the fade does nothing until both
     * heights are known.
     */
    private int headerHeight = 0;
    private int toolbarHeight = 0;

    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, ActivityTopicActivity.class);
        intent.putExtra("topic_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_topic;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return null;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            if (adapter.getItem(position) == null) {
                return;
            }
            ChatRoomEnterHelper.enterRoom(ActivityTopicActivity.this, adapter.getItem(position));
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                if (headerHeight <= 0) {
                    return;
                }

                if (toolbarHeight <= 0) {
                    return;
                }

                // fade the toolbar in as the header scrolls out of view
                float scale = scrollY * 1.f / (headerHeight - toolbarHeight);
                // For example, a header of 600 and a toolbar of 150 leave 450 pixels of travel, so
                // a scrollY of 225 gives scale 0.5. Anything past 450 is held at 1.
                if (scale >= 1) {
                    scale = 1;
                }

                if (scale <= 1) {
                    // Scale 0.5 gives a status bar alpha of 127 and a title alpha of 0.5; both
                    // become fully opaque once scale reaches 1.
                    toolbar.getStatusBar().getBackground().setAlpha((int) (255 * scale));
                    toolbar.getToolbarTitle().setAlpha(scale);
                }

                // Past halfway, the white toolbar background dominates, so dark status icons and
                // the black back arrow are used. Before that, light icons and the white arrow sit
                // over the image.
                if (scale >= 0.5) {
                    WindowUtils.setStatusBarDarkTheme(ActivityTopicActivity.this, true);
                    toolbar.setBackButton(R.drawable.ic_back_black);
                } else {
                    WindowUtils.setStatusBarDarkTheme(ActivityTopicActivity.this, false);
                    toolbar.setBackButton(R.drawable.ic_back_white);
                }
            }
        });

        progressLayout.showLoading();

        // Page tag 1 marks the first load, which is the only one that also fills the header.
        presenter.getActivityTopicDetail(topicId, 1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WindowUtils.setRootViewFitsSystemWindows(this, false);
        WindowUtils.setTranslucentStatus(this);

        setSupportActionBar(toolbar);

        topicId = getIntent().getStringExtra("topic_id");
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ColorDividerDecoration(this, R.color.color_efefef, 2, 5, ScreenUtils.dpToPx(BaseApplication.getInstance(), 14), 0));
        adapter = new ChatRoomListNewAdapter(this);
        recycler.setAdapter(adapter);
        // Must follow the adapter's creation, since addHeader attaches the header to that adapter.
        addHeader();
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    @Override
    public void getActivityTopicDetail(ActivityTopicBean bean, int paramTag) {
        // Only the first page sets up the header and toolbar; every page's rooms go to
        // setPageData.
        if (paramTag == 1) {
            progressLayout.showContent();
            // The toolbar starts with a fully transparent white background and an invisible title,
            // matching scale 0 in the scroll listener.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(com.calvira.salam.R.color.white));
            drawable.setAlpha(0);
            toolbar.setToolbarBgResource(drawable);
            toolbar.getToolbarTitle().setAlpha(0);
            toolbar.setBackButton(R.drawable.ic_back_white);
            toolbar.setToolbarTitle(bean.getTitle());
            headerTitle.setText(bean.getTitle());
            // The cover loads with source data cached on disk, the memory cache skipped, a gray
            // placeholder for both loading and errors, and a 500 ms cross-fade.
            ImageLoader2.with(this).load(bean.getAvatar()).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true).placeholder(R.drawable.ic_gray_cover)
                    .error(R.drawable.ic_gray_cover)
            ).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(500)).into(headerImage);
            // The header opens the topic's room only when a room id is present; otherwise it gets
            // no click handler.
            if (!TextUtils.isEmpty(bean.getRoomId())) {
                headerImage.setOnClickListener(v -> ChatRoomEnterHelper.enterRoomById(ActivityTopicActivity.this, bean.getRoomId(), bean.getTextRoom(), bean.getPassword()));
            }
        }
        adapter.setPageData(paramTag, bean.getRoomList());
    }

    private void addHeader() {
        // Inflating against the list's parent with attachToRoot false gives proper layout params
        // while the adapter owns the view.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_view_activity_topic_header, ((ViewGroup) recycler.getParent()), false);
        adapter.addHeaderView(headerView);
        headerImage = headerView.findViewById(R.id.iv_cover);
        headerTitle = headerView.findViewById(R.id.title);

        // Each listener removes itself after the first layout, so each height is read once and
        // later size changes are not picked up.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerHeight = headerView.getMeasuredHeight();
                headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbarHeight = toolbar.getMeasuredHeight();
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

}
