/*
 * Returns the Alipay info Observable from ObservableUtils.getAliPayObservable for SetContract,
 * building no request itself.
 */
package com.calvira.salam.model.mine;

import android.content.Context;

import com.calvira.salam.bean.AliPayInfo;
import com.calvira.salam.model.ObservableUtils;
import com.calvira.salam.presenter.mine.interfaces.SetContract;

import rx.Observable;

public class SetLogic implements SetContract.Model {

    @Override
    public Observable<AliPayInfo> getAliPay(Context context) {
        return ObservableUtils.getAliPayObservable(context);
    }
}
