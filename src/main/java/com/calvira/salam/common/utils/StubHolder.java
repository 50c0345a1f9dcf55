package com.calvira.salam.common.utils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue of pending requests that a worker thread takes in order (the gift dialog's send
 * thread holds its gift requests here).
 */
public class StubHolder<T> extends LinkedBlockingQueue<T> {

    /**
     * Drops every pending request.
     */
    public void clean() {
        clear();
    }
}
