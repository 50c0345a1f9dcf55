/*
 * Contract pairing a code request with a bind call that posts account, code and password as
 * Observable<String>. Both View callbacks take no arguments, so the Model's strings never reach
 * the View through this interface.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface AliPayBindContract {

    interface View extends BaseView {
        void getCode();
        void bind();
    }

    interface Model extends BaseModel {
        Observable<String> getCode(Context context);
        Observable<String> bind(Context context, String account, String code, String pwd);
    }

    abstract class Presenter extends BasePresenter<AliPayBindContract.View, AliPayBindContract.Model> {
        public abstract void getCode();
        public abstract void bind(String account, String code, String pwd);
    }
}
