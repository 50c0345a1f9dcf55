/*
 * Shows one page of country rankings, either of chat rooms or of users, depending on the fragment
 * arguments. initData reads country_id, ranking_type and time_ranking_type, builds the matching
 * adapter, and wires pull-to-refresh and load-more to the presenter. lazyLoadData shows the
 * loading state and asks for the first page. The presenter answers through getChatRoomList or
 * getCountryUserRank, which switch the progress layout between loading, empty and content and hand
 * the page to the adapter. Whether chatRoomCategory is set is the shared flag that lazyLoadData
 * and initView use to choose between the room path and the user path.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.home.ChatRoomWithCountryLogic;
import com.calvira.salam.presenter.home.impl.CountryUserRankPresenterImp;
import com.calvira.salam.presenter.home.interfaces.ChatRoomWithCountryContract;
import com.calvira.salam.view.main.adapter.CountryUserRankingListAdapter;
import com.calvira.salam.view.main.adapter.RankingListOfCountryAdapter;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class CountryUserRankingListFragment extends BaseFragment<ChatRoomWithCountryLogic, CountryUserRankPresenterImp>
        implements ChatRoomWithCountryContract.CountryUserRankView {
    RecyclerView recycler;
    ProgressLinearLayout progressLayout;
    SmartRefreshLayout refreshLayout;
    int rankingType = 0;
    int timeRankingType = 1;
    /**
     * Sum of rankingType and timeRankingType, sent to the presenter as the user-ranking code.
     */
    private int rankCode;
    private String countryId = "";
    /**
     * Set only when rankingType is 6 and timeRankingType is 1, 2 or 3. A null or empty value sends
     * lazyLoadData and initView down the user-ranking path.
     */
    private String chatRoomCategory; // 房间分列
    /**
     * Only one of the two adapters is created, in initRankingList, chosen by rankingType.
     */
    private RankingListOfCountryAdapter rankingListAdapter;
    private CountryUserRankingListAdapter countryUserAdapter;


    @Override
    protected void initData(Bundle savedInstanceState) {
        initRankingList();
    }


    private void initRankingList() {
        // With no arguments nothing is read or built, so both adapters stay null and the recycler
        // gets no adapter.
        if (getArguments() == null) return;

        countryId = getArguments().getString("country_id");
        rankingType = getArguments().getInt("ranking_type", 0);
        timeRankingType = getArguments().getInt("time_ranking_type", 1);
        // For example, ranking_type 2 with time_ranking_type 3 gives rankCode 5, and the defaults
        // 0 and 1 give 1.
        rankCode = rankingType + timeRankingType;

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new ColorDividerDecoration(getContext(), R.color.dividerColor, 2, 1));

        // A ranking type of 6 selects the chat-room list, and the time type picks the category
        // string passed to the presenter.
        if (rankingType == 6) {
            switch (timeRankingType) {
                case 1:
                    chatRoomCategory = "7";
                    break;
                case 2:
                    chatRoomCategory = "8";
                    break;
                case 3:
                    chatRoomCategory = "11";
                    break;
                default:
                    break;
            }

            rankingListAdapter = new RankingListOfCountryAdapter(getContext());
            recycler.setAdapter(rankingListAdapter);

            // Load-more asks for the page index the adapter reports, keeping the same country and
            // category.
            rankingListAdapter.setOnLoadMoreListener(() -> {
                if (presenter != null) {
                    presenter.getChatRoomList(rankingListAdapter.getPageIndex(), countryId, chatRoomCategory);
                }
            }, recycler);

            recycler.setBackground(context.getResources().getDrawable(R.drawable.rank_item_bg));

            refreshLayout.setOnRefreshListener(refreshLayout -> {
                if (presenter != null) {
                    presenter.getChatRoomList(rankingListAdapter.getFirstPage(), countryId, chatRoomCategory);
                }
                // SmartRefreshLayout's finishRefresh(10000, false) closes the header as failed
                // after ten seconds unless a response closes it earlier through finishRefresh.
                refreshLayout.finishRefresh(10000, false);
            });
        } else {

            countryUserAdapter = new CountryUserRankingListAdapter(getContext(), timeRankingType);
            recycler.setAdapter(countryUserAdapter);

            countryUserAdapter.setOnLoadMoreListener(() -> {
                if (presenter != null) {
                    // Paging here uses the adapter's page index, while a refresh always asks for
                    // page 1.
                    presenter.getCountryUserRank(countryId, rankCode, countryUserAdapter.getPageIndex());
                }
            }, recycler);

            refreshLayout.setOnRefreshListener(refreshLayout -> {
                if (presenter != null) {
                    presenter.getCountryUserRank(countryId, rankCode, 1);
                }
                refreshLayout.finishRefresh(10000, false);
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view_simple;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        // The loading state must be showing for getCountryUserRank to apply its empty-or-content
        // choice to page 1.
        progressLayout.showLoading();
        if (presenter != null) {
            if (TextUtils.isEmpty(chatRoomCategory)) {
                presenter.getCountryUserRank(countryId, rankCode, 1);
            } else {
                // Uses the rankingListAdapter built in initRankingList to get the first page
                // number.
                presenter.getChatRoomList(rankingListAdapter.getFirstPage(), countryId, chatRoomCategory);
            }
        }
    }

    @Override
    protected void initView() {
        // Relies on initData having run first, since the chosen adapter is created there and the
        // other one stays null.
        if (TextUtils.isEmpty(chatRoomCategory)) {
            countryUserAdapter.setOnItemClickListener((adapter, view, position) -> {
                Rankings rankings = countryUserAdapter.getItem(position);
                if (rankings != null) {
                    UserDetailActivity.start(getContext(), rankings.getUser_id());
                }
            });
        } else {
            // A tapped chat-room row opens its room.
            rankingListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // 进入房间
                ChatRoom room = rankingListAdapter.getItem(position);
                ChatRoomEnterHelper.enterRoom(view.getContext(), room);
            });
        }
    }

    @Override
    public void getChatRoomList(int page, List<ChatRoom> list) {
        // Only page 1 closes the refresh header and picks the empty or content view; later pages
        // are only passed to the adapter.
        if (page == 1) {
            refreshLayout.finishRefresh();
            if (list.size() == 0) {
                progressLayout.showEmpty(R.drawable.no_whole_data,
                        getString(R.string.who_is_not_included), "");
            } else {
                progressLayout.showContent();
            }
        }
        // setPageData receives even an empty first page, so the adapter is updated while the empty
        // view shows.
        rankingListAdapter.setPageData(page, list);
    }

    @Override
    public void getCountryUserRank(int type, int page, List<Rankings> list) {
        // The header is finished only while it is open, so responses to load-more or to the
        // initial load leave it alone.
        if (refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
        }

        // An empty first page during loading shows the empty view and returns before setPageData,
        // so the adapter keeps what it held. After a refresh the layout is not in its loading
        // state, so an empty first page goes to the adapter instead.
        if (page == 1 && progressLayout.isLoadingCurrentState()) {
            if (list.size() <= 0) {
                progressLayout.showEmpty(R.drawable.no_whole_data,
                        getString(R.string.who_is_not_included), "");
                return;
            } else {
                progressLayout.showContent();
            }
        }
        countryUserAdapter.setPageData(page, list);
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }
}
