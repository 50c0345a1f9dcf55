/*
 * Declares the model, view and presenter roles for third-party sign-in. The presenter takes
 * provider credentials without a Context, the model takes the same values plus a Context and
 * returns an rx Observable of User, and the view receives the outcome.
 */
package com.calvira.salam.presenter.login.interfaces;

import android.content.Context;

import com.calvira.salam.bean.User;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

public interface ChoseLoginContract {

    interface Model extends BaseModel {

        /**
         * Takes both openId and unionId, while qqLogin takes only openId.
         */
        rx.Observable<User> wxLogin(Context context, String access_token, String openId, String unionId);

        rx.Observable<User> qqLogin(Context context, String access_token, String openId);

        rx.Observable<User> facebookLogin(Context context,String id, String name);

        rx.Observable<User> GoogleLogin(Context context,String idToken, String serverAuthCode);

    }


    interface View extends BaseView {
        /**
         * Success passes the User together with an access token string.
         */
        void getUserLoginInfo(User user,String accessToken);

        /**
         * Failure carries an int type plus the openId and token that were sent, not an error
         * message.
         */
        void loginFailed(int type, String openId, String token);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void wxLogin(String access_token, String openId, String unionId);

        public abstract void qqLogin(String access_token, String openId);

        public abstract void facebookLogin(String id, String name);

        public abstract void GoogleLogin(String idToken, String serverAuthCode);
    }
}
