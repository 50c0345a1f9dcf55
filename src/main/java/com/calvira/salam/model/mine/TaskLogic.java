/*
 * Model for the task screen. Each method builds one request: HttpUtils for the given context with
 * setLoadDiskCache(false), then getRetrofitClient, then builder on CommonApi or UserApi, with a
 * parameter map from UserParamsMapUtils and a new DefaultTransformer composed onto the reply. No
 * fields are kept between calls, so the presenter may call the methods in any order; each just
 * returns the Observable for its request.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.TaskBean;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.TasksContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class TaskLogic implements TasksContract.Model {

    /**
     * The sign count comes back as a String through the generic CommonApi.postResult endpoint.
     * What makes it a sign-count request is only the map from getTaskSignNumParams.
     */
    @Override
    public Observable<String> getSignNumber(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getTaskSignNumParams())
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<List<TaskBean>> getTaskList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getTaskList(UserParamsMapUtils.getTaskListParams())
                .compose(new DefaultTransformer<List<TaskBean>>());
    }

    /**
     * The taskId goes straight into getTaskRewardParams, so it alone picks the target of the
     * reward request. The reply is the plain String from postResult.
     */
    @Override
    public Observable<String> toGetReward(Context context, String taskId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getTaskRewardParams(taskId))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Unlike the other posts here, this uses postResultForInt, so the reply is typed as an Integer
     * rather than a String.
     */
    @Override
    public Observable<Integer> toSign(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResultForInt(UserParamsMapUtils.getTaskSignParams())
                .compose(new DefaultTransformer<Integer>());
    }
}
