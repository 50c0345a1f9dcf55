package com.lormevan.base.net.callback;

import android.content.Intent;

import com.lormevan.base.BaseModuleApp;
import com.lormevan.base.net.exception.ExceptionHandle;
import com.lormevan.base.net.exception.ResponseThrowable;

import rx.Subscriber;

/**
 * Subscriber of a request passed through DefaultTransformer: each value reaches onSuccess, and any
 * failure reaches onError as a ResponseThrowable.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ResponseThrowable ex = e instanceof ResponseThrowable ? (ResponseThrowable) e : ExceptionHandle.handleException(e);
        // The server's "credit is running low" goes to the screen on top as well, which offers a recharge.
        if (ex.code == ExceptionHandle.CREDIT_IS_RUNNING_LOW) {
            BaseModuleApp.context.sendBroadcast(new Intent("credit_is_running_low"));
        }
        onError(ex);
    }

    public abstract void onSuccess(T data);

    protected abstract void onError(ResponseThrowable ex);
}
