/*
 * Shows the user's team: a member count, last and monthly recharge texts, and a paged member list.
 * initData shows the loading state, sets up the adapter with load-more, and requests the first
 * page. Each reply arrives in getUserTeamInfo. It fills the summary only when type is 1 and hands
 * every page to the adapter. An error restores the content view and shows the message as a long
 * toast.
 */
package com.calvira.salam.view.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.UserTeamBean;
import com.calvira.salam.model.mine.UserTeamLogic;
import com.calvira.salam.presenter.mine.impl.UserTeamPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserTeamContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.adapter.UserTeamAdapter;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

public class UserTeamActivity extends ModelActivity<UserTeamLogic, UserTeamPresenterImp> implements UserTeamContract.View {


    ProgressLinearLayout progressLinearLayout;
    RecyclerView mRecyclerView;
    TextView mTvTeamNum;
    TextView mTvLastRecharge;
    TextView mTVMonthRecharge;
    UserTeamAdapter teamAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressLinearLayout.showLoading();
        teamAdapter = new UserTeamAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(teamAdapter);
        // Paging state lives in the adapter: load-more asks for whatever page index the adapter
        // currently holds.
        teamAdapter.setOnLoadMoreListener(() -> {
            if (presenter != null)
                presenter.getUserTeamInfo(teamAdapter.getPageIndex());
        }, mRecyclerView);

        if (presenter != null)
            presenter.getUserTeamInfo(teamAdapter.getFirstPage());
    }

    @Override
    public void getUserTeamInfo(int type, UserTeamBean userTeamBean) {

        // Type 1 is handled as the first page. Only then are the summary texts set and the empty
        // or content state chosen from whether the list has items.
        if (type == 1) {
            mTvTeamNum.setText(String.valueOf(userTeamBean.getTeam_num()));
            mTvLastRecharge.setText(userTeamBean.getLast_team_recharge());
            mTVMonthRecharge.setText(userTeamBean.getTeam_recharge());
            if (userTeamBean.getList().size() == 0) {
                progressLinearLayout.showEmpty(R.drawable.profile_empty, getString(R.string.team_empty_tip), "");
            } else {
                progressLinearLayout.showContent();
            }
        }
        // Every reply, first page or not, goes to the adapter together with its type.
        teamAdapter.setPageData(type, userTeamBean.getList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_team;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showErrorWithStatus(String message) {
        // Content is shown so the loading state does not stay after a failed request.
        progressLinearLayout.showContent();
        ToastUtil.toastLongMessage(message);
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder().setTitle(R.string.string_team).build(this);
    }
}
