/*
 * Holds the channel name and local uid as plain mutable fields; RtcEventDispatcher writes the uid
 * on a successful join, and clearChannelName resets the name to null.
 */
package com.calvira.salam.room.agora;

public class ChannelState {
    private String channelName;
    private int uid;

    public String getChannelName() {
        return channelName;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void clearChannelName() {
        this.channelName = null;
    }
}
