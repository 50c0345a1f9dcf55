/*
 * Supplies the discovery screen's model calls. Each method takes an HttpUtils instance, builds the
 * HomeApi or CommonApi interface from the client returned by getRetrofitClient, passes in a
 * parameter map from HomeParamsMapUtils, and returns that Observable composed through
 * DefaultTransformer. The methods keep no fields and do not call each other, so callers may use
 * them in any order.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.discovery.DisModelBean;
import com.calvira.salam.bean.home.ActivityTopicBean;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.HomeDiscoveryContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class HomeDiscoveryLogic implements HomeDiscoveryContract.Model {


    @Override
    public Observable<List<CountryBean>> getAllCountryList(Context context) {
        // The country list comes from CommonApi, not HomeApi, and setLoadDiskCache(false) is set
        // on the context-bound instance before the client is built.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(CommonApi.class).getCountryList(HomeParamsMapUtils.getMoreCountryParams()).compose(new DefaultTransformer<>());
    }

    /**
     * 获取活动话题
     */
    @Override
    public  Observable<List<ActivityTopicBean>> getActivityTopic() {
        // Unlike the other three methods, this one takes no Context and never calls
        // setLoadDiskCache.
        return HttpUtils.getInstance().getRetrofitClient().builder(HomeApi.class).getActivityTopic(HomeParamsMapUtils.getActivityTopicList()).compose(new DefaultTransformer<>());
    }

    /**
     * 获取发现房间列表
     */
    @Override
    public Observable<List<ChatRoom>> getDiscoveryRoom(Context context,int type) {
        // type only goes into the parameter map; several screens in this package use the same
        // getChatRoomList endpoint and differ only in the map they send.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(
                HomeApi.class).getChatRoomList(HomeParamsMapUtils.getDisChatRoomList(type)
        ).compose(new DefaultTransformer<>());
    }

    /**
     * 获取发现房间的标签和国家列表
     */
    @Override
    public Observable<DisModelBean> getTagAndCountry(Context context) {
        // One request returns both tags and countries, wrapped together in a single DisModelBean.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(
                HomeApi.class).getDisTagAndCountry(HomeParamsMapUtils.getDisTagAndCountry()
        ).compose(new DefaultTransformer<>());
    }
}
