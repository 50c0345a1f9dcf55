package com.calvira.salam.common.jsbridge;

/**
 * Handles messages that the page sends with no handler name: answers with an empty string.
 */
public class BridgeDefaultHandler implements BridgeHandler {
    @Override
    public void handleMessage(String data, BridgeCallback function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
