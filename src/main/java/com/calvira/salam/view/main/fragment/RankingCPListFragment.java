/*
 * Shows a paged CP ranking list whose header is a podium for the first three entries, each entry
 * pairing a user with an accepter. initData calls initList, which reads the ranking and time types
 * from the arguments, builds the adapter with the podium header, and wires load-more,
 * pull-to-refresh and click handling. lazyLoadData asks the presenter for the adapter's current
 * page and shows the loading state. The presenter answers through getHeadList for the podium,
 * getCPRankingList for list pages and showErrorWithStatus on failure, and timeRankingType is sent
 * with every request.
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
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.model.home.RankingListCPLogic;
import com.calvira.salam.presenter.home.impl.RankingListCPPresenterImp;
import com.calvira.salam.presenter.home.interfaces.RankingListCPContract;
import com.calvira.salam.view.main.adapter.RankingCpListAdapter;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingCPListFragment extends BaseFragment<RankingListCPLogic, RankingListCPPresenterImp> implements RankingListCPContract.View {


    /**
     * These three are assigned by RankingCPListFragment_ViewBinding from the fragment's layout;
     * initList and every callback below use them without null checks.
     */
    RecyclerView recyclerRankingList;
    SmartRefreshLayout refreshLayout;
    ProgressLinearLayout progressLayout;


    /**
     * These defaults stand only until initList reads the fragment arguments.
     */
    int rankingType = 0;
    private RankingCpListAdapter rankingAdapter;
    /**
     * Sent with every ranking request and handed to the adapter, so the list and the requests
     * always refer to the same period; read from "time_ranking_type" in the arguments.
     */
    int timeRankingType = 1;

    /**
     * The header views below come from the inflated podium header in addHeader, not from the
     * fragment layout, so they stay null until initList has run.
     */
    TextView rankHintView1;
    TextView rankHintView2;
    TextView rankHintView3;
    TextView secondUserLevelText;
    TextView firstUserLevelText;
    TextView thirdUserLevelText;
    TextView firstAccepterLevelText;
    TextView secondAccepterLevelText;
    TextView thirdAccepterLevelText;
    CircleImageView secondUserAvatar;
    CircleImageView firstUserAvatar;
    CircleImageView thirdUserAvatar;
    CircleImageView secondAccepterAvatar;
    CircleImageView firstAccepterAvatar;
    CircleImageView thirdAccepterAvatar;
    TextView secondUserNickname;
    TextView firstUserNickname;
    TextView thirdUserNickname;
    TextView secondAccepterNickname;
    TextView firstAccepterNickname;
    TextView thirdAccepterNickname;
    ImageView firstUserSexIcon;
    ImageView firstAccepterSexIcon;
    ImageView secondUserSexIcon;
    ImageView secondAccepterSexIcon;
    ImageView thirdUserSexIcon;
    ImageView thirdAccepterSexIcon;

    /**
     * Each podium slot's container; getHeadList hides an unfilled slot with INVISIBLE rather than
     * GONE, so the remaining slots keep their positions.
     */
    LinearLayout secondRankLayout;
    LinearLayout firstRankLayout;
    LinearLayout thirdRankLayout;

    /**
     * Shown only when the podium has a first place.
     */
    private ImageView crownIcon;


    @Override
    protected void initData(Bundle savedInstanceState) {
        initList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    /**
     * Requests the adapter's current page for the chosen period and switches the progress layout
     * to loading; getCPRankingList, getHeadList or showErrorWithStatus later switch it to content,
     * empty or error. rankingAdapter must already exist, which initList ensures.
     */
    @Override
    protected void lazyLoadData() {
        if (presenter != null) {
            presenter.getCPRankingList(rankingAdapter.getPageIndex(), timeRankingType);
        }

        progressLayout.showLoading();
    }

    @Override
    protected void initView() {

    }


    private void initList() {
        // Arguments are required: without them nothing below runs, so the adapter, the header and
        // all listeners are never set up.
        if (getArguments() == null) return;
        rankingType = getArguments().getInt("ranking_type", 0);
        timeRankingType = getArguments().getInt("time_ranking_type", 1);
        recyclerRankingList.setHasFixedSize(true);
        recyclerRankingList.setLayoutManager(new LinearLayoutManager(context));
        // Both types go to the adapter so its rows can match the ranking being shown.
        rankingAdapter = new RankingCpListAdapter(context, timeRankingType, rankingType);
        recyclerRankingList.setAdapter(rankingAdapter);
        // Runs only after rankingAdapter exists, because it attaches the podium header to it.
        addHeader();
        // Load-more asks for the page the adapter reports through getPageIndex, while
        // pull-to-refresh below always restarts at page 1.
        rankingAdapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                presenter.getCPRankingList(rankingAdapter.getPageIndex(), timeRankingType);
            }
        }, recyclerRankingList);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (presenter != null) {
                presenter.getCPRankingList(1, timeRankingType);
            }
            // finishRefresh(10000, false) schedules the indicator to close, marked as failed,
            // after 10000 ms; getHeadList closes it sooner when it finds the refresh still open.
            refreshLayout.finishRefresh(10000, false);//刷新加载 true:有更新 false:更新失败
        });

        // A row click opens the user's detail; a click on the row's accepter avatar opens
        // the accepter's.
        rankingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because the adapter is filled with RankingCPBean pages through
            // setPageData in getCPRankingList.
            var data = (RankingCPBean) adapter.getData().get(position);
            UserDetailActivity.start(getContext(), data.getUser_id());
        });
        rankingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the accepter avatar child is handled; a click on any other child that reaches
            // this listener does nothing.
            if (view.getId() == R.id.accepter_avatar_image_view) {
                var data = (RankingCPBean) adapter.getData().get(position);
                UserDetailActivity.start(getContext(), data.getAccepter_id());
            }
        });
    }

    private void addHeader() {
        // Inflating against the RecyclerView's parent gives the header proper layout params, and
        // attachToRoot false leaves the actual adding to addHeaderView.
        var header = LayoutInflater.from(getContext())
                .inflate(R.layout.item_cp_ranking_header, (ViewGroup) recyclerRankingList.getParent(), false);
        rankingAdapter.addHeaderView(header);
        // The podium views are looked up once here; getHeadList refills these same views on every
        // result.
        secondUserAvatar = header.findViewById(R.id.second_avatar);
        secondAccepterAvatar = header.findViewById(R.id.second_accepter_avatar);
        firstUserAvatar = header.findViewById(R.id.first_avatar);
        firstAccepterAvatar = header.findViewById(R.id.first_accepter_avatar);
        thirdUserAvatar = header.findViewById(R.id.third_avatar);
        thirdAccepterAvatar = header.findViewById(R.id.third_accepter_avatar);
        secondUserLevelText = header.findViewById(R.id.second_level);
        secondAccepterLevelText = header.findViewById(R.id.second_accepter_level);
        firstUserLevelText = header.findViewById(R.id.first_level);
        firstAccepterLevelText = header.findViewById(R.id.first_accepter_level);
        thirdUserLevelText = header.findViewById(R.id.third_level);
        thirdAccepterLevelText = header.findViewById(R.id.third_accepter_level);
        secondUserNickname = header.findViewById(R.id.second_nick);
        secondAccepterNickname = header.findViewById(R.id.second_accepter_nick);
        firstUserNickname = header.findViewById(R.id.first_nick);
        firstAccepterNickname = header.findViewById(R.id.first_accepter_nick);
        thirdUserNickname = header.findViewById(R.id.third_nick);
        thirdAccepterNickname = header.findViewById(R.id.third_accepter_nick);
        firstUserSexIcon = header.findViewById(R.id.first_sex_icon);
        firstAccepterSexIcon = header.findViewById(R.id.first_accepter_sex_icon);
        secondUserSexIcon = header.findViewById(R.id.second_sex_icon);
        secondAccepterSexIcon = header.findViewById(R.id.second_accepter_sex_icon);
        thirdUserSexIcon = header.findViewById(R.id.third_sex_icon);
        thirdAccepterSexIcon = header.findViewById(R.id.third_accepter_sex_icon);
        rankHintView1 = header.findViewById(R.id.secod_header_rank_left_hint_text);
        rankHintView2 = header.findViewById(R.id.first_header_rank_left_hint_text);
        rankHintView3 = header.findViewById(R.id.third_header_rank_left_hint_text);
        TextView rankHint = header.findViewById(2131297836);
        TextView rankPoint = header.findViewById(2131297835);
        TextView countText = header.findViewById(2131297837);
        secondRankLayout = header.findViewById(R.id.second_rank_layout);
        firstRankLayout = header.findViewById(R.id.first_rank_layout);
        thirdRankLayout = header.findViewById(R.id.third_rank_layout);
        crownIcon = header.findViewById(R.id.crown_icon);


    }


    /**
     * Fills the podium from the first three entries and also settles the progress state and any
     * open pull-to-refresh. For example, with two entries the first and second slots are filled
     * and shown, the crown appears, and the third slot is set INVISIBLE.
     */
    @Override
    public void getHeadList(List<RankingCPBean> data) {
        // Returns early when the fragment has no context, since image loading and getString below
        // both need one.
        if (getContext() == null) return;
        if (data.size() > 0) {
            progressLayout.showContent();
        } else {
            progressLayout.showEmpty(R.drawable.ic_no_data, getString(R.string.data_is_null), "");
        }
        // A pull-to-refresh still in progress is closed here as finished and confirmed with a
        // toast.
        if (refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
            ToastUtils.show(BaseApplication.getInstance(), R.string.refresh_success);
        }
        // The hint views are hidden on every result, and the crown is hidden until the size check
        // below shows it again.
        rankHintView2.setVisibility(View.GONE);
        rankHintView1.setVisibility(View.GONE);
        rankHintView3.setVisibility(View.GONE);
        crownIcon.setVisibility(View.GONE);
        if (data.size() > 0) {
            firstRankLayout.setVisibility(View.VISIBLE);
            crownIcon.setVisibility(View.VISIBLE);
            var model = data.get(0);
            ImageLoader2.loadImage(getContext(), ImageUrlUtils.getUrl(model.getAvatar()), firstUserAvatar);
            ImageLoader2.loadImage(getContext(), ImageUrlUtils.getUrl(model.getAccepter_avatar()), firstAccepterAvatar);
            firstUserNickname.setText(model.getNickname());
            VipUtils.showLevel(firstUserLevelText, model.getUser_medalsSize(3), model.getLevel());
            ImageLoader2.with(context).load(UserUtils.getLevelBadge(model.getSex())).into(firstUserSexIcon);
            firstAccepterNickname.setText(model.getAccepter_nickname());
            VipUtils.showLevel(firstAccepterLevelText, model.getAccepter_medalsSize(3), model.getAccepter_level());
            ImageLoader2.with(context).load(UserUtils.getLevelBadge(model.getAccepter_sex())).into(this.firstAccepterSexIcon);
            // The avatar listeners are reassigned on each result and capture that result's model,
            // so each avatar opens the pair currently shown in its slot.
            firstUserAvatar.setOnClickListener(view -> UserDetailActivity.start(getContext(), model.getUser_id()));
            firstAccepterAvatar.setOnClickListener(view -> UserDetailActivity.start(getContext(), model.getAccepter_id()));
        } else {
            firstRankLayout.setVisibility(View.INVISIBLE);
        }
        if (data.size() > 1) {
            secondRankLayout.setVisibility(View.VISIBLE);
            var model = data.get(1);
            ImageLoader2.loadImage(getContext(), ImageUrlUtils.getUrl(model.getAvatar()), secondUserAvatar);
            ImageLoader2.loadImage(getContext(), ImageUrlUtils.getUrl(model.getAccepter_avatar()), secondAccepterAvatar);
            secondUserNickname.setText(model.getNickname());
            VipUtils.showLevel(secondUserLevelText, model.getUser_medalsSize(3), model.getLevel());
            ImageLoader2.with(context).load(UserUtils.getLevelBadge(model.getSex())).into(secondUserSexIcon);
            secondAccepterNickname.setText(model.getAccepter_nickname());
            VipUtils.showLevel(secondAccepterLevelText, model.getAccepter_medalsSize(3), model.getAccepter_level());
            ImageLoader2.with(context).load(UserUtils.getLevelBadge(model.getAccepter_sex())).into(secondAccepterSexIcon);
            secondUserAvatar.setOnClickListener(view -> UserDetailActivity.start(getContext(), model.getUser_id()));
            secondAccepterAvatar.setOnClickListener(view -> UserDetailActivity.start(getContext(), model.getAccepter_id()));
        } else {
            secondRankLayout.setVisibility(View.INVISIBLE);
        }
        if (data.size() > 2) {
            thirdRankLayout.setVisibility(View.VISIBLE);
            var model = data.get(2);
            ImageLoader2.loadImage(getContext(), ImageUrlUtils.getUrl(model.getAvatar()), thirdUserAvatar);
            ImageLoader2.loadImage(getContext(), ImageUrlUtils.getUrl(model.getAccepter_avatar()), thirdAccepterAvatar);
            thirdUserNickname.setText(model.getNickname());
            VipUtils.showLevel(thirdUserLevelText, model.getUser_medalsSize(3), model.getLevel());
            ImageLoader2.with(context).load(UserUtils.getLevelBadge(model.getSex())).into(thirdUserSexIcon);
            thirdAccepterNickname.setText(model.getAccepter_nickname());
            VipUtils.showLevel(thirdAccepterLevelText, model.getAccepter_medalsSize(3), model.getAccepter_level());
            ImageLoader2.with(context).load(UserUtils.getLevelBadge(model.getAccepter_sex())).into(thirdAccepterSexIcon);
            thirdUserAvatar.setOnClickListener(view -> UserDetailActivity.start(getContext(), model.getUser_id()));
            thirdAccepterAvatar.setOnClickListener(view -> UserDetailActivity.start(getContext(), model.getAccepter_id()));
        } else {
            thirdRankLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void getWeeklyCpRankingList(List<RankingCPBean> data) {

    }

    /**
     * Only a first page arriving while the layout is still loading decides between content and the
     * empty state; every page, including later ones, goes to the adapter with its pageIndex so it
     * can place the data.
     */
    @Override
    public void getCPRankingList(int pageIndex, List<RankingCPBean> data) {
        if (pageIndex == 1 && progressLayout.isLoadingCurrentState()) {
            if (data.size() > 0) {
                progressLayout.showContent();
            } else {
                progressLayout.showEmpty(R.drawable.ic_no_data, getString(R.string.data_is_null), "");
            }
        }
        rankingAdapter.setPageData(pageIndex, data);
    }

    @Override
    public void getUserRank(RankingCPBean bean, List<RankingCPBean> data) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // The error text replaces the loading view only while nothing has been shown yet; once
        // content is visible it stays, and the adapter's load-more is marked failed in either
        // case.
        if (progressLayout.isLoadingCurrentState()) {
            progressLayout.showEmpty(R.drawable.ic_no_data, msg, "");
        }
        rankingAdapter.loadMoreFail();
    }
}
