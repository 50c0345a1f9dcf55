/*
 * Binds a mobile number to the account for MobileBindContract and fetches a verification code for
 * a given number.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.model.ObservableUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.MobileBindContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class MobileBindLogic implements MobileBindContract.Model {

    /**
     * Area code, mobile, password and code go into UserParamsMapUtils.getMobileBindParams in the
     * same order as this method's parameters, and the map is posted through CommonApi's
     * postResult.
     */
    @Override
    public Observable<String> bindMobile(Context context, String areaCode, String mobile, String pwd, String code) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getMobileBindParams(areaCode, mobile, pwd, code))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Builds no request itself and returns whatever ObservableUtils.getCodeWithMobile gives for
     * the context and number.
     */
    @Override
    public Observable<SmsCode> getCodeWithMobile(Context context, String mobile) {
        return ObservableUtils.getCodeWithMobile(context,mobile);
    }
}
