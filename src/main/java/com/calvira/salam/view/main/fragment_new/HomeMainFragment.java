/*
 * Shows the home screen: a banner carousel above two tabbed RoomRecordFragment pages, all inside a
 * pull-to-refresh layout. On start it sizes the banner and builds the tabs. It then replays any
 * disk-cached HomeRecommend through the same view callbacks the presenter uses, registers with
 * EventBus, and asks the presenter for a fresh page 1. Of the presenter's HomeMineContract.View
 * results, only getBanners acts here, because the room lists live in the child pages. Pulling to
 * refresh reloads page 1 of each created child page, and the FlagBean events the children post
 * either end or start the refresh animation.
 */
package com.calvira.salam.view.main.fragment_new;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.home.bean.HomeRecommend;
import com.calvira.salam.model.home_new.HomeMineLogic;
import com.calvira.salam.presenter.home_new.impl.HomeMineContract;
import com.calvira.salam.presenter.home_new.impl.HomeMinePresenterImp;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.feature.home.event.FlagBean;
import com.calvira.salam.feature.home.loader.BannerImageLoader;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.main.activity.FamilySquareActivity;
import com.calvira.salam.view.main.activity.RankingListActivity;
import com.calvira.salam.view.main.activity.SearchActivity;
import com.calvira.salam.view.main.activity_new.AddRoomActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainFragment extends BaseMvpActivity<HomeMineLogic, HomeMinePresenterImp> implements HomeMineContract.View{
    @BindView(R.id.home_recommend_banner)
    public Banner homeRecommendBanner;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.smartTabLayout)
    public SmartTabLayout smartTabLayout;
    /**
     * Built in setupPages. The refresh listener walks its pages, so it must exist before the first
     * refresh fires.
     */
    private
    FragmentPagerItemAdapter pagerAdapter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * URLs the banner is currently showing; replaced as a whole on each getBanners call.
     */
    private
    List<String> bannerImages;
    /**
     * True while getBanners runs, and checked before the sign request is sent.
     */
    private
    boolean bannerLoading = false;
    /**
     * Latches after the first sign request, so presenter.toSign runs at most once per fragment
     * instance.
     */
    private
    boolean signRequested = false;
    private void  initPresenter(){
        // Fits the banner to the screen width minus 16dp on each side, with a height of 0.3478 of
        // that width rounded to nearest. On a 1080px screen at 3x density: 1080 - 96 = 984, and
        // 984 * 0.3478 + 0.5 = 342.74, which the cast turns into 342px.
        ViewGroup.LayoutParams layoutParams = homeRecommendBanner.getLayoutParams();
        double width = ScreenUtils.getScreenWidth(BaseApplication.getInstance()) - ScreenUtils.dpToPx(BaseApplication.getInstance(), 16 * 2F);
        layoutParams.height = (int) (width * 0.3478 + 0.5);
        homeRecommendBanner.setLayoutParams(layoutParams);
        // 设置轮播时间
        homeRecommendBanner.setDelayTime(5000);
        homeRecommendBanner.setImageLoader(new BannerImageLoader());
        homeRecommendBanner.setBannerStyle(1);
        homeRecommendBanner.setIndicatorGravity(6);
        // stopNestedScroll only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            homeRecommendBanner.stopNestedScroll();
        }

    }

    private void setupPages(){
        // 5: recommended rooms, 6: help rooms
        Bundle bundle1 = new Bundle();
        bundle1.putInt("room_record_type", 5);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("room_record_type", 6);
        // The child fragment manager makes the tab pages belong to this fragment, so they follow
        // its lifecycle rather than the activity's.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentPagerItems.Creator creator =
                FragmentPagerItems.with(getActivity());
        creator.add(getString(R.string.tab_all), RoomRecordFragment.class, bundle1).
                add(R.string.tab_beginner, RoomRecordFragment.class,bundle2);


        FragmentPagerItems pages = creator.create();

        pagerAdapter = new FragmentPagerItemAdapter(childFragmentManager, pages);
        viewPager.setAdapter(pagerAdapter);

        // The tab strip builds its tabs from the pager's adapter, so this call must come after
        // setAdapter.
        smartTabLayout.setViewPager(viewPager);

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The banner and tabs must exist before cached data is pushed into them.
        initPresenter();
        setupPages();

        // Cached data fills the screen before the network answers. Each part is passed on only
        // when non-null, and cached rooms go in as page 1.
        HomeRecommend homeRecommend = DiskCache.getInstance(context).getAsObject("home_recommend_cache", HomeRecommend.class);
        if (homeRecommend != null) {
            if (homeRecommend.getAd_list() != null) {
                getBanners(homeRecommend.getAd_list());
            }

            if (homeRecommend.getRoom_list() != null) {
                getChatRoomList(1, homeRecommend.getRoom_list());
            }
            if (homeRecommend.getRank_room() != null) {
                getRankChatRoom(homeRecommend.getRank_room());
            }
        }

        // 注册
        EventBus.getDefault().register(this);
        // Results come back through the View callbacks, such as getBanners.
        presenter.getHomeRecommend(1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.refreshview_home_fragment;
    }

    @Override
    public void createRoom(ChatRoom chatRoom) {

    }

    @Override
    public void deleteRecentlyRoom(String recentlyId, int position) {

    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initView() {
        // On pull, asks the presenter for type 4 page 1, then reloads page 1 of each tab page.
        // getPage gives null for pages not yet built, and each page skips the load unless it is
        // visible and ready.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            ((HomeMinePresenterImp)presenter).getChatRoomByType(4, 1);
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                RoomRecordFragment item = (RoomRecordFragment) pagerAdapter.getPage(i);
                if (item != null) {
                    item.loadRoomPage(1);
                }
            }
        });
    }

    @Override
    public void getChatRoomByType(List<ChatRoom> list, int type, int pageSize){

    }

    @Override
    public void getChatRoomList(int nextPage, List<ChatRoom> list) {

    }

    @Override
    public void getBanners(List<com.calvira.salam.bean.Banner> list) {
        // The sign request goes out at most once, and only when UserUtils says the dialog is due.
        if (!signRequested && !bannerLoading && UserUtils.shouldShowSignDialog()){
            signRequested = true;
            presenter.toSign();
        }
        bannerLoading = true;
        // A banner result ends any running pull-to-refresh.
        refreshLayout.finishRefresh();
        List<String> images = new ArrayList<>();
        List<com.calvira.salam.bean.Banner> shownBanners = new ArrayList<>();
        // Banners without an image are dropped. shownBanners keeps the rest in the same order as
        // images, so a click index maps back to the right banner: for [A without image, B, C],
        // images is [B, C] and index 0 opens B.
        for (com.calvira.salam.bean.Banner bannerBean : list) {
            if (bannerBean.getImage() != null) {
                images.add(ImageUrlUtils.getResizedUrl(bannerBean.getImage(), 720));
                shownBanners.add(bannerBean);
            }
        }
        bannerImages = images;
        homeRecommendBanner.update(bannerImages);

        // 设置图片点击事件
        homeRecommendBanner.setOnBannerListener(index -> {
            try {
                com.calvira.salam.bean.Banner banner = shownBanners.get(index);
                // A non-empty room id and text room open the room; otherwise a non-empty URL opens
                // the web view, with share info when present. The click is logged with the banner
                // id in either case.
                if (!banner.getRoom_id().isEmpty() && !banner.getText_room().isEmpty()) {
                    // 进入直播间
                    ChatRoomEnterHelper.enterRoomById(getActivity(), banner.getRoom_id(), banner.getText_room(), banner.getPassword());
                } else if (!banner.getUrl().isEmpty()) {
                    if (banner.getShareInfo() != null) {
                        WebViewActivity.startWithShareInfo(getActivity(), banner.getUrl(), "", banner.getShareInfo());
                    } else {
                        WebViewActivity.start(getActivity(), banner.getUrl(), "");
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().getFirebaseAnalytics();
                EventParams params = AnalyticsManager.getInstance().newParams();
                params.putString("banner_id", banner.getId());
                firebaseAnalytics.logEvent("SC_Home_Banner_Click", params.toBundle());

            } catch (Exception e) {

            }
        });
        homeRecommendBanner.start();
        bannerLoading = false;
    }


    @Override
    public void getHotChatRoom(List<ChatRoom> list) {

    }


    @Override
    public void getRankChatRoom(List<ChatRoom> list) {

    }

    @Override
    public void showErrorWithStatus(String message) {

    }

    @Override
    public void loadingError(int code, String message) {

    }

    @Override
    public void signSuccess(String message) {

    }

    /**
     * Each handled button starts its own screen; the ranking list is opened with 0.
     */
    @OnClick({R.id.search_button, R.id.add_room_button, R.id.ranking_button, R.id.family_square_button, R.id.flash_space})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.search_button:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.add_room_button:
                startActivity(new Intent(getContext(), AddRoomActivity.class));
                break;
            case R.id.ranking_button:
                RankingListActivity.start(getContext(), 0);
                break;
            case R.id.family_square_button:
                startActivity(new Intent(context, FamilySquareActivity.class));
                break;
        }
    }

    /**
     * Unregistering balances the register in initData; otherwise EventBus keeps delivering events
     * to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解注册
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because it touches the refresh layout. Pages post FlagBean(true)
     * when their data arrives, which ends the refresh; a false flag starts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagBean event) {
        if (event.enabled) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.autoRefresh();
        }
    }


}
