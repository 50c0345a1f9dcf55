/*
 * Fetches two paged broadcast feeds from HomeApi, plain broadcasts and red-pack broadcasts, each
 * by page number, calling setLoadDiskCache(false) before the client is built.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.RedLuckyBag;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.BroadcastContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class BroadcastLogic implements BroadcastContract.Model {
    /**
     * page is the only input, and HomeParamsMapUtils turns it into the request map for
     * getBroadcastList.
     */
    @Override
    public Observable<List<BroadcastBean>> getBroadcastList(Context context, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getBroadcastList(HomeParamsMapUtils.getBroadcastListParams(page))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Same chain as getBroadcastList but with its own params builder and endpoint, and the items
     * come back as RedLuckyBag rather than BroadcastBean.
     */
    @Override
    public Observable<List<RedLuckyBag>> getRedPackBroadcastList(Context context, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getRedPackBroadcastList(HomeParamsMapUtils.getRedPackBroadcastListParams(page))
                .compose(new DefaultTransformer<>());
    }
}
