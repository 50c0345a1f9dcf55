package com.calvira.salam.socket.bean.send;

/**
 * A message the server sends to this user alone ("Unicast"). Type 1 is a reply to the user's
 * feedback, whose id is recorded as unread.
 */
public class UnicastBean {
    private int type;
    private String id = "";

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
