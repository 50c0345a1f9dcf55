/*
 * Shows a paged ranking of CP pairs, the caller's own pair and the top two weekly pairs. The
 * presenter is asked for pages from lazyLoadData, from the load-more listener and from
 * pull-to-refresh. It answers through the RankingListCPContract.View callbacks, which take
 * progressActivity out of loading, close an open refresh and pass pages to rankingAdapter.
 * rankingType is read from the arguments in initData and goes with every request. initView and
 * lazyLoadData both use the adapter that initData creates, so initData has to run before them.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.home.RankingListCPLogic;
import com.calvira.salam.presenter.home.impl.RankingListCPPresenterImp;
import com.calvira.salam.presenter.home.interfaces.RankingListCPContract;
import com.calvira.salam.view.main.adapter.RankingListOfCPNewAdapter;
import com.calvira.salam.view.main.view.MyCpListDialogView;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingListCPFragment extends BaseMvpActivity<RankingListCPLogic, RankingListCPPresenterImp>
        implements RankingListCPContract.View {
    private int rankingType = 1;
    RankingListOfCPNewAdapter rankingAdapter;
    private RequestManager imageLoader;
    RecyclerView recycler;
    ProgressLinearLayout progressActivity;
    SmartRefreshLayout refreshLayout;
    CircleImageView userAvatar1;
    CircleImageView userAvatar2;
    TextView userName1;
    TextView userName2;
    TextView tvValue;
    RelativeLayout rlRank;
    TextView tvEmpty;

    /**
     * Built on the first tap of rlRank and reused on later taps, so it keeps the list it was given
     * on that first tap.
     */
    private MyCpListDialogView cpListDialog;

    CircleImageView weeklyUserAvatar1;
    CircleImageView weeklyAccepterAvatar1;
    CircleImageView weeklyUserAvatar2;
    CircleImageView weeklyAccepterAvatar2;

    @Override
    protected void initData(Bundle arguments) {
        // Glide RequestManager that getUserRank and getWeeklyCpRankingList use to load avatars.
        imageLoader = ImageLoader2.with(context);
        // With no arguments rankingType stays 1. If arguments exist but have no "type" key, it
        // becomes 0, because Bundle.getInt returns 0 for a missing key.
        if (getArguments() != null) {
            rankingType = getArguments().getInt("type");
        }
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rankingAdapter = new RankingListOfCPNewAdapter(getContext());
        recycler.setAdapter(rankingAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_of_cp;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void lazyLoadData() {
        progressActivity.showLoading();
        // The first load always asks for the adapter's first page. getCPRankingList or
        // showErrorWithStatus leaves the loading state.
        presenter.getCPRankingList(rankingAdapter.getFirstPage(), rankingType);
    }

    @Override
    protected void initView() {
        // Load-more requests rankingAdapter.getPageIndex() with the same rankingType. A failed
        // request ends the load-more through loadMoreFail in showErrorWithStatus.
        rankingAdapter.setOnLoadMoreListener(() -> {
            ((RankingListCPPresenterImp) presenter).getCPRankingList(rankingAdapter.getPageIndex(), rankingType);
        }, recycler);

        // A tap on one of the two avatars inside a row opens the profile of that row's user or
        // accepter. Taps on other child views, and a null item, are ignored.
        rankingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    RankingCPBean bean = (RankingCPBean) adapter.getItem(position);
                    if (bean != null) {
                        if (view.getId() == R.id.userAvatar1) {
                            UserDetailActivity.start(getActivity(), bean.getUser_id());
                        } else if (view.getId() == R.id.userAvatar2) {
                            UserDetailActivity.start(getActivity(), bean.getAccepter_id());
                        }
                    }
                }
        );
        // Refresh always goes back to the adapter's first page, so the list is rebuilt from the
        // start.
        refreshLayout.setOnRefreshListener((refresh) -> {
            ((RankingListCPPresenterImp) presenter).getCPRankingList(rankingAdapter.getFirstPage(), rankingType);
            // Schedules the refresh header to close after 10000 ms, marked unsuccessful. A reply
            // reaching getCPRankingList or getHeadList closes it sooner with finishRefresh().
            refresh.finishRefresh(10000, false);
        });
    }

    @Override
    public void getCPRankingList(int currentPage, List<RankingCPBean> list) {
        // isOpening holds only while a pull-to-refresh is showing, so the success toast appears
        // for refreshes and not for the first load or for load-more.
        if (refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
            ToastUtils.show(BaseApplication.getInstance(), R.string.success_refresh);
        }
        // Only the loading state is switched to content, so an empty view already on screen is
        // left as it is.
        if (progressActivity != null) {
            if (progressActivity.isLoadingCurrentState())
                progressActivity.showContent();
        }
        rankingAdapter.setPageData(currentPage, list);
    }

    /**
     * Only ends the refresh and loading states; the list passed in is not displayed by this
     * method.
     */
    @Override
    public void getHeadList(List<RankingCPBean> list) {
        if (refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
            ToastUtils.show(BaseApplication.getInstance(), R.string.success_refresh);
        }
        if (progressActivity != null) {
            if (progressActivity.isLoadingCurrentState())
                progressActivity.showContent();
        }
    }

    @Override
    public void getUserRank(RankingCPBean bean, List<RankingCPBean> rankingBeanList) {
        // A null bean or an empty user_id means the caller has no pair, so the rank row is hidden
        // and tvEmpty is shown in its place.
        if (bean != null && !bean.getUser_id().isEmpty()) {
            rlRank.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            imageLoader.load(bean.getAvatar()).into(userAvatar1);
            imageLoader.load(bean.getAccepter_avatar()).into(userAvatar2);
            userName1.setText(bean.getNickname());
            userName2.setText(bean.getAccepter_nickname());
            UserUtils.setRightBadge(userName1, bean.getSex());
            UserUtils.setRightBadge(userName2, bean.getAccepter_sex());
            tvValue.setText(bean.getValue());
            // The listeners capture this bean, so each call replaces them with listeners for the
            // latest pair.
            userAvatar1.setOnClickListener(v -> UserDetailActivity.start(getContext(), bean.getUser_id()));
            userAvatar2.setOnClickListener(v -> UserDetailActivity.start(getContext(), bean.getAccepter_id()));
            rlRank.setOnClickListener(v -> {
                if (cpListDialog == null) {
                    cpListDialog = new MyCpListDialogView(getContext());
                    cpListDialog.setCpList(rankingBeanList);
                }
                cpListDialog.show();
            });
        } else {
            rlRank.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void getWeeklyCpRankingList(List<RankingCPBean> rankingBeanList) {
        // Fills at most two pairs: index 0 goes to the first weekly avatars and index 1 to the
        // second. With one entry, the second pair of views keeps its earlier images; with an empty
        // list nothing changes.
        if (rankingBeanList.size() > 0) {
            imageLoader.load(rankingBeanList.get(0).getAvatar()).into(weeklyUserAvatar1);
            imageLoader.load(rankingBeanList.get(0).getAccepter_avatar()).into(weeklyAccepterAvatar1);
        }
        if (rankingBeanList.size() > 1) {
            imageLoader.load(rankingBeanList.get(1).getAvatar()).into(weeklyUserAvatar2);
            imageLoader.load(rankingBeanList.get(1).getAccepter_avatar()).into(weeklyAccepterAvatar2);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // A failed first load turns the loading screen into the empty state carrying the server
        // message. loadMoreFail is called on every error, whichever request failed.
        if (progressActivity.isLoadingCurrentState()) {
            progressActivity.showEmpty(R.drawable.ic_no_data, msg, "");
        }
        rankingAdapter.loadMoreFail();
    }
}
