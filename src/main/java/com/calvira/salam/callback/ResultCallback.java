/*
 * Single-method callback that delivers one result value of type T.
 */
package com.calvira.salam.callback;

// 回调结果
public interface ResultCallback<T> {
    void onResult(T t);
}
