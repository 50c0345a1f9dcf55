/*
 * Lists all countries in a four-column grid and opens a country's chat room screen on tap. At
 * start it asks the presenter for every country and shows the list cached on disk under
 * "discovery_country_list", if there is one, or a loading view. getCountryList shows each list it
 * receives and writes it back to that cache. The other discovery callbacks do nothing here.
 */
package com.calvira.salam.view.main.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.discovery.DisTag;
import com.calvira.salam.bean.home.ActivityTopicBean;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.model.home.HomeDiscoveryLogic;
import com.calvira.salam.presenter.home.impl.HomeDiscoveryPresenterImp;
import com.calvira.salam.presenter.home.interfaces.HomeDiscoveryContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter.HomeDiscoveryCountryAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import java.util.List;

public class CountryListActivity extends ModelActivity<HomeDiscoveryLogic, HomeDiscoveryPresenterImp> implements HomeDiscoveryContract.View {

    ProgressLinearLayout progressLinearLayout;
    RecyclerView localRecycler;
    private DiskCache diskCache;

    private HomeDiscoveryCountryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return 2131492949;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        diskCache = DiskCache.getInstance(this);
        localRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new HomeDiscoveryCountryAdapter(this);
        localRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, pos) -> {
            // The item is cast to CountryBean because this adapter holds countries; null items
            // open nothing.
            CountryBean item = (CountryBean) a.getItem(pos);
            if (item != null) CountryChatRoomListActivity.start(this, item);
        });
        // The presenter request goes out before the cache read. A cached list is passed through
        // getCountryList, so it is also written back to the cache.
        presenter.getAllCountry();
        // show the cached list while the fresh one loads
        List<CountryBean> items = diskCache.getAsList("discovery_country_list", CountryBean.class);
        if (items != null) {
            getCountryList(items);
        } else progressLinearLayout.showLoading();
    }

    @Override
    protected void initView() {
    }

    @Override
    public void showErrorWithStatus(String message) {

    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder().setTitle(2131756254).build(this);
    }

    @Override
    public void getCountryList(List<CountryBean> list) {
        if (progressLinearLayout.isLoadingCurrentState()) progressLinearLayout.showContent();
        adapter.setNewData(list);
        if (diskCache != null) diskCache.put("discovery_country_list", list);
    }

    @Override
    public void getMyCountry(CountryBean item) {

    }

    @Override
    public void getTagList(List<DisTag> list) {

    }

    @Override
    public void getDiscoveryRoom(int pageIndex, List<ChatRoom> list) {

    }

    @Override
    public void getActivityTopic(List<ActivityTopicBean> list) {

    }

    @Override
    public void getFamilyInfo(List<String> list) {

    }
}
