/*
 * Pages through one country's gift wall in a list. The country comes from the "country" extra,
 * read in createToolbar, which also titles the screen with its name. Each page request goes
 * through the presenter in load, and getGiftWall or loadingError hands the answer back to the
 * adapter, which keeps the next page to ask for. Taps on a row's avatars open a user's detail
 * screen.
 */
package com.calvira.salam.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.discovery.DisGiftWall;
import com.calvira.salam.common.utils.ToastUtils;
import com.calvira.salam.model.home.HomeDiscoveryGiftWallLogic;
import com.calvira.salam.presenter.home.impl.HomeDiscoveryGiftWallPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeDiscoveryGiftWallContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter.GiftOfCountryAdapter;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

/**
 * The gift wall of one country ("country" extra, a CountryBean), paged: the sender's avatar
 * opens the sender, the other avatar the receiver.
 */
public class NationalGiftActivity extends ModelActivity<HomeDiscoveryGiftWallLogic, HomeDiscoveryGiftWallPresenterImp>
        implements HomeDiscoveryGiftWallContract.View {

    private RecyclerView recycler;
    private GiftOfCountryAdapter adapter;
    private CountryBean country;

    public static void start(Context context, CountryBean country) {
        Intent intent = new Intent(context, NationalGiftActivity.class);
        intent.putExtra("country", country);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_national_gift;
    }

    @Override
    protected CommonToolbar createToolbar() {
        // Also kept for load. A missing extra leaves it null, so the title falls back to the
        // generic gift-wall string and no page is ever requested.
        country = (CountryBean) getIntent().getSerializableExtra("country");
        return new CommonToolbar.Builder()
                .setTitle(country != null ? country.getName() : getString(R.string.ranking_gift_wall))
                .build(this);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GiftOfCountryAdapter(this);
        recycler.setAdapter(adapter);
        // Load-more asks for the page stored by the last getGiftWall result.
        adapter.setOnLoadMoreListener(() -> load(adapter.getPageIndex()), recycler);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            DisGiftWall item = (DisGiftWall) a.getItem(position);
            if (item != null) {
                // Only the header_other view opens the receiver; a tap on any other child view
                // opens the sender.
                UserDetailActivity.start(this, view.getId() == R.id.header_other ? item.getAccept_id() : item.getSender_id());
            }
        });
        load(adapter.getFirstPage());
    }

    private void load(int page) {
        if (presenter != null && country != null) {
            presenter.getGiftWall(page, country.getId());
        }
    }

    @Override
    public void getGiftWall(int page, List<DisGiftWall> list) {
        // An empty answer ends paging even on the first page, and leaves the rows already shown in
        // place.
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd(true);
            return;
        }
        // The first page replaces the rows, so a reload starts over; later pages are appended.
        if (page == adapter.getFirstPage()) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // For example, when page 3 arrives, the next load-more asks for page 4.
        adapter.setPageIndex(page + 1);
    }

    @Override
    public void loadingError(int page, String msg) {
        // The page index is left alone, so the next load-more asks for the same page again.
        adapter.loadMoreComplete();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(this, msg);
    }
}
