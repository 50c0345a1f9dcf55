/*
 * Runs the first step of mobile binding for MobileBindFirstContract: requesting an SMS code, then
 * checking a mobile number together with a code. Both calls use HttpUtils with
 * setLoadDiskCache(false), a CommonApi client and a DefaultTransformer. getCode yields an SmsCode
 * object, while testMobile yields the posted result as a string.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.MobileBindFirstContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class MobileBindFirstLogic implements MobileBindFirstContract.Model {

    /**
     * No number is passed here; getCodeParams builds the request with no arguments from this
     * class.
     */
    @Override
    public Observable<SmsCode> getCode(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getCode(CommonParamsMapUtils.getCodeParams())
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> testMobile(Context context, String mobile, String code) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getTestMobileParams(mobile, code))
                .compose(new DefaultTransformer<>());
    }
}
