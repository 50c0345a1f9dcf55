/*
 * Holds one complainant's entry in a freeze record: time added, avatar, nickname, reason and user
 * id. Getters only; it is Serializable so a serialized OrderHallBean can include its list of
 * these.
 */
package com.calvira.salam.bean.mine;

import java.io.Serializable;

public class OrderHallAssistBean implements Serializable {

    private String add_time;
    private String complain_avatar;
    private String complain_nickname;

    private String reason;

    private String user_id;

    public String getAdd_time() {
        return add_time;
    }

    public String getComplain_avatar() {
        return complain_avatar;
    }

    public String getComplain_nickname() {
        return complain_nickname;
    }

    public String getReason() {
        return reason;
    }

    public String getUser_id() {
        return user_id;
    }
}
