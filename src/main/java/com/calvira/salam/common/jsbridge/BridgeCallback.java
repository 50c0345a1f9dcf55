package com.calvira.salam.common.jsbridge;

/**
 * Answers a bridge message: the data goes back to the page's callback.
 */
public interface BridgeCallback {
    void onCallBack(String data);
}
