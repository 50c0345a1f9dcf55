/*
 * Serves the activity presenter contract with three requests: creating an activity, paging through
 * the activity list and changing a subscription, each returned as an Observable with
 * DefaultTransformer applied.
 */
package com.calvira.salam.model.home;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.home.ActivityBean;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.ActivityContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class ActivityLogic implements ActivityContract.Model {

    /**
     * Creation goes through the generic CommonApi postResult, so the only result is a String. All
     * four arguments are passed unchanged to the params map.
     */
    @Override
    public Observable<String> createActivity(Context context, String activityThumb, String activityDesc, String attachment, String beginTime) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(HomeParamsMapUtils.getActivityCreateParams(activityThumb,activityDesc,attachment,beginTime))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Unlike the other two methods, this one does not call setLoadDiskCache(false), and it uses
     * HomeApi rather than CommonApi.
     */
    @Override
    public Observable<List<ActivityBean>> getActivityList(Context context, int page) {
        return HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getActivityList(HomeParamsMapUtils.getActivityListParams(page))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The same endpoint serves both values of isSubscribe, which is passed with id into the follow
     * params map.
     */
    @Override
    public Observable<String> subscribe(Context context, String id, boolean isSubscribe) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(HomeParamsMapUtils.getActivityFollowParams(id,isSubscribe))
                .compose(new DefaultTransformer<>());
    }
}
