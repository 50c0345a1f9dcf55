/*
 * Loads a ranking list chosen by type and period for RankingListContract, returned as a List of
 * Rankings from HomeApi.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.Rankings;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.RankingListContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class RankingListLogic implements RankingListContract.Model {
    @Override
    public Observable<List<Rankings>> getRankingList(Context context, int type,int period) {
        // setLoadDiskCache(true) is set here, whereas the CP ranking calls pass false; type and
        // period go to the map builder in that order.
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(HomeApi.class).getRankingList(HomeParamsMapUtils.getRankingListParams(type,period)).compose(new DefaultTransformer<>());
    }
}
