/*
 * Presenter for binding an Alipay account. getCode requests a verification code and bind submits
 * the account, name and code. Both subscribe to model Observables and, on success, notify the view
 * with no arguments.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.presenter.mine.interfaces.AliPayBindContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class AliPayBindPresenterImp extends AliPayBindContract.Presenter {

    @Override
    public void bind(String zfb_account, String name, String code) {
        addSubscribe(((AliPayBindContract.Model)mModel).bind(mContext,zfb_account,name,code)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        // Bind errors appear as a toast on mContext rather than through the view's
                        // showErrorWithStatus, unlike getCode below.
                        ToastUtils.show(mContext,ex.message);
                    }

                    @Override
                    public void onSuccess(String o) {
                        ((AliPayBindContract.View)mView).bind();
                    }
                }));
    }

    @Override
    public void getCode() {
        addSubscribe(((AliPayBindContract.Model)mModel).getCode(mContext)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((AliPayBindContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String o) {
                        ((AliPayBindContract.View)mView).getCode();
                    }
                }));
    }
}
