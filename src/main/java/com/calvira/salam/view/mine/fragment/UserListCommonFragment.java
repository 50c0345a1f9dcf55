/*
 * Shows one paged list of users, chosen by the user_list_type argument; the empty-state branch
 * handles visitme, fanslist and followlist. setupList reads the arguments and wires the
 * RecyclerView, adapter, load-more and pull-to-refresh, then lazyLoadData asks the presenter for
 * page 1. Every request, whether first load, refresh or next page, comes back through getDataList,
 * which settles the refresh and progress states and hands the page to the adapter. Tapping a row
 * either opens that user's detail screen or, in select mode, returns the user to the calling
 * activity as a result.
 */
package com.calvira.salam.view.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.mine.UserListLogic;
import com.calvira.salam.presenter.mine.impl.UserListPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserListContract;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.adapter.UserListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

import com.calvira.salam.common.utils.ToastUtils;

/**
 * 用户列表：访客、关注或粉丝，由 user_list_type 参数决定
 */
public class UserListCommonFragment extends BaseMvpActivity<UserListLogic, UserListPresenterImp> implements UserListContract.View {

    /**
     * List type sent to the presenter with every page request; it stays empty until setupList
     * reads the arguments.
     */
    String listType = "";
    SmartRefreshLayout refreshLayout;
    ProgressLinearLayout progressActivity;
    RecyclerView recycler;
    private UserListAdapter adapter;
    /**
     * When true, a row tap returns the user to the caller instead of opening details. It is read
     * from the user_set_result_click argument, which newInstance never sets, so instances built
     * there default to false.
     */
    private boolean selectMode = false;

    //创建实例，传入列表类型
    public static UserListCommonFragment newInstance(String listType) {

        UserListCommonFragment fragment = new UserListCommonFragment();

        Bundle bundle = new Bundle();
        bundle.putString("user_list_type", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取传递过来的参数，创建adapter
     */
    private void setupList() {
        // Without arguments nothing is wired and adapter stays null, which also stops lazyLoadData
        // from requesting data.
        if (getArguments() == null) {
            return;
        }
        listType = getArguments().getString("user_list_type");
        selectMode = getArguments().getBoolean("user_set_result_click", false);

        // 设置列表布局和分割线
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new ColorDividerDecoration(getContext(), R.color.divider_color, 2, 1));

        // 构建adapter，并且设置询问数据的处理，以及列表item的处理
        adapter = new UserListAdapter(getContext());
        recycler.setAdapter(adapter);
        //设置分页
        adapter.setOnLoadMoreListener(() -> {
            if (null != presenter) {
                presenter.getDataList(adapter.getPageIndex(), listType);
            }
        }, recycler);


        //打开详情，或在选择模式下返回选中的用户
        adapter.setOnItemClickListener((adapter, view, position) -> {
            final User user = (User) adapter.getItem(position);
            if (user == null) {
                return;
            }
            // Select mode hands the chosen user back with RESULT_OK under user_data_result and
            // finishes the host activity.
            if (selectMode) {
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("user_data_result", user);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            } else {
                UserDetailActivity.start(getContext(), user.getUser_id());
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (null != presenter) {
                presenter.getDataList(1, listType);
            }
            // Pull-to-refresh always reloads page 1 and schedules the header to close as
            // unsuccessful after 10000 ms, a fallback in case getDataList does not close it first.
            refreshLayout.finishRefresh(10000, false);
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_list;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupList();
    }


    @Override
    protected void lazyLoadData() {
        // 初次加载数据获取
        if (null != presenter && adapter != null) {
            // Showing the loading view here is what lets getDataList switch it to content when
            // page 1 arrives.
            presenter.getDataList(1, listType);
            progressActivity.showLoading();
        }
    }

    @Override
    protected void initView() {

    }


    @Override
    public void getDataList(int page, List<User> list) {

        //界面加载结果处理
        if (refreshLayout.getState().isOpening && page == 1) {
            refreshLayout.finishRefresh();
            if (listType.equals("visitme"))
                ToastUtils.show(getContext(), "Visitors in the last 3 days");
        }

        if (progressActivity.isLoadingCurrentState()) {
            progressActivity.showContent();
        }


        // An empty first page shows the empty view with a tip for its list type, while an empty
        // later page keeps the content view.
        if (page == 1 && list.size() == 0) {
            // 如果是没有数据的空提示界面
            int img = R.mipmap.ic_mg_content;
            int title = 0;
            String action = "";
            switch (listType) {
                case "visitme"://浏览我
                    img = R.mipmap.ic_mg_content;
                    title = R.string.str_visitme_empty_tip;
                    break;
                case "fanslist"://粉丝列表
                    img = R.mipmap.ic_mg_content;
                    title = R.string.str_fans_empty_tip;
                    break;
                case "followlist"://关注列表
                    img = R.mipmap.ic_mg_content;
                    title = R.string.str_follow_empty_tip;
                    break;
            }
            progressActivity.showEmpty(img, getString(title), action);
        } else {
            // 不是没有数据提示界面，就一定是展示列表界面
            progressActivity.showContent();
        }
        // Runs for every result, empty ones included, so the adapter always receives the page it
        // asked for.
        adapter.setPageData(page, list);
    }

    @Override
    public void showErrorWithStatus(String status) {

    }
}
