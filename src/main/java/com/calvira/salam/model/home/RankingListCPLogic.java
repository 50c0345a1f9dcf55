/*
 * Serves the CP ranking screen model with three calls: a ranking selected by type and index, a
 * weekly ranking, and removal of a relation by id. The rankings come from HomeApi, while the
 * removal posts through the generic CommonApi.postResult; all three use setLoadDiskCache(false).
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.RankingCPBeanMain;
import com.calvira.salam.bean.RankingCPBeanMainWeekly;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.RankingListCPContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class RankingListCPLogic implements RankingListCPContract.Model {
    @Override
    public Observable<RankingCPBeanMain> getCPRankingList(Context context, int type, int index) {
        // type and index are both passed to getRankingListCPParams, which defines what they mean.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient()
                .builder(HomeApi.class)
                .getRankingListCP(HomeParamsMapUtils.getRankingListCPParams(type, index))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> delRelation(Context context, String relationId) {
        // Returns the raw String result of postResult; relationId goes into the parameter map
        // unchanged.
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(HomeParamsMapUtils.getDelRelationParams(relationId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<RankingCPBeanMainWeekly> getWeeklyCpRankingList() {
        // Takes no Context, so it uses the context-free getInstance(); the weekly list needs no
        // arguments.
        return HttpUtils.getInstance().setLoadDiskCache(false).getRetrofitClient()
                .builder(HomeApi.class)
                .getWeeklyCPRankingList(HomeParamsMapUtils.getWeeklyRankingListCPParams())
                .compose(new DefaultTransformer<>());
    }
}
