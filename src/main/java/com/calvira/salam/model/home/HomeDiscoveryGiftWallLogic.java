/*
 * Reads paged gift wall entries from HomeApi's getDisGiftWall endpoint, either with no country or
 * for one country key.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.discovery.DisGiftWall;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.HomeDiscoveryGiftWallContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class HomeDiscoveryGiftWallLogic implements HomeDiscoveryGiftWallContract.Model {
    /**
     * Calls getDisGiftWallParams with a fixed empty string as its second argument instead of a
     * value from the caller.
     */
    @Override
    public Observable<List<DisGiftWall>> getGiftWall(Context context, int page) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getDisGiftWall(HomeParamsMapUtils.getDisGiftWallParams(page,""))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Same endpoint as the overload above, but the map comes from getCountryGiftWallParams with
     * the caller's countrykey, so the two overloads can send differently shaped requests.
     */
    @Override
    public Observable<List<DisGiftWall>> getGiftWall(Context context, int page, String countrykey) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getDisGiftWall(HomeParamsMapUtils.getCountryGiftWallParams(page,countrykey))
                .compose(new DefaultTransformer<>());
    }
}
