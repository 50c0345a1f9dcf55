/*
 * Requests an SMS code, registers, resets a password, and signs in by mail or by mobile. The code
 * request and the two writes go through CommonApi. Both sign-ins go through UserApi.userLogin and
 * emit a User.
 */
package com.calvira.salam.model.login;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.login.interfaces.UserLoginContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * 用户登录、注册Model
 */

public class UserLoginLogic implements UserLoginContract.Model {
    /**
     * countryCode and mobile feed getCodeParams, and the reply is parsed as an SmsCode;
     * ChangePwdLogic.getCode instead calls the overload that takes no arguments.
     */
    @Override
    public Observable<SmsCode> getCode(Context context, String countryCode, String mobile) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getCode(CommonParamsMapUtils.getCodeParams(countryCode, mobile))
                .compose(new DefaultTransformer<SmsCode>());
    }

    /**
     * Takes account, password, code and inviteCode in that order and emits only the server's
     * String result rather than a User.
     */
    @Override
    public Observable<String> toRegiste(Context context, String account, String pwd, String code, String inviteCode) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getRegisterParams(account, pwd, code, inviteCode))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Same shape as toRegiste but without an invite code, using the forget-password param builder.
     */
    @Override
    public Observable<String> toResetPwd(Context context, String account, String pwd, String code) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getForgetPwdParams(account, pwd, code))
                .compose(new DefaultTransformer<String>());
    }

    @Override
    public Observable<User> userMailLogin(Context context, String email, String pwd) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .userLogin(UserParamsMapUtils.getUserLoginMailParams(email, pwd))
                .compose(new DefaultTransformer<User>());
    }

    /**
     * Differs from userMailLogin only in splitting the account into countryCode and mobile before
     * the params are built.
     */
    @Override
    public Observable<User> userMobileLogin(Context context, String countryCode, String mobile, String pwd) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .userLogin(UserParamsMapUtils.getUserLoginMobileParams(countryCode,mobile, pwd))
                .compose(new DefaultTransformer<User>());
    }
}
