/*
 * Provides two independent calls for HomeRecommendContract: loading the HomeRecommend bundle for a
 * given type, and posting the request built by UserParamsMapUtils.getTaskSignParams. They share
 * only the HttpUtils, client and DefaultTransformer pipeline.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.model.home.bean.HomeRecommend;
import com.calvira.salam.presenter.home.interfaces.HomeRecommendContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class HomeRecommendLoginc implements HomeRecommendContract.Model {
    @Override
    public Observable<HomeRecommend> getHomeRecommend(Context context,int type) {
        // This is the only call in this file with setLoadDiskCache(true); it is set before
        // getRetrofitClient, so the flag is in place when the client is built.
        return HttpUtils.getInstance(context).setLoadDiskCache(true).getRetrofitClient().builder(HomeApi.class)
                .getHomeRecommend(HomeParamsMapUtils.getHomeRecommendParams(type))
                .compose(new DefaultTransformer<>());
    }


    @Override
    public Observable<Integer> toSign(Context context) {
        // postResultForInt returns an Integer rather than the String from postResult, and its
        // parameters come from UserParamsMapUtils, not HomeParamsMapUtils.
        return HttpUtils.getInstance(context).setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResultForInt(UserParamsMapUtils.getTaskSignParams())
                .compose(new DefaultTransformer<>());
    }
}
