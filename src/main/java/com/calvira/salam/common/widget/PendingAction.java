/*
 * Runnable whose run method does nothing.
 */
package com.calvira.salam.common.widget;

class PendingAction implements Runnable {

    @Override
    public void run() {
    }
}
