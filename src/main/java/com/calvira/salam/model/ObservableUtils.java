/*
 * Wraps three server calls in Rx Observables. Each one gets the HttpUtils instance for the
 * context, sets whether the disk cache is loaded, builds a Retrofit service, passes a parameter
 * map from the ParamsMapUtils classes and applies DefaultTransformer to the response. Only the
 * user-info call enables the disk cache.
 */
package com.calvira.salam.model;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.AliPayInfo;
import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.bean.User;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class ObservableUtils {


    public static Observable<User> getUserCenterOnservable(Context context, String other_id) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(true)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getUserDetailParams(other_id))
                .compose(new DefaultTransformer<User>());
    }

    public static Observable<SmsCode> getCodeWithMobile(Context context, String mobile) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getCode(CommonParamsMapUtils.getCodeParams(mobile, ""))
                .compose(new DefaultTransformer<SmsCode>());
    }

    public static Observable<AliPayInfo> getAliPayObservable(Context context){
        return HttpUtils.getInstance(context).setLoadDiskCache(false).getRetrofitClient().builder(UserApi.class).getAliPayInfo(UserParamsMapUtils.getAliPayParams()).compose(new DefaultTransformer<AliPayInfo>());
    }

}
