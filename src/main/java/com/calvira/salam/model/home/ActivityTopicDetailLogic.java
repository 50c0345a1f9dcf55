/*
 * Loads one page of an activity topic's detail by id through HomeApi and returns it as an
 * Observable with DefaultTransformer applied.
 */
package com.calvira.salam.model.home;

import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.home.ActivityTopicBean;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.ActivityTopicDetailContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class ActivityTopicDetailLogic implements ActivityTopicDetailContract.Model {
    @Override
    public Observable<ActivityTopicBean> getActivityTopicDetail(String id,int page) {
        // Uses the no-argument getInstance and, unlike most requests here, does not call
        // setLoadDiskCache(false).
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getActivityTopicDetail(HomeParamsMapUtils.getActivityTopicDetail(id,page))
                .compose(new DefaultTransformer<>());
    }
}
