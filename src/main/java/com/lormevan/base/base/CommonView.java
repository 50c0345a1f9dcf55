/*
 * Contract for a view that shows and dismisses progress, error, info and success messages.
 */
package com.lormevan.base.base;

public interface CommonView {

    void dismiss();

    void showWithProgress(String msg);

    void showErrorWithStatus(String msg);

    void showsInfoWithStatus(String msg);

    void showSuccessWithStatus(String msg);
}
