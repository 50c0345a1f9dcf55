/*
 * Binds a mobile number using its SMS code and a password pair, and requests a code for a given
 * number. Each outcome is reported to the view.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.presenter.mine.interfaces.MobileBindContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class MobileBindPresenterImp extends MobileBindContract.Presenter {
    @Override
    public void bindMobile(final String mobile,String sms, String pwd, String confirm_pwd) {
        // The password and its confirmation are both sent as given. On success the view gets back
        // the mobile that was passed in, not anything from the server reply.
        addSubscribe(mModel.bindMobile(mContext,mobile,sms,pwd,confirm_pwd).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.bindMobile(mobile);
            }
        }));
    }

    @Override
    public void getCodeWithMobile(String mobile) {
        // The SmsCode in the reply is not used; the view is only notified.
        addSubscribe(mModel.getCodeWithMobile(mContext,mobile).subscribe(new RxSubscriber<SmsCode>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(SmsCode s) {
                mView.getCodeWithMobile();
            }
        }));
    }
}
