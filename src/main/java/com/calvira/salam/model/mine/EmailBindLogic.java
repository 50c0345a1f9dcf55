/*
 * Sends a mail code, binds a mail address, and resets a password by mail. Each one posts through
 * CommonApi.postResult and emits a String.
 */
package com.calvira.salam.model.mine;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.model.CommonParamsMapUtils;
import com.calvira.salam.model.UserParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.EmailBindContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import rx.Observable;

/**
 * 邮箱绑定
 */

public class EmailBindLogic implements EmailBindContract.Model {
    /**
     * Unlike the other logic classes, these calls take no Context and use HttpUtils.getInstance()
     * with no argument and no setLoadDiskCache call, so they run with whatever settings that
     * instance already holds.
     */
    @Override
    public Observable<String> bindEmail(String email, String code, String pwd) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getMailAccountBindNewParams(email, code, pwd))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Same email, code and pwd triple as bindEmail, sent through the forget-password builder
     * instead.
     */
    @Override
    public Observable<String> forgetPwdForEmail(String email, String code, String pwd) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(UserParamsMapUtils.getMailAccountForgetPwdParams(email, code, pwd))
                .compose(new DefaultTransformer<String>());
    }

    /**
     * Only the address goes into getEmailCodeParams; the code that bindEmail and forgetPwdForEmail
     * take is a separate argument supplied by their caller.
     */
    @Override
    public Observable<String> sendEmailCode(String email) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(CommonApi.class)
                .postResult(CommonParamsMapUtils.getEmailCodeParams(email))
                .compose(new DefaultTransformer<String>());
    }
}
