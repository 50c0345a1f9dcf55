/*
 * Implements both ChangePwdContract.Model and Model2 in one class, plus a code request. The two
 * change calls share everything but the param builder, and all three requests go through
 * CommonApi.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.ChangePwdContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class ChangePwdLogic implements ChangePwdContract.Model, ChangePwdContract.Model2 {


    /**
     * The old and new passwords go to getPwdChangeParams. changePwd2 sends the same pair through
     * getPwdChange2Params, so any difference between the two lies in those builders and the
     * server.
     */
    @Override
    public Observable<String> changePwd(Context context, String oldPwd, String newPwd) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getPwdChangeParams(oldPwd,newPwd))
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<String> changePwd2(Context context, String oldPwd, String newPwd) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getPwdChange2Params(oldPwd,newPwd))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Takes no phone number: the no-argument getCodeParams overload is used, and the reply is
     * parsed as an SmsCode through CommonApi.getCode.
     */
    @Override
    public Observable<SmsCode> getCode(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getCode(CommonParamsMapUtils.getCodeParams())
                .compose(new DefaultTransformer<SmsCode>());
    }

}
