package com.calvira.salam.common.jsbridge;

/**
 * Handles a message that the page sends to a named handler; function answers it.
 */
public interface BridgeHandler {
    void handleMessage(String data, BridgeCallback function);
}
