/*
 * Declares the model, view and presenter roles for account login by mobile or mail, SMS code
 * requests, registration and password reset. The model methods return rx Observables and need a
 * Context, which the presenter methods do not take.
 */
package com.calvira.salam.presenter.login.interfaces;

import android.content.Context;

import com.calvira.salam.bean.SmsCode;
import com.calvira.salam.bean.User;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

public interface UserLoginContract {

    interface Model extends BaseModel {

        rx.Observable<User> userMobileLogin(Context context,String mobile, String password, String prefix);

        rx.Observable<User> userMailLogin(Context context,String mail, String password);

        /**
         * Returns an SmsCode, while registration and reset return a plain String.
         */
        rx.Observable<SmsCode> getCode(Context context,String mobile, String type);

        rx.Observable<String> toRegiste(Context context,String mobie, String password, String code, String inviteCode);

        rx.Observable<String> toResetPwd(Context context,String mobie, String pho_code, String password);
    }


    interface View extends BaseView {
        void getUserLoginInfo(User user);

        /**
         * Failure reports the account and password that were used, along with an int type.
         */
        void loginFailed(int type, String account, String password);

        /**
         * Registration success passes back the account and password, not a User.
         */
        void registerSuccess(String account,String password);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The third parameter is named type here but prefix on the model method userMobileLogin.
         */
        public abstract void userMobileLogin(String mobile, String password, String type);

        public abstract void userMailLogin(String mail, String password);

        /**
         * The second parameter is imei here, while the model getCode takes a type string.
         */
        public abstract void getCode(String mobile, String imei);

        public abstract void toRegister(String mobile, String password, String code, String inviteCode);

        public abstract void toResetPwd(String mobile, String code, String password);
    }
}
