/*
 * Holds one PK match between two rooms: start, end and total times, a PK id, gift id and
 * thumbnail, and for each side a user id, nickname, avatar, room, room number, password, text room
 * and score. Fields prefixed user_ describe one side and attack_ the other. Each field has a plain
 * getter and setter, and the class is Serializable. Most string getters return "" for null, but
 * the avatar, text room, gift id and thumb getters return null as stored.
 */
package com.calvira.salam.bean.salamRoom;

import java.io.Serializable;

public class PkInfoBean implements Serializable {

    private long start_time;
    private long end_time;
    /**
     * Stored on its own, not computed from start_time and end_time, so the three values can
     * disagree.
     */
    private long total_time;

    private String user_room;
    private String gift_id;

    private String user_nickname ;
    private String user_id ;
    private String user_avatar ;
    private String user_room_number ;
    private String user_room_password;
    private String user_text_room;
    /**
     * Scores are ints that read 0 when unset; nothing here compares the two sides.
     */
    private int user_score ;

    private String attack_id ;
    private String attack_nickname;

    private String pk_id;
    private String attack_avatar ;
    private String attack_room ;
    private String attack_room_number ;
    private String attack_room_password ;
    private String attack_text_room;
    private int attack_score;

    private String thumb ;


    /**
     * attack_room is read and written through getAttach_room and setAttach_room, whose names
     * differ from the field's. A null reads as "".
     */
    public String getAttach_room() {
        return attack_room == null ? "" : attack_room;
    }

    public String getAttack_avatar() {
        return attack_avatar;
    }

    public String getAttack_id() {
        return attack_id == null ? "" : attack_id;
    }

    public String getAttack_nickname() {
        return attack_nickname == null ? "" : attack_nickname;
    }

    public String getAttack_room_number() {
        return attack_room_number == null ? "" : attack_room_number;
    }

    public String getAttack_room_password() {
        return attack_room_password == null ? "" : attack_room_password;
    }

    public int getAttack_score() {
        return attack_score;
    }

    /**
     * Unlike the room number and password getters, this returns null as stored.
     */
    public String getAttack_text_room() {
        return attack_text_room;
    }

    public long getEnd_time() {
        return end_time;
    }

    /**
     * Returned as stored, which can be null.
     */
    public String getGift_id() {
        return gift_id;
    }

    public String getPk_id() {
        return pk_id == null ? "" : pk_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getThumb() {
        return thumb;
    }

    public long getTotal_time() {
        return total_time;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public String getUser_nickname() {
        return user_nickname == null ? "" : user_nickname;
    }

    public String getUser_room() {
        return user_room == null ? "" : user_room;
    }

    public String getUser_room_number() {
        return user_room_number == null ? "" : user_room_number;
    }

    public String getUser_room_password() {
        return user_room_password == null ? "" : user_room_password;
    }

    public int getUser_score() {
        return user_score;
    }

    /**
     * Returns null as stored, like getAttack_text_room.
     */
    public String getUser_text_room() {
        return user_text_room;
    }

    /**
     * Writes attack_room; getAttach_room is the matching reader.
     */
    public void setAttach_room(String attack_room) {
        this.attack_room = attack_room;
    }

    public void setAttack_avatar(String attack_avatar) {
        this.attack_avatar = attack_avatar;
    }

    public void setAttack_id(String attack_id) {
        this.attack_id = attack_id;
    }

    public void setAttack_nickname(String attack_nickname) {
        this.attack_nickname = attack_nickname;
    }

    public void setAttack_room_number(String attack_room_number) {
        this.attack_room_number = attack_room_number;
    }

    public void setAttack_room_password(String attack_room_password) {
        this.attack_room_password = attack_room_password;
    }

    public void setAttack_score(int attack_score) {
        this.attack_score = attack_score;
    }

    public void setAttack_text_room(String attack_text_room) {
        this.attack_text_room = attack_text_room;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_room(String user_room) {
        this.user_room = user_room;
    }

    public void setUser_room_number(String user_room_number) {
        this.user_room_number = user_room_number;
    }

    public void setUser_room_password(String user_room_password) {
        this.user_room_password = user_room_password;
    }

    public void setUser_score(int user_score) {
        this.user_score = user_score;
    }

    public void setUser_text_room(String user_text_room) {
        this.user_text_room = user_text_room;
    }
}
