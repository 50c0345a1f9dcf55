/*
 * Carries a MenuItem2 role together with an optional chat room user, a count, a broadcast, a note
 * and a timestamp. Only role, user and count come through the constructors; the rest are filled in
 * afterwards by setters.
 */
package com.calvira.salam.feature.room.event;

import com.calvira.salam.bean.discovery.BroadcastBean;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.room.control.menu.MenuItem2;

public class UserSessionInfo {
    private BroadcastBean broadcast;
    private int count;
    private String note;
    private MenuItem2 role;
    /**
     * Stays 0 until setTimestamp is called.
     */
    private long timestamp = 0;
    private ChatRoomUser user;

    /**
     * With this constructor and the two-argument one, user may stay null and count stays 0.
     */
    public UserSessionInfo(MenuItem2 role) {
        this.role = role;
    }

    public UserSessionInfo(MenuItem2 role, ChatRoomUser user) {
        this.role = role;
        this.user = user;
    }

    public UserSessionInfo(MenuItem2 role, ChatRoomUser user, int count) {
        this.role = role;
        this.user = user;
        this.count = count;
    }

    public ChatRoomUser getUser() {
        return this.user;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBroadcast(BroadcastBean bean) {
        this.broadcast = bean;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * A missing user yields empty strings for id and name, so these two getters never return null
     * for that reason; getUser itself may still return null.
     */
    public String getUserId() {
        return this.user == null ? "" : this.user.getId();
    }

    public String getUserName() {
        return this.user == null ? "" : this.user.getName();
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public MenuItem2 getRole() {
        return this.role;
    }

    public BroadcastBean getBroadcast() {
        return this.broadcast;
    }

    /**
     * A note never set, or set to null, reads as an empty string.
     */
    public String getNote() {
        return this.note == null ? "" : this.note;
    }

    public int getCount() {
        return this.count;
    }
}
