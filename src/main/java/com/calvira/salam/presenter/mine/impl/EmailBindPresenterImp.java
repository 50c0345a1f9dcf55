/*
 * Presenter for email binding and email password reset. It sends a verification code, binds an
 * email with a code and password, or resets the password by email. The model calls here take no
 * Context. All three show the error message through the view on failure, and bind and reset both
 * end in the view's requestSuccess.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.presenter.mine.interfaces.EmailBindContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class EmailBindPresenterImp extends EmailBindContract.Presenter {

    @Override
    public void sendEmailCode(String email) {
        // Only the email is sent to the model.
        addSubscribe(((EmailBindContract.Model)mModel).sendEmailCode(email)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((EmailBindContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Success shows a string-resource toast using the application instance
                        // rather than mContext, and makes no view call.
                        ToastUtils.show(BaseApplication.getInstance(),R.string.emailBindSended);
                    }
                }));
    }

    @Override
    public void bindEmail(String email, String code, String password) {
        addSubscribe(((EmailBindContract.Model)mModel).bindEmail(email,code,password)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((EmailBindContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ((EmailBindContract.View)mView).requestSuccess();
                    }
                }));
    }

    @Override
    public void forgetEmailPwd(String email, String code, String password) {
        addSubscribe(((EmailBindContract.Model)mModel).forgetPwdForEmail(email,code,password)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((EmailBindContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ((EmailBindContract.View)mView).requestSuccess();
                    }
                }));
    }
}
