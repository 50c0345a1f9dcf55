/*
 * Contract pairing a code request, whose Model call takes only a Context, with testMobile, which
 * posts a mobile and a code. Both View callbacks take no arguments, so neither the SmsCode nor the
 * String result reaches the View through this interface.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.SmsCode;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface MobileBindFirstContract {
    interface View extends BaseView {
        void getCode();

        void testMobile();
    }

    interface Model extends BaseModel {
        Observable<SmsCode> getCode(Context context);

        Observable<String> testMobile(Context context, String mobile, String code);
    }

    abstract class Presenter extends BasePresenter<MobileBindFirstContract.View, MobileBindFirstContract.Model> {
        public abstract void getCode();

        public abstract void testMobile(String mobile, String code);
    }
}
