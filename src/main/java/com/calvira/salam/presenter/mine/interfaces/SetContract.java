/*
 * Contract for one request: the Model returns an Observable AliPayInfo from a Context. This has
 * the same shape as CashContract.getAliPay, with a no-argument Presenter entry point.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.AliPayInfo;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import rx.Observable;

public interface SetContract {
    interface View extends BaseView {
        void getAliPay(AliPayInfo info);
    }

    interface Model extends BaseModel {
        Observable<AliPayInfo> getAliPay(Context context);
    }

    abstract class Presenter extends BasePresenter<SetContract.View, SetContract.Model> {
        public abstract void getAliPayInfo();
    }
}
