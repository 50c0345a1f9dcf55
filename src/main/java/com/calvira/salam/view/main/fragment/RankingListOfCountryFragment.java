/*
 * Shows a paged list of chat rooms ranked for one country and one time period, with
 * pull-to-refresh and load-more. initData reads the period from the arguments and the country id
 * from the host RankingListOfCountryActivity, then wires the adapter and its listeners.
 * lazyLoadData then asks the presenter for page 1. The presenter answers through getChatRoomList
 * or showErrorWithStatus, which update the progress layout and pass each page to the adapter.
 */
package com.calvira.salam.view.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.model.home.ChatRoomOfCountryLogic;
import com.calvira.salam.presenter.home.impl.ChatRoomOfCountryPresenterImp;
import com.calvira.salam.presenter.home.interfaces.ChatRoomOfCountryContract;
import com.calvira.salam.view.main.activity.RankingListOfCountryActivity;
import com.calvira.salam.view.main.adapter.RankingListOfCountryAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class RankingListOfCountryFragment extends BaseMvpActivity<ChatRoomOfCountryLogic, ChatRoomOfCountryPresenterImp> implements ChatRoomOfCountryContract.View {

    /**
     * These view fields are package-private so RankingListOfCountryFragment_ViewBinding can assign
     * them, and they are null until that binding has run.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerLayout;
    ProgressLinearLayout progressLayout;

    private RankingListOfCountryAdapter adapter;
    private String timeRankingType;
    private String country;

    @Override
    protected int getLayoutId() {
        return 2131493108;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        // The period is sent to the presenter as a string, and "7" is used when the key is absent.
        timeRankingType = getArguments().getString("time_ranking_type", "7");

        // The cast requires the host activity to be RankingListOfCountryActivity; any other host
        // throws ClassCastException.
        country = ((RankingListOfCountryActivity)getActivity()).getCountryId();

        adapter = new RankingListOfCountryAdapter(getContext());
        recyclerLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerLayout.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (presenter != null) {
                // A refresh always restarts from page 1.
                presenter.getChatRoomList(1, country, timeRankingType);
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            if (presenter != null) {
                // Load-more asks for the index the adapter currently holds, so which page comes
                // next follows the adapter's own bookkeeping after setPageData.
                presenter.getChatRoomList(adapter.getPageIndex(), country, timeRankingType);
            }
        }, recyclerLayout);

        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            // this.adapter is needed here because the lambda parameter named adapter hides the
            // field.
            ChatRoom room = this.adapter.getItem(position);
            ChatRoomEnterHelper.enterRoom(itemView.getContext(), room);
        });
    }

    @Override
    protected void lazyLoadData() {
        // Uses country and timeRankingType set in initData; if initData returned early for missing
        // arguments, both are still null when sent.
        progressLayout.showLoading();
        presenter.getChatRoomList(1, country, timeRankingType);
    }

    @Override
    public void getChatRoomList(int pageIndex, List<ChatRoom> list) {
        // Only a page-1 reply stops the refresh animation and chooses between the empty and
        // content states; later pages go straight to the adapter.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            if (list.size() == 0) {
                progressLayout.showEmpty(2131231353, getString(2131755412), "");
            }else {
                progressLayout.showContent();
            }
        }
        adapter.setPageData(pageIndex, list);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showErrorWithStatus(String msg) {
        // On error the refresh spinner stops and the existing content is shown again; msg is not
        // displayed.
        refreshLayout.finishRefresh();
        progressLayout.showContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
