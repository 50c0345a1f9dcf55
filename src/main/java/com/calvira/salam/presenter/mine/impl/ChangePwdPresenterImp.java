/*
 * Presenter for changing the password. changePwd submits the old and new passwords and getCode
 * requests an SMS code. Both subscribe to the model, report errors through showErrorWithStatus,
 * and notify the view without data on success.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.presenter.mine.interfaces.ChangePwdContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class ChangePwdPresenterImp extends ChangePwdContract.Presenter {

    @Override
    public void changePwd(String oldPwd, String newPwd) {
        addSubscribe(((ChangePwdContract.Model)mModel).changePwd(mContext,oldPwd,newPwd)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((ChangePwdContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ((ChangePwdContract.View)mView).changePwd();
                    }
                }));
    }

    @Override
    public void getCode() {
        addSubscribe(((ChangePwdContract.Model)mModel).getCode(mContext)
                .subscribe(new RxSubscriber<SmsCode>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((ChangePwdContract.View)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(SmsCode data) {
                        ((ChangePwdContract.View)mView).getCode();
                    }
                }));
    }
}
