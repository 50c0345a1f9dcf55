/*
 * Shows one leaderboard: a header with the top three entries and a paged list below it. initData
 * reads ranking_type and time_ranking_type from the arguments, builds the adapter, inflates the
 * header and sets the listeners. lazyLoadData then asks the presenter for a page keyed by
 * combinedType. The presenter answers through getTop3, which fills the header and sets the
 * progress layout, and through getRankingList, which passes each page to the adapter. When
 * rankingType is 6, taps enter a chat room instead of opening a profile, and medals are hidden.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.model.home.RankingListLogic;
import com.calvira.salam.presenter.home.impl.RankingListPresenterImp;
import com.calvira.salam.presenter.home.interfaces.RankingListContract;
import com.calvira.salam.view.main.adapter.RankingListAdapter;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingListFragment extends BaseFragment<RankingListLogic, RankingListPresenterImp> implements RankingListContract.View {

    RecyclerView recyclerRankingList;
    SmartRefreshLayout refreshLayout;
    private RankingListAdapter adapter;
    CircleImageView secondAvatar, firstAvatar, thirdAvatar;
    TextView firstMedals, secondMedals, thirdMedals;
    TextView secondNickname, firstNickname, thirdNickname;
    TextView secondSummary, firstSummary, thirdSummary;
    ProgressLinearLayout progressLayout;
    int rankingType = 0;
    int timeRankingType = 1;

    /**
     * Sum of rankingType and timeRankingType, sent as the list type in every request. For example,
     * ranking_type 2 with time_ranking_type 1 gives 3.
     */
    private int combinedType;
    LinearLayout secondContainer, firstContainer, thirdContainer;
    private ImageView crownImage;

    @Override
    protected void initView() {

    }

    /**
     * With no arguments it returns before creating the adapter or any listener, so lazyLoadData
     * and the callbacks need arguments to be set.
     */
    private void initList() {
        if (getArguments() == null)
            return;
        rankingType = getArguments().getInt("ranking_type", 0);
        timeRankingType = getArguments().getInt("time_ranking_type", 1);
        combinedType = rankingType + timeRankingType;
        // setHasFixedSize lets RecyclerView skip measuring itself again when only the item
        // contents change.
        recyclerRankingList.setHasFixedSize(true);
        recyclerRankingList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RankingListAdapter(context, timeRankingType, rankingType);
        recyclerRankingList.setAdapter(adapter);
        // The header has to be added after the adapter exists and before getTop3 runs, because
        // getTop3 writes into the header's views.
        addHeader();
        // Load-more asks for the adapter's current page index. The null check skips the request
        // when no presenter is attached.
        adapter.setOnLoadMoreListener(() -> {
            if (presenter != null)
                ((RankingListPresenterImp) presenter).getRankingList(adapter.getPageIndex(), combinedType);
        }, recyclerRankingList);

        // Refresh always asks for page 1, the page that getRankingList treats as the first. The
        // 10000 ms finishRefresh is a fallback close marked unsuccessful, and getTop3 closes the
        // refresh sooner on success.
        refreshLayout.setOnRefreshListener((refresh) -> {
            if (presenter != null)
                ((RankingListPresenterImp) presenter).getRankingList(1, combinedType);
            refresh.finishRefresh(10000, false);
        });

        // Row taps route the same way as the header avatars: a chat room entry with user_id,
        // text_room and password when rankingType is 6, the user profile otherwise. A null entry
        // is ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Rankings bean = (Rankings) adapter.getData().get(position);
            if (bean == null)
                return;
            if (rankingType == 6) {
                //聊天
                ChatRoomEnterHelper.enterRoomById(getContext(), bean.getUser_id(), bean.getText_room(), bean.getPassword());
            } else {
                //个人主页
                UserDetailActivity.start(getContext(), bean.getUser_id());

            }
        });
    }

    private void addHeader() {
        // Inflated against the RecyclerView's parent so it gets layout params, but not attached
        // (false), because addHeaderView places it in the list.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_ranking_list_head, (ViewGroup) recyclerRankingList.getParent(), false);
        adapter.addHeaderView(headerView);
        secondAvatar = headerView.findViewById(R.id.secondAvatar);
        firstAvatar = headerView.findViewById(R.id.firstAvatar);
        thirdAvatar = headerView.findViewById(R.id.thirdAvatar);
        secondMedals = headerView.findViewById(R.id.secondMedals);
        firstMedals = headerView.findViewById(R.id.firstMedals);
        thirdMedals = headerView.findViewById(R.id.thirdMedals);
        secondNickname = headerView.findViewById(R.id.secondNickname);
        firstNickname = headerView.findViewById(R.id.firstNickname);
        thirdNickname = headerView.findViewById(R.id.thirdNickname);
        secondSummary = headerView.findViewById(R.id.secondSummary);
        firstSummary = headerView.findViewById(R.id.firstSummary);
        thirdSummary = headerView.findViewById(R.id.thirdSummary);
        TextView secondRank = headerView.findViewById(2131297836);
        TextView firstRank = headerView.findViewById(2131297835);
        TextView thirdRank = headerView.findViewById(2131297837);
        secondContainer = headerView.findViewById(R.id.secondContainer);
        firstContainer = headerView.findViewById(R.id.firstContainer);
        thirdContainer = headerView.findViewById(R.id.thirdContainer);
        crownImage = headerView.findViewById(R.id.crownImage);
    }

    @Override
    protected void initData(Bundle arguments) {
        initList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rankings;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        // The request goes out before showLoading. The loading state is cleared later by getTop3,
        // or by getRankingList for page 1.
        if (presenter != null)
            ((RankingListPresenterImp) presenter).getRankingList(adapter.getPageIndex(), combinedType);
        progressLayout.showLoading();
    }

    @Override
    public void getRankingList(int currentPage, List<Rankings> list) {
        // Only a page-1 reply can leave the loading screen: a non-empty page shows content, an
        // empty one shows the no-data view. Later pages go straight to the adapter.
        if (currentPage == 1) {
            if (progressLayout.isLoadingCurrentState()) {
                if (list.size() > 0) {
                    progressLayout.showContent();
                } else {
                    // 空数据
                    progressLayout.showEmpty(R.drawable.ic_empty_service, getString(R.string.no_data), "");
                }
            }
        }
        adapter.setPageData(currentPage, list);
    }

    @Override
    public void getTop3(List<Rankings> list) {
        // Drops the reply once the fragment has no context, because getString and image loading
        // need one.
        if (getContext() == null)
            return;
        // Unlike getRankingList, this switches the progress layout whatever its current state. An
        // empty top-three list therefore shows the no-data view even after content was shown.
        if (list.size() > 0) {
            progressLayout.showContent();
        } else {
            // 空数据
            progressLayout.showEmpty(R.drawable.ic_empty_service, getString(R.string.no_data), "");
        }
        // Closes a pull-to-refresh that is still open and confirms it with a toast; the first load
        // shows no toast.
        if (refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
            ToastUtils.show(BaseApplication.getInstance(), R.string.success_refresh);
        }

        // For timeRankingType 3 the three summaries are hidden. crownImage is hidden here too, but
        // the first slot below sets it visible again when the list has an entry.
        if (timeRankingType == 3) {
            firstSummary.setVisibility(View.GONE);
            secondSummary.setVisibility(View.GONE);
            thirdSummary.setVisibility(View.GONE);
            crownImage.setVisibility(View.GONE);
        }

        // Each slot is filled only when the list reaches its index: with two entries, first and
        // second are shown and thirdContainer becomes INVISIBLE. An empty first slot uses GONE,
        // while the other two use INVISIBLE, which keeps their space in the header.
        if (list.size() > 0) {
            firstContainer.setVisibility(View.VISIBLE);
            crownImage.setVisibility(View.VISIBLE);
            Rankings rankings = list.get(0);
            ImageLoader2.loadImage(getContext(), ImageUrlUtils.getImageUrl(rankings.getAvatar()), firstAvatar);
            firstNickname.setText(rankings.getNickname());
            UserUtils.setRightBadge(firstNickname, rankings.getSex());
            if (rankingType != 6) {
                // The medal level comes from getMedalsSize(3) and the experience. When rankingType
                // is 6, the medal view is hidden instead.
                VipUtils.setVipLevel(firstMedals, rankings.getMedalsSize(3), rankings.getExperience());
                firstMedals.setVisibility(View.VISIBLE);
            } else {
                firstMedals.setVisibility(View.GONE);
            }
            firstSummary.setText(rankings.getSummy());
            // The listener captures this slot's entry, so each getTop3 call rebinds it to the
            // newest data.
            firstAvatar.setOnClickListener(v -> {
                if (rankingType == 6) {
                    //聊天
                    ChatRoomEnterHelper.enterRoomById(getContext(), rankings.getUser_id(), rankings.getText_room(), rankings.getPassword());
                } else {
                    //个人主页
                    UserDetailActivity.start(getContext(), rankings.getUser_id());

                }
            });
        } else {
            firstContainer.setVisibility(View.GONE);
        }
        if (list.size() > 1) {
            secondContainer.setVisibility(View.VISIBLE);
            Rankings rankings = list.get(1);
            ImageLoader2.loadImage(getContext(), ImageUrlUtils.getImageUrl(rankings.getAvatar()), secondAvatar);
            secondNickname.setText(rankings.getNickname());
            UserUtils.setRightBadge(secondNickname, rankings.getSex());
            if (rankingType != 6) {
                VipUtils.setVipLevel(secondMedals, rankings.getMedalsSize(3), rankings.getExperience());
                secondMedals.setVisibility(View.VISIBLE);
            } else {
                secondMedals.setVisibility(View.GONE);
            }
            secondSummary.setText(rankings.getSummy());
            secondAvatar.setOnClickListener(v -> {
                if (rankingType == 6) {
                    //聊天
                    ChatRoomEnterHelper.enterRoomById(getContext(), rankings.getUser_id(), rankings.getText_room(), rankings.getPassword());
                } else {
                    //个人主页
                    UserDetailActivity.start(getContext(), rankings.getUser_id());

                }
            });
        } else {
            secondContainer.setVisibility(View.INVISIBLE);
        }
        if (list.size() > 2) {
            thirdContainer.setVisibility(View.VISIBLE);
            Rankings rankings = list.get(2);
            ImageLoader2.loadImage(getContext(), ImageUrlUtils.getImageUrl(rankings.getAvatar()), thirdAvatar);
            thirdNickname.setText(rankings.getNickname());
            UserUtils.setRightBadge(thirdNickname, rankings.getSex());
            if (rankingType != 6) {
                VipUtils.setVipLevel(thirdMedals, rankings.getMedalsSize(3), rankings.getExperience());
                thirdMedals.setVisibility(View.VISIBLE);
            } else {
                thirdMedals.setVisibility(View.GONE);
            }
            thirdSummary.setText(rankings.getSummy());
            thirdAvatar.setOnClickListener(v -> {
                if (rankingType == 6) {
                    //聊天
                    ChatRoomEnterHelper.enterRoomById(getContext(), rankings.getUser_id(), rankings.getText_room(), rankings.getPassword());
                } else {
                    //个人主页
                    UserDetailActivity.start(getContext(), rankings.getUser_id());

                }
            });

        } else {
            thirdContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
