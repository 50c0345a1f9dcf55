/*
 * Carries one broadcast entry: the sender's nickname, avatar and ids, an optional gift, room
 * references and an optional pk_id. Most String getters turn null into "" so callers can use them
 * directly, and isPkMessage decides the entry's kind from whether pk_id holds text.
 */
package com.calvira.salam.bean.discovery;

public class BroadcastBean {
    private String avatar;
    private String content;
    private String create_time;
    private String gift_name;
    private String gift_url;
    private String nickname;
    private String password;
    private String pk_id;
    private String room_id;
    private String room_number;
    private int sex;
    private String text_room;
    private String user_id;
    private int vip;
    private long vip_time;

    public String getContent() {
        return this.content;
    }

    public String getCreate_time() {
        // Only null maps to "0"; an empty create_time is returned as "".
        if (this.create_time == null) {
            return "0";
        }
        return this.create_time;
    }

    public String getGift_name() {
        return this.gift_name == null ? "" : this.gift_name;
    }

    public String getGift_url() {
        return this.gift_url;
    }

    public String getNickname() {
        return this.nickname == null ? "" : this.nickname;
    }

    public String getUser_avatar() {
        // Reads the avatar field; a missing value becomes "".
        return this.avatar == null ? "" : this.avatar;
    }

    public String getUser_id() {
        return this.user_id == null ? "" : this.user_id;
    }

    public String getPassword() {
        return this.password == null ? "" : this.password;
    }

    public String getPk_id() {
        return this.pk_id == null ? "" : this.pk_id;
    }

    public String getRoom_id() {
        return this.room_id == null ? "" : this.room_id;
    }

    public String getRoom_number() {
        return this.room_number == null ? "" : this.room_number;
    }

    public int getSex() {
        return this.sex;
    }

    public String getText_room() {
        return this.text_room == null ? "" : this.text_room;
    }

    public int getVip() {
        return this.vip;
    }

    public long getVip_time() {
        return this.vip_time;
    }

    public boolean isPkMessage() {
        // True only when pk_id has at least one character; null and "" both give false, so such an
        // entry is not treated as a pk message.
        return (this.pk_id == null || this.pk_id.isEmpty()) ? false : true;
    }
}
