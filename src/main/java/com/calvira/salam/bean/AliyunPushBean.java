/*
 * Carries a GiftBroadcastMessage as extension plus an int type; only extension has a getter.
 */
package com.calvira.salam.bean;

import com.calvira.salam.bean.salamRoom.GiftBroadcastMessage;

public class AliyunPushBean {
    private GiftBroadcastMessage extension;

    private int type;

    public GiftBroadcastMessage getExtension() {
        return extension;
    }
}
