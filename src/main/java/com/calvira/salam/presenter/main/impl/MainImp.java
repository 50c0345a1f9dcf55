/*
 * Presenter for the main screen that runs two model calls, an unread-notification check and a
 * version check. Each call's subscription is handed to addSubscribe, and each result goes to the
 * view callback of the same name on success.
 */
package com.calvira.salam.presenter.main.impl;

import com.calvira.salam.bean.UpdataApk;
import com.calvira.salam.presenter.main.interfaces.MainContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class MainImp extends MainContract.Presenter {

    @Override
    public void checkUnReadNotification() {
        // mModel and mView are cast to the contract types before use, and the model's list of
        // strings goes straight to the view.
        addSubscribe(((MainContract.Model)mModel).checkUnReadNotification(mContext)
                .subscribe(new RxSubscriber<List<String>>() {
                    // Errors are dropped, so the view gets no callback when the check fails.
                    @Override
                    protected void onError(ResponseThrowable ex) {}

                    @Override
                    public void onSuccess(List<String> strings) {
                        ((MainContract.View)mView).checkUnReadNotification(strings);
                    }
                }));
    }

    @Override
    public void checkVersion() {
        addSubscribe(((MainContract.Model)mModel).checkVersion(mContext)
                .subscribe(new RxSubscriber<UpdataApk>() {
                    @Override
                    protected void onError(ResponseThrowable ex) {}

                    @Override
                    public void onSuccess(UpdataApk updataApk) {
                        ((MainContract.View)mView).checkVersion(updataApk);
                    }
                }));
    }
}
