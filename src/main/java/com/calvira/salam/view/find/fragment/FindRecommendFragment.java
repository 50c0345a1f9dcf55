/*
 * Shows one of three lists chosen by the find_type argument: recommended chat rooms in a paged
 * two-column grid (1), countries in a four-column grid (2), or activity topics in a single column
 * (3). initData reads the type, builds only that type's adapter and shows cached rooms or
 * countries from DiskCache at once. lazyLoadData and refreshVisiblePage ask the presenter for
 * fresh data, which returns through the HomeDiscoveryContract.View callbacks. Every result
 * callback and the error callback post RefreshStateEvent(true) so the parent's pull-to-refresh
 * spinner stops. The two adapters for the other types stay null.
 */
package com.calvira.salam.view.find.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.discovery.DisModelBean;
import com.calvira.salam.bean.discovery.DisTag;
import com.calvira.salam.bean.home.ActivityTopicBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.HomeDiscoveryLogic;
import com.calvira.salam.presenter.home.impl.HomeDiscoveryPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeDiscoveryContract;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.ui.event.refresh.RefreshStateEvent;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.main.activity.ActivityTopicActivity;
import com.calvira.salam.view.main.activity.CountryChatRoomListActivity;
import com.calvira.salam.view.main.adapter.ActivityTopicAdapter;
import com.calvira.salam.view.main.adapter.HomeDisChatRoomAdapter;
import com.calvira.salam.view.main.adapter.HomeDiscoveryCountryAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FindRecommendFragment extends BaseMvpActivity<HomeDiscoveryLogic, HomeDiscoveryPresenterImp> implements HomeDiscoveryContract.View {

    /**
     * Assigned by FindRecommendFragment_ViewBinding and cleared on unbind.
     */
    public RecyclerView mFindItemList;
    public ProgressLinearLayout progressLayout;

    private HomeDiscoveryCountryAdapter countryAdapter;
    private ActivityTopicAdapter topicAdapter;
    /**
     * Replaced in initData by the argument value; it decides which adapter exists and which
     * presenter call each load makes.
     */
    private int findType = 1;

    /**
     * Also holds the next page index used by load-more; advanced only in getDiscoveryRoom.
     */
    HomeDisChatRoomAdapter roomAdapter;

    @Override
    protected int getLayoutId() {
        return 2131493075;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {

        // Relies on initData having built the adapter for this type; the adapter used in each case
        // is null for any other type.
        switch (findType) {
            case 1://推荐
                // Rooms are fetched only while the list is empty, so revisiting a loaded page does
                // not restart paging. A pull-to-refresh reloads through refreshVisiblePage instead.
                if (roomAdapter.getData().size() <= 0) {
                    presenter.getDiscoveryRoom(roomAdapter.getFirstPage());
                }
                break;
            case 2://国家
                // The spinner shows only when nothing is listed, but the request is always sent,
                // so cached countries are replaced by fresh ones.
                if (countryAdapter.getData().size() <= 0) {
                    progressLayout.showLoading();
                }
                presenter.getAllCountry();
                break;
            case 3://活动
                if (topicAdapter.getData().size() <= 0) {
                    progressLayout.showLoading();
                }
                presenter.getActivityTopic();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments must not be null here; FindFragment always supplies a bundle.
        this.findType = getArguments().getInt("find_type", 1);
        DiskCache diskCache = DiskCache.getInstance(BaseApplication.getInstance());
        switch (findType) {
            case 1://推荐
                initRoomList();
                // Cached rooms are fed in as page 1, which sets the next page index to 2 and
                // leaves the list non-empty, so the later lazy load makes no request; new rooms
                // then come from load-more or a pull.
                List<ChatRoom> homeBeanList = diskCache.getAsList("discovery_recommend_cache", ChatRoom.class);
                if (homeBeanList != null && homeBeanList.size() > 0) {
                    getDiscoveryRoom(1, homeBeanList);
                }
                break;
            case 2://国家
                initCountryList();
                // Countries are cached inside a DisModelBean; a null bean or a null country list
                // leaves the grid empty until the request returns.
                DisModelBean disModelBean = diskCache.getAsObject("discovery_cache", DisModelBean.class);
                if (null != disModelBean && null != disModelBean.getCountry()) {
                    getCountryList(disModelBean.getCountry());
                }
                break;
            case 3://活动
                // Topics have no cache, so lazyLoadData finds the list empty and shows the
                // spinner.
                initTopicList();
                break;
            default:
                break;
        }
    }

    private void initTopicList() {
        topicAdapter = new ActivityTopicAdapter(getContext());
        mFindItemList.setAdapter(topicAdapter);
        mFindItemList.setHasFixedSize(true);
        mFindItemList.setLayoutManager(new LinearLayoutManager(context));
        mFindItemList.addItemDecoration(new ColorDividerDecoration(getContext(), 2131100072,
                ScreenUtils.dpToPx(BaseApplication.getInstance(), 15.0F), 0));
        // Topics arrive as one full list, so paging stays off.
        topicAdapter.setEnableLoadMore(false);
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityTopicBean activityTopicBean = topicAdapter.getItem(position);
            // Priority is a URL opens a web page; otherwise an id with more than one room avatar
            // opens the topic page; otherwise a non-empty room id enters that room. For example,
            // an empty URL, id "7" and two avatars open the topic page.
            if (activityTopicBean == null) return;
            if (!TextUtils.isEmpty(activityTopicBean.getUrl())) {
                WebViewActivity.start(getContext(), activityTopicBean.getUrl(), activityTopicBean.getTitle());
            } else if (!TextUtils.isEmpty(activityTopicBean.getId()) && activityTopicBean.getRoomAvatar().size() > 1) {
                ActivityTopicActivity.launch(getContext(), activityTopicBean.getId());
            } else {
                if (!TextUtils.isEmpty(activityTopicBean.getRoomId())) {
                    ChatRoomEnterHelper.enterRoomById(getContext(), activityTopicBean.getRoomId(), activityTopicBean.getTextRoom(), activityTopicBean.getPassword());
                }
            }
        });
    }

    private void initCountryList() {
        countryAdapter = new HomeDiscoveryCountryAdapter(getActivity());
        countryAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Items animate only on their first appearance, and the first 5 are not animated.
        countryAdapter.isFirstOnly(true);
        countryAdapter.setNotDoAnimationCount(5);
        // Marks the country grid as having no further pages.
        countryAdapter.loadMoreEnd(false);
        mFindItemList.setHasFixedSize(true);
        mFindItemList.setLayoutManager(new GridLayoutManager(context, 4));
        mFindItemList.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener((adapter, view, position) -> {
            CountryBean entity = (CountryBean) adapter.getItem(position);
            if (getActivity() != null && entity != null) {
                CountryChatRoomListActivity.start(getActivity(), entity);
                // The event is logged after the country activity has been started and carries the
                // country name.
                FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().getFirebaseAnalytics();
                EventParams params = AnalyticsManager.getInstance().newParams();
                params.putString("country", entity.getName());
                firebaseAnalytics.logEvent("SC_Home_Discovery_Country_Click", params.toBundle());
            }
        });
    }

    @Override
    public void getActivityTopic(List<ActivityTopicBean> venueFamillyTopics) {
        EventBus.getDefault().post(new RefreshStateEvent(true));
        progressLayout.showContent();
        // Replaces the whole list; topics are never appended.
        topicAdapter.setNewData(venueFamillyTopics);
    }

    @Override
    public void getMyCountry(CountryBean myCountry) {

    }

    @Override
    public void getCountryList(List<CountryBean> countryList) {
        EventBus.getDefault().post(new RefreshStateEvent(true));
        progressLayout.showContent();
        // Replaces the whole grid, whether the list came from the cache or from the presenter.
        countryAdapter.setNewData(countryList);
    }

    private void initRoomList() {
        roomAdapter = new HomeDisChatRoomAdapter(getContext());
        roomAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        roomAdapter.isFirstOnly(true);
        roomAdapter.setNotDoAnimationCount(5);
        roomAdapter.setOnLoadMoreListener(() -> {
            // Requests the stored next page; after page 1 loads, the index is 2, so the first
            // scroll to the end asks for page 2.
            presenter.getDiscoveryRoom(roomAdapter.getPageIndex());
        }, mFindItemList);
        mFindItemList.setHasFixedSize(true);
        mFindItemList.setLayoutManager(new GridLayoutManager(context, 2));
        mFindItemList.setAdapter(roomAdapter);

        roomAdapter.setOnItemClickListener((adapterView, v, position) -> {
            ChatRoom roomInfo = (ChatRoom) adapterView.getItem(position);
            if (null != roomInfo) {
                // The adapter position is sent with the room so the click can be tied to its place
                // in the list.
                AnalyticsManager.getInstance().trackRoomEvent("SC_Home_Recommend_List_Enter_Room", roomInfo, position);
                ChatRoomEnterHelper.enterRoom(getActivity(), roomInfo);
            }
        });
    }

    @Override
    public void getDiscoveryRoom(int pageIndex, List<ChatRoom> roomInfoList) {
        progressLayout.showContent();
        EventBus.getDefault().post(new RefreshStateEvent(true));
        // An empty page stops paging and hides the footer without advancing the index; on page 1
        // the existing items stay.
        if (roomInfoList.size() == 0) {
            roomAdapter.loadMoreEnd(true);
            return;
        }
        // Page 1 replaces the list and turns paging back on after an earlier end; later pages
        // append. For example, page 1 sets the index to 2, and page 2 appends and sets it to 3.
        if (pageIndex == 1) {
            roomAdapter.setNewData(roomInfoList);
            roomAdapter.setEnableLoadMore(true);
        } else {
            roomAdapter.addData(roomInfoList);
            roomAdapter.loadMoreComplete();
        }
        roomAdapter.setPageIndex(pageIndex + 1);
    }

    @Override
    public void getTagList(List<DisTag> tagList) {
    }

    @Override
    public void getFamilyInfo(List<String> list) {
    }

    public void refreshVisiblePage() {
        // Returns early unless isVisible reports true, which needs the page's view to be attached
        // and shown.
        if (!isVisible()) return;
        switch (findType) {
            case 1://推荐
                // Asks for the first page; its reply replaces the list and resets the next page
                // index.
                presenter.getDiscoveryRoom(roomAdapter.getFirstPage());
                break;
            case 2://国家
                presenter.getAllCountry();
                break;
            case 3://活动
                presenter.getActivityTopic();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        EventBus.getDefault().post(new RefreshStateEvent(true));
        // After any first room page has loaded the index is at least 2, so a later failure, even
        // of a pull refresh, marks load-more failed and keeps the current rooms. Country and topic
        // pages have no room adapter and fall through to the empty view with the message.
        if (null != roomAdapter && roomAdapter.getPageIndex() != 1) {
            roomAdapter.loadMoreFail();
            return;
        }
        progressLayout.showEmpty(2131231353, "", msg);
    }
}
