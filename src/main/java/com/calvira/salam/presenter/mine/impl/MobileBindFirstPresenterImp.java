/*
 * Runs the first step of a mobile binding: it requests an SMS code, then checks a mobile number
 * with that code, and each result goes to the view.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.presenter.mine.interfaces.MobileBindFirstContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

public class MobileBindFirstPresenterImp extends MobileBindFirstContract.Presenter {
    @Override
    public void getCode() {
        // No number is passed here. The returned SmsCode is discarded and the view is only told
        // that the request succeeded.
        addSubscribe(mModel.getCode(mContext).subscribe(new RxSubscriber<SmsCode>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(SmsCode smsCode) {
                mView.getCode();
            }
        }));
    }

    @Override
    public void testMobile(String mobile, String code) {
        // Success carries no data to the view, and any failure shows its message.
        addSubscribe(mModel.testMobile(mContext,mobile,code).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.testMobile();
            }
        }));
    }
}
