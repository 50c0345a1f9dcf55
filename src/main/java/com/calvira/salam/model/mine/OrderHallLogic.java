/*
 * Lists and shows order appeals, submits an appeal, and posts device or id bans for
 * OrderHallContract. Reads go to UserApi's getOrderAppealList and getOrderAppealDetail, and writes
 * go to CommonApi's postResult. Every parameter map comes from UserParamsMapUtils, and every
 * result passes through a new DefaultTransformer. Only orderAppealSubmit passes false to
 * setLoadDiskCache; the other four use whatever that setting holds on the HttpUtils instance.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.mine.OrderHallBean;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.OrderHallContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class OrderHallLogic implements OrderHallContract.Model{

    @Override
    public Observable<String> bannedDevice(Context context, String reason, String description) {
        return HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSuperBannedDeviceParams(reason,description))
                .compose(new DefaultTransformer<>());
    }

    /**
     * duration is an int passed unchanged with the id and description to
     * getSuperBannedIdWithTimeParams; no range check or conversion is made here.
     */
    @Override
    public Observable<String> bannedId(Context context, String id, String desc, int duration) {
        return HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getSuperBannedIdWithTimeParams(id,desc,duration))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The list and the detail below both come from order-appeal endpoints and both use
     * OrderHallBean, so a list row and a detail share one bean type. offset and size are forwarded
     * as given.
     */
    @Override
    public Observable<List<OrderHallBean>> getOrderHallList(Context context, int offset, int size) {
        return HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getOrderAppealList(UserParamsMapUtils.getOrderHallList(offset,size))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> orderAppealSubmit(Context context, String oid, String content, String description) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getOrderAppealSubmitParams(oid,content,description))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<OrderHallBean> getOrderHallDetail(Context context, String oid) {
        return HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getOrderAppealDetail(UserParamsMapUtils.getOrderAppealDetail(oid))
                .compose(new DefaultTransformer<>());
    }
}
