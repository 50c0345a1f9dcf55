/*
 * Fetches promotion details and requests a withdrawal for PromoteContract. The detail call goes to
 * UserApi's getPromoteDetail with setLoadDiskCache(false), and the withdrawal posts to CommonApi's
 * postResult.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.mine.Promote;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.PromoteContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class PromoteLogic implements PromoteContract.Model {
    @Override
    public Observable<Promote> getPromoteDetail(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getPromoteDetail(UserParamsMapUtils.getPromoteParams())
                .compose(new DefaultTransformer<>());
    }

    /**
     * The caller supplies no amount or account; the map comes from
     * UserParamsMapUtils.getPromoteWithdrawalParams alone. This chain skips setLoadDiskCache.
     */
    @Override
    public Observable<String> withdrawal(Context context) {
        return HttpUtils.getInstance(context)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getPromoteWithdrawalParams())
                .compose(new DefaultTransformer<>());
    }
}
