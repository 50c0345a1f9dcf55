/*
 * Receives one string value; BalancePresenter passes it the formatted cache size.
 */
package com.calvira.salam.feature.settings.view;

public interface StringCallback {
    void onValue(String str);
}
