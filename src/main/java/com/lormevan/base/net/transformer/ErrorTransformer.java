/*
 * Unwraps server responses inside an RxJava chain. Each HttpResponse whose error code is 200
 * yields its data, and any other code becomes a ServerException. Every error reaching the chain,
 * whether thrown here or coming from upstream, goes through ExceptionHandle.handleException before
 * it is emitted again. create returns a fresh instance on each call, while getInstance lazily
 * builds one shared instance using double-checked locking.
 */
package com.lormevan.base.net.transformer;

import com.lormevan.base.net.exception.ExceptionHandle;
import com.lormevan.base.net.exception.ServerException;
import com.lormevan.base.net.response.HttpResponse;
import com.lormevan.base.util.AppLogger;

import rx.Observable;
import rx.functions.Func1;

/**
 * 用于处理网络请求成功或者失败的结果的rxjava变换
 */
public class ErrorTransformer<T> implements Observable.Transformer<HttpResponse<T>, T> {
    /**
     * Shared across all type arguments, since the transformer holds no per-type state.
     */
    private static ErrorTransformer instance;

    private ErrorTransformer() {

    }

    public static <T> ErrorTransformer<T> create() {
        return new ErrorTransformer<>();
    }

    public static <T> ErrorTransformer<T> getInstance() {
        if (instance == null) {
            synchronized (ErrorTransformer.class) {
                if (instance == null) {
                    instance = new ErrorTransformer<T>();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<T> call(Observable<HttpResponse<T>> observable) {
        // The map comes before onErrorResumeNext, so a ServerException thrown in the map is caught
        // below and converted like any upstream failure.
        return observable.map(new Func1<HttpResponse<T>, T>() {
            @Override
            public T call(HttpResponse<T> result) {
                if (result.getError() != 200) {
                    AppLogger.log("cc", result.toString());
                    throw new ServerException(String.valueOf(result.getInfo()), result.getError(), result.getError_data());
                } else {
                    return result.getData();
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(Throwable e) {
                e.printStackTrace();
                return Observable.error(ExceptionHandle.handleException(e));

            }
        });
    }
}
