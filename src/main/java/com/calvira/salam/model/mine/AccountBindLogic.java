/*
 * Links extra sign-in methods to an existing user and reads which ones are linked. Both bind calls
 * post through CommonApi.postResult with the user id in the params and emit a String. The lookup
 * reads an AccountBindInfo through UserApi.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.mine.AccountBindInfo;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.AccountBindContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * 账户绑定 Model
 */

public class AccountBindLogic implements AccountBindContract.Model {

    @Override
    public Observable<String> bindMailAccount(Context context, int userId, String mail, String password) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getMailAccountBindParams(userId, mail, password))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * type is a free String passed straight to getThirdAccountBindParams together with openId and
     * token, so the accepted values are decided by that builder and the server.
     */
    @Override
    public Observable<String> bindThirdAccount(Context context, int userId, String type, String openId, String token) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getThirdAccountBindParams(userId, type,openId,token))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Takes no user id, because getThirdAccountHadBindParams builds its map without arguments,
     * unlike the two bind calls.
     */
    @Override
    public Observable<AccountBindInfo> getBindInfo(Context context) {
        return HttpUtils.getInstance(context)
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getAccountBindInfo(UserParamsMapUtils.getThirdAccountHadBindParams())
                .compose(new DefaultTransformer<AccountBindInfo>());
    }
}
