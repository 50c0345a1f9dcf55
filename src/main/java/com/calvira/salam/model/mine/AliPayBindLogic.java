/*
 * Runs the two requests of binding an AliPay account: getting a code, then posting the id, mobile
 * and code. Both are CommonApi.postResult calls that emit a String.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.AliPayBindContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * 支付宝绑定model
 */

public class AliPayBindLogic implements AliPayBindContract.Model {

    /**
     * The code is supplied by the caller and passed to getBindAliPayParams after aliPayId and
     * mobile.
     */
    @Override
    public Observable<String> bind(Context context,String aliPayId, String mobile, String code) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getBindAliPayParams(aliPayId, mobile,code))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Uses the same no-argument getCodeParams as ChangePwdLogic.getCode, but posts it through
     * postResult, so the caller gets a String here instead of an SmsCode.
     */
    @Override
    public Observable<String> getCode(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getCodeParams())
                .compose(new DefaultTransformer<String>());
    }
}
