/*
 * Maps each of four third-party sign-ins to one request that yields a User. Every method passes
 * the provider's openId and token to a UserParamsMapUtils builder for that provider and sends the
 * map through UserApi.getUserInfo. Only the builder differs between them, so another provider
 * would need its own builder plus a method of the same shape.
 */
package com.calvira.salam.model.login;

import android.content.Context;

import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.User;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.login.interfaces.ChoseLoginContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

public class ChoseLoginLogic implements ChoseLoginContract.Model {

    /**
     * GoogleLogin is capitalised unlike its siblings, and the name has to match the declaration in
     * ChoseLoginContract.Model because this method overrides it.
     */
    @Override
    public Observable<User> GoogleLogin(Context context, String openId, String token) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getGoogleLoginParams(openId, token))
                .compose(new DefaultTransformer<User>());
    }

    @Override
    public Observable<User> facebookLogin(Context context, String openId, String token) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getFacebookLoginParams(openId, token))
                .compose(new DefaultTransformer<User>());
    }

    @Override
    public Observable<User> qqLogin(Context context, String openId, String token) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getQQLoginParams(openId, token))
                .compose(new DefaultTransformer<User>());
    }

    /**
     * The wx variant is the only one that also takes a unionId, which is forwarded to
     * getWxLoginParams after openId and token.
     */
    @Override
    public Observable<User> wxLogin(Context context, String openId, String token, String unionId) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getUserInfo(UserParamsMapUtils.getWxLoginParams(openId, token,unionId))
                .compose(new DefaultTransformer<User>());
    }
}
