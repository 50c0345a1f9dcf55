package com.calvira.salam.bean;

/**
 * A reason a user can be banned for: its id, sent to the server, and the text shown.
 */
public class BannedType {
    private String id;
    private String content;

    public BannedType(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
