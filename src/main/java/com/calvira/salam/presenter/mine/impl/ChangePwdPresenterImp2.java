/*
 * Second password-change presenter, built on the Presenter2, Model2 and View2 roles of
 * ChangePwdContract. It calls changePwd2 with the old and new passwords, shows the error message
 * on failure, and calls changeSuccess on success.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.presenter.mine.interfaces.ChangePwdContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class ChangePwdPresenterImp2 extends ChangePwdContract.Presenter2 {


    @Override
    public void changePwd(String oldPwd, String newPwd) {
        // mModel and mView are cast to Model2 and View2, not to the first model and view types.
        addSubscribe(((ChangePwdContract.Model2)mModel).changePwd2(mContext,oldPwd,newPwd)
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {
                        ((ChangePwdContract.View2)mView).showErrorWithStatus(ex.message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ((ChangePwdContract.View2)mView).changeSuccess();
                    }
                }));
    }
}
