/*
 * Shows one country's screen: a header with up to three featured rooms, a gift marquee and a
 * ranking marquee, above a paged list of that country's chat rooms. The country is read from the
 * intent in getToolbar, and initData depends on it to set up the list, header, pull-to-refresh and
 * load-more, then requests page 1 and the country module info. The presenter answers through
 * getChatRoomList and getCountryModuleInfo. Tapping a room, a featured avatar or a marquee opens
 * the room, the country ranking screen or the national gift screen for the same country.
 */
package com.calvira.salam.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.discovery.CountryMarqueeRankBean;
import com.calvira.salam.bean.discovery.CountryModule;
import com.calvira.salam.bean.discovery.DisGiftWall;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.common.widget.marqueen.MarqueeAdapter;
import com.calvira.salam.common.widget.marqueen.MarqueeView;
import com.calvira.salam.model.home.ChatRoomWithCountryLogic;
import com.calvira.salam.presenter.home.impl.ChatRoomWithCountryModulePresenterImp;
import com.calvira.salam.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter_new.MainRecommendRoomListAdapter;
import com.calvira.salam.view.main.wedget.CountryMarqueeRankAdapter;
import com.calvira.salam.view.main.wedget.GiftWallAdapter2;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvira.salam.R;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CountryChatRoomListActivity extends ModelActivity<ChatRoomWithCountryLogic, ChatRoomWithCountryModulePresenterImp> implements ChatRoomWithCountryContract.CountryModuleView {
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    ProgressLinearLayout progressLayout;
    MainRecommendRoomListAdapter adapter;

    /**
     * Set only in getToolbar from the "country" extra; every request and every click target uses
     * its id or name.
     */
    CountryBean country;
    /**
     * Becomes true on the first module-info reply, after which pull-to-refresh reloads only the
     * room list.
     */
    boolean countryInfoLoaded = false;
    private RequestManager imageLoader;


    ShapeImageView room1Avatar;
    ShapeImageView room2Avatar;
    ShapeImageView room3Avatar;
    TextView room1Name;
    TextView room2Name;
    TextView room3Name;
    MarqueeView giftMarquee;
    MarqueeView rankMarquee;
    /**
     * The header is inflated with the list's parent for layout parameters but not attached, and
     * then handed to the adapter. The gift marquee flips every 4000 ms and slides sideways: for
     * right-to-left layouts it enters from the left and leaves to the right, otherwise the
     * reverse. Linear interpolators keep the slide at a constant speed. The rank marquee flips
     * every 3000 ms from bottom to top and does not animate its first view.
     */
    private void addHeader() {

        View header = LayoutInflater.from(this).inflate(2131493412, (ViewGroup) recycler.getParent(), false);
        adapter.addHeaderView(header);

        room1Avatar = header.findViewById(2131297491);
        room2Avatar = header.findViewById(2131297492);
        room3Avatar = header.findViewById(2131297493);

        room1Name = header.findViewById(2131297503);
        room2Name = header.findViewById(2131297504);
        room3Name = header.findViewById(2131297505);

        giftMarquee = header.findViewById(2131296851);
        giftMarquee.setFlipInterval(4000);
        giftMarquee.setAnimateFirstView(true);
        if (UserUtils.isRtlLayout())
            giftMarquee.setInOutAnimation(R.anim.marquee_in_from_left, R.anim.marquee_out_to_right);
        else
            giftMarquee.setInOutAnimation(R.anim.marquee_in_from_right, R.anim.marquee_out_to_left);
        giftMarquee.getInAnimation().setInterpolator(new LinearInterpolator());
        giftMarquee.getOutAnimation().setInterpolator(new LinearInterpolator());
        rankMarquee = header.findViewById(2131297199);
        rankMarquee.setAnimateFirstView(false);
        rankMarquee.setFlipInterval(3000);
        rankMarquee.setInOutAnimation(R.anim.marquee_in_from_bottom, R.anim.marquee_out_to_top);


        rankMarquee.setOnItemClickListener((itemView, item, position) -> {
            CountryUserRankingListActivity.start(this, country);
        });
        giftMarquee.setOnItemClickListener((itemView, item, position) -> {
            NationalGiftActivity.start(this, country);
        });
    }

    /**
     * Passes the country as a serializable extra under "country", the key getToolbar reads back.
     */
    public static void start(Context mContext, CountryBean country) {
        Intent intent = new Intent(mContext, CountryChatRoomListActivity.class);
        intent.putExtra("country", country);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return 2131493282;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (rankMarquee != null) rankMarquee.startFlipping();
        if (giftMarquee != null) giftMarquee.startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (rankMarquee != null) rankMarquee.stopFlipping();
        if (giftMarquee != null) giftMarquee.stopFlipping();

    }

    /**
     * Returns before any setup when no country was read in getToolbar, leaving the adapter, header
     * and marquees unset.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (country == null) return;
        toolbar.setToolbarTitle(country.getName());
        imageLoader = ImageLoader2.with(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.addItemDecoration(new ColorDividerDecoration(this, 2131100075, 2, 5, ScreenUtils.dpToPx(BaseApplication.getInstance(), 14.0F), 0));

        adapter = new MainRecommendRoomListAdapter(this);
        recycler.setAdapter(adapter);
        addHeader();

        // Module info is fetched again only if it never arrived; page 1 is always reloaded.
        // finishRefresh(10000, false) closes the refresh as failed after 10 seconds unless a page
        // 1 reply closes it earlier.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (presenter != null) {
                if (!countryInfoLoaded)
                    presenter.getCountryModuleInfo(country.getId());
                presenter.getChatRoomList(1, country.getId(), true);
            }
            refreshLayout.finishRefresh(10000, false);
        });
        // Load-more requests the adapter's current page index for the same country.
        adapter.setOnLoadMoreListener(() -> {
            presenter.getChatRoomList(adapter.getPageIndex(), country.getId(), true);
        }, recycler);
        // The list and module requests start together, and their replies may come in either order.
        progressLayout.showLoading();
        presenter.getChatRoomList(1, country.getId(), true);
        presenter.getCountryModuleInfo(country.getId());
    }


    @Override
    protected void initView() {
        // The adapter is created in initData, so this needs initData to have run with a country
        // present; null items are skipped.
        adapter.setOnItemClickListener((adapter, view, pos) -> {
            ChatRoom room = this.adapter.getItem(pos);
            if (room != null)
                ChatRoomEnterHelper.enterRoom(this, room);
        });
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String message) {

    }

    @Override
    protected CommonToolbar getToolbar() {
        // Reading the country here is the only assignment of the field, so initData sees it only
        // if this runs first. The right icon opens the ranking screen for that country.
        country = (CountryBean) getIntent().getSerializableExtra("country");
        return new CommonToolbar.Builder().setStatusBarBgRes(2131231339).setBackButton(2131231700).isDarkTheme(true).setTitleTextColor(R.color.white)
                .showImageRight(2131231338, view -> CountryUserRankingListActivity.start(this, country))
                .build(this);
    }

    /**
     * Page 1 ends the pull-to-refresh and shows content even when the list is empty. Every page
     * goes to the adapter under the index the presenter reported.
     */
    @Override
    public void getChatRoomList(int pageIndex, List<ChatRoom> list) {
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            progressLayout.showContent();
        }
        adapter.setPageData(pageIndex, list);
    }

    @Override
    public void getCountryModuleInfo(CountryModule module) {
        countryInfoLoaded = true;
        if (module.getGift_info() != null && module.getGift_info().size() > 0) {
            List<DisGiftWall> items;
            if (module.getGift_info().size() > 10) {
                items = module.getGift_info().subList(0, 10);
            } else {
                items = module.getGift_info();
                // a single item is doubled so the marquee still has something to flip to
                if (module.getGift_info().size() == 1)
                    items.add(new ArrayList<>(module.getGift_info()).get(0));

            }
            giftMarquee.setVisibility(View.VISIBLE);
            MarqueeAdapter<LinearLayout, DisGiftWall> marqueeFactory = new GiftWallAdapter2(this);
            marqueeFactory.setData(items);
            giftMarquee.setMarqueeFactory(marqueeFactory);
            giftMarquee.startFlipping();
        } else {
            giftMarquee.setVisibility(View.GONE);
        }
        // The rank marquee needs both the cost and the charm data and shows two entries, cost
        // first, each titled with a string that includes the country name.
        if (module.getCharm_info() != null && module.getCost_info() != null) {
            MarqueeAdapter<ConstraintLayout, CountryMarqueeRankBean> marqueeFactory = new CountryMarqueeRankAdapter(this);
            List<CountryMarqueeRankBean> items = new ArrayList<>();
            items.add(new CountryMarqueeRankBean(getString(2131755377, country.getName()), module.getCost_info()));
            items.add(new CountryMarqueeRankBean(getString(2131755376, country.getName()), module.getCharm_info()));
            marqueeFactory.setData(items);
            rankMarquee.setMarqueeFactory(marqueeFactory);
            rankMarquee.startFlipping();
        }
        // Featured slots are filled in order up to three, for example two rooms fill slots 1 and 2
        // and leave slot 3 as it was. Avatars load at a size of 150, and each one enters its own
        // room when tapped.
        if (module.getRoom_info() != null && module.getRoom_info().size() > 0) {
            imageLoader.load(ImageUrlUtils.getSizedUrl(module.getRoom_info().get(0).getRoom_avatar(), 150)).into(room1Avatar);
            room1Name.setText(module.getRoom_info().get(0).getRoom_name());
            room1Avatar.setOnClickListener(v -> {
                ChatRoomEnterHelper.enterRoom(this, module.getRoom_info().get(0));
            });
            if (module.getRoom_info().size() > 1) {
                imageLoader.load(ImageUrlUtils.getSizedUrl(module.getRoom_info().get(1).getRoom_avatar(), 150)).into(room2Avatar);
                room2Name.setText(module.getRoom_info().get(1).getRoom_name());
                room2Avatar.setOnClickListener(v -> {
                    ChatRoomEnterHelper.enterRoom(this, module.getRoom_info().get(1));
                });
            }
            if (module.getRoom_info().size() > 2) {
                imageLoader.load(ImageUrlUtils.getSizedUrl(module.getRoom_info().get(2).getRoom_avatar(), 150)).into(room3Avatar);
                room3Name.setText(module.getRoom_info().get(2).getRoom_name());
                room3Avatar.setOnClickListener(v -> {
                    ChatRoomEnterHelper.enterRoom(this, module.getRoom_info().get(2));
                });
            }
        }

    }
}
