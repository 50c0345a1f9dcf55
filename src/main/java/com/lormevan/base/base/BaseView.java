/*
 * Generic view contract with one callback for showing an error message.
 */
package com.lormevan.base.base;

public interface BaseView<T> {

    void showErrorWithStatus(String msg);
}
