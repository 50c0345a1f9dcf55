/*
 * Shows a family ranking as a header with up to three top entries, a paged list below it, and a
 * card for the user's own family. initData reads the rank type, sets up the list and adapter, and
 * inflates the header. lazyLoadData and pull-to-refresh ask the presenter for page 1 of that rank
 * type. The presenter answers through getTop3, getFamilyList and getMyFamily. getTop3 also moves
 * the progress layout out of its loading state and, only then, requests the user's own family when
 * a family id is stored in shared preferences. Tapping a row, a child view, a top-three avatar or
 * the own-family card opens that family's detail by its id.
 */
package com.calvira.salam.view.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvira.salam.R;
import com.calvira.salam.bean.FamilyBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.model.home.FamilySquareLogic;
import com.calvira.salam.presenter.home.impl.FamilySquarePresenterImp;
import com.calvira.salam.presenter.home.interfaces.FamilySquareContract;
import com.calvira.salam.view.main.adapter.FamilyRankingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.ksbk.baseprojectlib.UI.HexagonImageView;
import com.lormevan.base.base.BaseView;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class FamilyRankingFragment extends BaseMvpActivity<FamilySquareLogic, FamilySquarePresenterImp> implements FamilySquareContract.View {

    /**
     * Filled by FamilyRankingFragment_ViewBinding from the layout, as are the fields down to
     * mMyFamilyAvatar, and set back to null when the binding is unbound.
     */
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    ProgressLinearLayout progressLayout;
    ConstraintLayout mMyFamilyLayout;
    TextView mTvRanking;
    TextView mFamalyName;
    TextView mFamalyLevel;
    TextView mTvFamilyContent;
    TextView mTvFamilyNumber;
    TextView mTvGross;
    HexagonImageView mMyFamilyAvatar;

    RequestManager imageLoader;


    FamilyRankingAdapter adapter;
    /**
     * The header fields down to rlThird are found in the header that addTop3Header inflates, not
     * by the view binding, so they stay null until initData has run.
     */
    HexagonImageView ivFirstAvatar;
    HexagonImageView ivSecondAvatar;
    HexagonImageView ivThirdAvatar;
    TextView tvFirstValue;
    TextView tvSecondValue;
    TextView tvThirdValue;
    TextView tvFirstName;
    TextView tvSecondName;
    TextView tvThirdName;
    TextView tvFirstLevel;
    TextView tvSecondLevel;
    TextView tvThirdLevel;
    RelativeLayout rlFirst;
    RelativeLayout rlSecond;
    RelativeLayout rlThird;

    /**
     * Rank type sent with every ranking and own-family request.
     */
    private int rankType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_ranking;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // The default of 1 applies only when arguments exist without a "type" entry; with no
            // arguments at all rankType keeps its field default of 0.
            rankType = getArguments().getInt("type", 1);
        }

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        imageLoader = ImageLoader2.with(getContext());
        recycler.addItemDecoration(
                new ColorDividerDecoration(getContext(), R.color.color_F2F2F2, 2, 5, ScreenUtils.dpToPx(BaseApplication.getInstance(), 14f), 0)
        );
        // The adapter must exist before addTop3Header runs, because that method adds the header to
        // it.
        adapter = new FamilyRankingAdapter(getContext());
        recycler.setAdapter(adapter);
        addTop3Header();
    }

    // Inflates the top-3 header and hides its slots until data arrives.
    private void addTop3Header() {
        // The recycler's parent is passed only to build layout params (attach is false), because
        // addHeaderView is what places the view in the list.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_family_top3_layout, (ViewGroup) recycler.getParent(), false);
        adapter.addHeaderView(headerView);

        ivFirstAvatar = headerView.findViewById(R.id.ivFirstAvatar);
        ivSecondAvatar = headerView.findViewById(R.id.ivSecondAvatar);
        ivThirdAvatar = headerView.findViewById(R.id.ivThirdAvatar);


        tvFirstValue = headerView.findViewById(R.id.tvFirstValue);
        tvSecondValue = headerView.findViewById(R.id.tvSecondValue);
        tvThirdValue = headerView.findViewById(R.id.tvThirdValue);

        tvFirstName = headerView.findViewById(R.id.tvFirstName);
        tvSecondName = headerView.findViewById(R.id.tvSecondName);
        tvThirdName = headerView.findViewById(R.id.tvThirdName);

        tvFirstLevel = headerView.findViewById(R.id.tvFirstLevel);
        tvSecondLevel = headerView.findViewById(R.id.tvSecondLevel);
        tvThirdLevel = headerView.findViewById(R.id.tvThirdLevel);

        rlFirst = headerView.findViewById(R.id.rlFirst);
        rlSecond = headerView.findViewById(R.id.rlSecond);
        rlThird = headerView.findViewById(R.id.rlThird);

        // getTop3 shows each slot only when the list has that many entries, so with two results
        // the third slot stays hidden.
        rlFirst.setVisibility(View.GONE);
        rlSecond.setVisibility(View.GONE);
        rlThird.setVisibility(View.GONE);

    }

    @Override
    protected void lazyLoadData() {
        progressLayout.showLoading();
        // showLoading here is what lets getTop3 run its one-time switch to content or empty and
        // its own-family request.
        presenter.getFamilyRankingList(1, rankType);
    }


    @Override
    protected void initView() {

        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            if (presenter != null) {
                presenter.getFamilyRankingList(1, rankType);
            }
            // Fallback: if no reply ends the refresh first, the header closes after ten seconds
            // marked as failed; getTop3 ends it sooner through finishRefresh.
            refreshLayout.finishRefresh(10 * 1000, false);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            FamilyBean bean = (FamilyBean) adapter.getItem(position);
            // The null check skips positions that yield no item, so no detail opens for them.
            if (bean != null) {
                Navigator.openFamilyDetail(getContext(), bean.getFamily_id());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the fragment's adapter field, the same adapter this
                // listener is registered on.
                FamilyBean bean = FamilyRankingFragment.this.adapter.getItem(position);
                if (bean != null) {
                    Navigator.openFamilyDetail(FamilyRankingFragment.this.getContext(), bean.getFamily_id());
                }
            }
        });


    }


    @Override
    public void getFamilyList(int pageIndex, List<FamilyBean> list) {
        // Page placement, replacing or appending, is left to FamilyRankingAdapter.setPageData
        // based on the index.
        adapter.setPageData(pageIndex, list);
    }


    @Override
    public void getMyFamily(FamilyBean bean) {
        // A null bean hides the own-family card.
        if (bean != null) {
            mMyFamilyLayout.setVisibility(View.VISIBLE);
            mMyFamilyLayout.setBackgroundColor(Color.parseColor("#4FF3DF"));
            mTvRanking.setText(bean.getNo());

            mTvRanking.setTextColor(Color.parseColor("#008777"));

            imageLoader.load(ImageUrlUtils.getResizedUrl(bean.getFamily_avatar(), 150)).into(mMyFamilyAvatar);

            mFamalyName.setText(bean.getFamily_name());
            mTvFamilyContent.setText(bean.getFamily_report());
            mTvGross.setText(bean.getRankingValue());
            mTvGross.setVisibility(View.GONE);
            mFamalyLevel.setText("LV" + bean.getFamily_level());
            // Shows members over capacity, for example 12 and 50 give "12/50".
            mTvFamilyNumber.setText(bean.getMember_number() + "/" + bean.getMax_number());

            // The listener captures this bean, so each reply replaces the click target with the
            // latest family id.
            mMyFamilyLayout.setOnClickListener(view -> Navigator.openFamilyDetail(getContext(), bean.getFamily_id()));
        } else {
            mMyFamilyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTop3(List<FamilyBean> topList) {

        refreshLayout.finishRefresh();
        // True only for the first reply after lazyLoadData called showLoading; refresh replies
        // skip this block, so the own-family request is not repeated on refresh.
        if (progressLayout.isLoadingCurrentState()) {
            if (topList.size() > 0) {
                progressLayout.showContent();

                String user_family_id = SharedPrefUtils.getString("user_family_id", "");
                // A missing or empty stored id hides the card without asking the presenter.
                if (!TextUtils.isEmpty(user_family_id)) {
                    presenter.getMyFamily(rankType, user_family_id);
                } else {
                    mMyFamilyLayout.setVisibility(View.GONE);
                }

            } else {
                progressLayout.showEmpty(R.drawable.empty_icon, getString(R.string.hint_empty), "");
            }
        }

        // Slots are filled independently by list size: one entry fills only the first slot, three
        // or more fill all three, and entries past index 2 are not shown here.
        if (topList.size() > 0) {
            FamilyBean bean = topList.get(0);
            rlFirst.setVisibility(View.VISIBLE);
            imageLoader.load(ImageUrlUtils.getResizedUrl(bean.getFamily_avatar(), 150)).into(ivFirstAvatar);
            tvFirstName.setText(bean.getFamily_name());
            tvFirstValue.setText(bean.getRankingValue());
            SpanUtils.setCompoundDrawable(tvFirstValue, R.drawable.diamond_icon, 0);
            // Only the avatar opens the family detail, not the whole slot.
            ivFirstAvatar.setOnClickListener(view -> Navigator.openFamilyDetail(getContext(), bean.getFamily_id()));

            tvFirstLevel.setText("LV" + bean.getFamily_level());
        }
        if (topList.size() > 1) {
            FamilyBean bean = topList.get(1);
            rlSecond.setVisibility(View.VISIBLE);
            imageLoader.load(ImageUrlUtils.getResizedUrl(bean.getFamily_avatar(), 150)).into(ivSecondAvatar);
            tvSecondName.setText(bean.getFamily_name());
            tvSecondValue.setText(bean.getRankingValue());
            SpanUtils.setCompoundDrawable(tvSecondValue, R.drawable.diamond_icon, 0);
            ivSecondAvatar.setOnClickListener(view -> Navigator.openFamilyDetail(getContext(), bean.getFamily_id()));
            tvSecondLevel.setText("LV" + bean.getFamily_level());
        }
        if (topList.size() > 2) {
            FamilyBean bean = topList.get(2);
            rlThird.setVisibility(View.VISIBLE);
            imageLoader.load(ImageUrlUtils.getResizedUrl(bean.getFamily_avatar(), 150)).into(ivThirdAvatar);
            tvThirdName.setText(bean.getFamily_name());
            tvThirdValue.setText(bean.getRankingValue());
            SpanUtils.setCompoundDrawable(tvThirdValue, R.drawable.diamond_icon, 0);
            ivThirdAvatar.setOnClickListener(view -> Navigator.openFamilyDetail(getContext(), bean.getFamily_id()));
            tvThirdLevel.setText("LV" + bean.getFamily_level());
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }
}
