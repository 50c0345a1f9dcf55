/*
 * Wraps a single BroadcastBean so it can be passed around as one item.
 */
package com.calvira.salam.broadcast;

import com.calvira.salam.bean.discovery.BroadcastBean;

/**
 * 广播实体类
 *
 */
public class BroadcastItem {
    private BroadcastBean mBroadcast;

    public BroadcastItem(BroadcastBean broadcast) {
        mBroadcast = broadcast;
    }

    public BroadcastBean getBroadcast() {
        return mBroadcast;
    }
}
