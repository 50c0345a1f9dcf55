/*
 * Carries a broadcast about a room: sender name, avatar and sex, room name, id, password, room
 * text flag, content and an online count, exposed through getters only. Being Serializable, every
 * field is part of its serialized form.
 */
package com.calvira.salam.bean.salamRoom;

import java.io.Serializable;

public class GatherBroadcastMessage implements Serializable {

    private String user_name;

    private String avatar;

    private String room_name;
    private String room_id;
    private String content;
    /**
     * 性别
     */
    private int sex;

    private String password;
    private String text_room;

    private String online_number;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getOnline_number() {
        return online_number;
    }

    public String getPassword() {
        return password;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        // Null becomes an empty string, so the name can be shown directly.
        return room_name == null ? "" : room_name;
    }

    public int getSex() {
        return sex;
    }

    public String getText_room() {
        return text_room;
    }

    // Names longer than five characters are cut to the first five
    public String getUser_name() {
        // Reads the field into a local; null gives an empty string. "abcdefg" gives "abcde" and
        // "abc" is returned whole. Length counts UTF-16 units, so a character outside the basic
        // plane can be split.
        String user_name = this.user_name;
        if (user_name == null) {
            return "";
        } else {
            return user_name.length() > 5 ? user_name.substring(0, 5) : user_name;
        }
    }
}
