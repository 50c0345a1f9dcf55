/*
 * Contract for sending an email code, binding an email and resetting a password by email. No Model
 * method takes a Context. All three requests share one View callback, requestSuccess, which
 * carries no data, so the View cannot tell from it which request finished.
 */
package com.calvira.salam.presenter.mine.interfaces;

import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface EmailBindContract {
    interface View extends BaseView {
        void requestSuccess();
    }

    interface Model extends BaseModel {
        Observable<String> sendEmailCode(String email);
        Observable<String> bindEmail(String email, String code,String password);
        Observable<String> forgetPwdForEmail(String email, String code,String password);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void sendEmailCode(String email);
        public abstract void bindEmail(String email, String code,String password);
        public abstract void forgetEmailPwd(String email, String code,String password);
    }
}
