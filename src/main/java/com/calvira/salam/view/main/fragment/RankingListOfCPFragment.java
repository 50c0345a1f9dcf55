/*
 * Declares a second view class for the CP ranking contract. It uses the same RankingListCPLogic
 * model and RankingListCPPresenterImp presenter as RankingListCPFragment and carries the same ten
 * view fields. Those fields are assigned and cleared only from outside, by
 * RankingListOfCPFragment_ViewBinding. Its overrides cover the five base-class lifecycle hooks and
 * all five contract callbacks.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.home.RankingListCPLogic;
import com.calvira.salam.presenter.home.impl.RankingListCPPresenterImp;
import com.calvira.salam.presenter.home.interfaces.RankingListCPContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

// Unimplemented screen: every callback throws AbstractMethodError.
public class RankingListOfCPFragment extends BaseMvpActivity<RankingListCPLogic, RankingListCPPresenterImp> implements RankingListCPContract.View {
    /**
     * Package-visible rather than private, because the binding class in the same package writes
     * these fields directly.
     */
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

    @Override
    protected void initData(Bundle arguments) {
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected BaseView getBaseView() {
        throw new AbstractMethodError();
    }

    @Override
    protected void lazyLoadData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    /**
     * The signatures match the callbacks of RankingListCPFragment, where the paging, refresh and
     * rank-row handling for this contract is written.
     */
    @Override
    public void getCPRankingList(int currentPage, List<RankingCPBean> list) {
        throw new AbstractMethodError();
    }

    @Override
    public void getHeadList(List<RankingCPBean> list) {
        throw new AbstractMethodError();
    }

    @Override
    public void getUserRank(RankingCPBean bean, List<RankingCPBean> rankingBeanList) {
        throw new AbstractMethodError();
    }

    @Override
    public void getWeeklyCpRankingList(List<RankingCPBean> rankingBeanList) {
        throw new AbstractMethodError();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        throw new AbstractMethodError();
    }
}
