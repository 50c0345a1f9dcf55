/*
 * Two independent password-change contracts. The first pairs a code request with a change by
 * mobile and new password, and both of its View callbacks take no arguments. The second, made of
 * View2, Model2 and Presenter2, changes the password from an old and a new value and reports only
 * changeSuccess.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.SmsCode;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface ChangePwdContract {
    interface View extends BaseView {
        void getCode();
        void changePwd();
    }

    interface Model extends BaseModel {
        /**
         * Takes only a Context, with no mobile number, so no destination number is passed through
         * this call.
         */
        Observable<SmsCode> getCode(Context context);
        Observable<String> changePwd(Context context, String mobile, String password);
    }

    abstract class Presenter extends BasePresenter<ChangePwdContract.View, ChangePwdContract.Model> {
        public abstract void getCode();
        public abstract void changePwd(String mobile, String password);
    }

    interface View2 extends BaseView {
        void changeSuccess();
    }

    interface Model2 extends BaseModel {
        Observable<String> changePwd2( Context context,String oldPwd, String newPwd);
    }

    abstract class Presenter2 extends BasePresenter<ChangePwdContract.View2, ChangePwdContract.Model2> {
        public abstract void changePwd(String oldPwd, String newPwd);
    }
}
