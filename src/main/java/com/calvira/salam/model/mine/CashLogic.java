/*
 * Loads the bound AliPay info and a list of CashProportion entries, posts a chosen id through
 * putForward, and can reload a user record. Two of its four methods delegate to ObservableUtils
 * instead of building a request.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.AliPayInfo;
import com.calvira.salam.bean.CashProportion;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.ObservableUtils;
import com.calvira.salam.presenter.mine.interfaces.CashContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

public class CashLogic implements CashContract.Model {
    @Override
    public Observable<AliPayInfo> getAliPay(Context context) {
        // Delegates to ObservableUtils.getAliPayObservable, so the request's params and caching
        // are set there.
        return ObservableUtils.getAliPayObservable(context);
    }

    @Override
    public Observable<List<CashProportion>> getCashList(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getTiXianList(CommonParamsMapUtils.getTiXianList())
                .compose(new DefaultTransformer<List<CashProportion>>());
    }

    /**
     * The id is posted as is via getPutForwardParams, and the reply carries only a String, not an
     * updated User.
     */
    @Override
    public Observable<String> putForward(Context context, String id) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getPutForwardParams(id))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * The user id used is the one UserUtils.getUserId() returns at call time.
     */
    @Override
    public Observable<User> refreshDaimons(Context context, String id) {
        return ObservableUtils.getUserCenterOnservable(context, UserUtils.getUserId());
    }
}
