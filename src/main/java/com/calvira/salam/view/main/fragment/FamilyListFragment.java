/*
 * Shows a paged, pull-to-refresh list of families of one type. initData reads the type argument
 * and sets up the recycler and FamilyListAdapter. initView attaches refresh, load-more and click
 * listeners, so that adapter must already exist. lazyLoadData shows the loading state and requests
 * page 1. The presenter replies through getFamilyList, which settles the refresh header, the empty
 * or content state and the adapter's page data. Tapping a row or one of its child views opens that
 * family's detail screen.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvira.salam.R;
import com.calvira.salam.bean.FamilyBean;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.model.home.FamilySquareLogic;
import com.calvira.salam.presenter.home.impl.FamilySquarePresenterImp;
import com.calvira.salam.presenter.home.interfaces.FamilySquareContract;
import com.calvira.salam.view.main.adapter.FamilyListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.baseui.BaseFragment;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

/**
 * 家族广场列表展示页面
 */
public class FamilyListFragment extends BaseFragment<FamilySquareLogic, FamilySquarePresenterImp> implements FamilySquareContract.View {
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    ProgressLinearLayout progressLayout;
    FamilyListAdapter familyAdapter;
    /**
     * Read from the "type" argument, defaulting to 1, and sent with every page request.
     */
    private int familyType;


    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            familyType = getArguments().getInt("type", 1);
        }
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 14 dp value is converted to pixels with ScreenUtils before it is passed to the
        // divider.
        recycler.addItemDecoration(new ColorDividerDecoration(getContext(), R.color.dividerColor, 2, 5, ScreenUtils.dpToPx(BaseApplication.getInstance(), 14.0F)));
        familyAdapter = new FamilyListAdapter(getContext());
        recycler.setAdapter(familyAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_list;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }


    @Override
    protected void lazyLoadData() {
        // Showing the loading state first lets getFamilyList apply its empty-or-content choice
        // when page 1 arrives.
        progressLayout.showLoading();
        presenter.getRecommendFamilyList(1, familyType);
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (presenter != null) {
                presenter.getRecommendFamilyList(1, familyType);
            }
            // Closes the header as failed after ten seconds unless getFamilyList closes it sooner.
            refreshLayout.finishRefresh(10000, false);
        });

        familyAdapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                // The adapter supplies the page index for load-more, while a refresh always
                // restarts at page 1.
                presenter.getRecommendFamilyList(familyAdapter.getPageIndex(), familyType);
            }
        }, recycler);

        familyAdapter.setOnItemClickListener((adapter, view, position) -> {
            FamilyBean bean = familyAdapter.getItem(position);
            if (bean != null) {
                Navigator.openFamilyDetail(getContext(), bean.getFamily_id());
            }
        });

        // Child views of a row open the same family detail as the row itself; a null item at that
        // position is ignored.
        familyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyBean bean = familyAdapter.getItem(position);
                if (bean != null) {
                    Navigator.openFamilyDetail(getContext(), bean.getFamily_id());
                }
            }
        });
    }


    @Override
    public void getFamilyList(int page, List<FamilyBean> list) {
        // Finishes the header on every response, whatever the page number.
        refreshLayout.finishRefresh();

        // The empty-or-content choice is made only for page 1 while loading. Unlike the ranking
        // page, an empty first page here still reaches setPageData.
        if (page == 1 && progressLayout.isLoadingCurrentState()) {
            if (list.size() > 0) {
                progressLayout.showContent();
            } else {
                progressLayout.showEmpty(R.drawable.no_whole_data, getString(R.string.who_is_not_included), "");
            }
        }

        familyAdapter.setPageData(page, list);
    }

    @Override
    public void getMyFamily(FamilyBean bean) {

    }

    @Override
    public void getTop3(List<FamilyBean> list) {

    }

    @Override
    public void showErrorWithStatus(String msg) {

    }
}
