/*
 * Contract for binding a mobile number. The Model requests a code for a given mobile, then binds
 * with mobile, code, password and avatar. View.getCodeWithMobile has no parameter for the returned
 * SmsCode, whereas View.bindMobile receives the String result of the bind.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.SmsCode;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface MobileBindContract {
    interface View extends BaseView {
        void getCodeWithMobile();

        void bindMobile(String result);
    }

    interface Model extends BaseModel {
        Observable<SmsCode> getCodeWithMobile(Context context, String mobile);

        Observable<String> bindMobile(Context context, String mobile, String code, String password, String avatar);
    }

    abstract class Presenter extends BasePresenter<MobileBindContract.View, MobileBindContract.Model> {
        public abstract void getCodeWithMobile(String mobile);

        public abstract void bindMobile(String mobile, String code, String password, String avatar);
    }
}
