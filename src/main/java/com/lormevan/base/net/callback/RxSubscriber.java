package com.lormevan.base.net.callback;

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
        if (e instanceof ResponseThrowable) {
            onError((ResponseThrowable) e);
        } else {
            onError(ExceptionHandle.handleException(e));
        }
    }

    public abstract void onSuccess(T data);

    protected abstract void onError(ResponseThrowable ex);
}
