/*
 * Carries a PK operation between two rooms. current_ fields describe this side and other_ fields
 * the opposing side, each with a user id, name, avatar, room id, room number, password and text
 * room. Start and end times, a gift URL and a PK id complete it. Every setter returns this, so a
 * message can be built in one chained expression. Getters return fields as stored, so an unset
 * string comes back null, except getPk_id. Message holds one instance in its pk_operation field.
 */
package com.calvira.salam.bean.salamRoom;

public class PkOperationMessage {

    private long start_time;
    /**
     * Times are longs that read 0 when unset; nothing here checks that end_time comes after
     * start_time.
     */
    private long end_time;

    private String other_user_id;
    private String other_user_name;
    private String other_user_avatar;

    private String other_room_id;
    private String other_room_number;
    private String other_password;
    private String other_text_room;

    private String gift_url;
    private String pk_id;

    private String current_user_name;
    private String current_user_avatar;
    private String current_user_id;

    private String current_room_id;
    private String current_room_number;
    private String current_password;
    private String current_text_room;

    public String getCurrent_password() {
        return current_password;
    }

    public String getCurrent_room_id() {
        return current_room_id;
    }

    public String getCurrent_room_number() {
        return current_room_number;
    }

    public String getCurrent_text_room() {
        return current_text_room;
    }

    public String getCurrent_user_avatar() {
        return current_user_avatar;
    }

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public String getCurrent_user_name() {
        return current_user_name;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getGift_url() {
        return gift_url;
    }

    public String getOther_password() {
        return other_password;
    }

    public String getOther_room_id() {
        return other_room_id;
    }

    public String getOther_room_number() {
        return other_room_number;
    }

    public String getOther_text_room() {
        return other_text_room;
    }

    public String getOther_user_avatar() {
        return other_user_avatar;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public String getOther_user_name() {
        return other_user_name;
    }

    /**
     * The only null-softened getter in this class: an unset pk_id reads as "", while every other
     * string getter can return null.
     */
    public String getPk_id() {
        return pk_id == null ? "" : pk_id;
    }

    public long getStart_time() {
        return start_time;
    }

    /**
     * Returns the same instance, not a copy, so new
     * PkOperationMessage().setPk_id("p1").setStart_time(0L) leaves both values on one object.
     */
    public PkOperationMessage setCurrent_password(String current_password) {
        this.current_password = current_password;
        return this;
    }

    public PkOperationMessage setCurrent_room_id(String current_room_id) {
        this.current_room_id = current_room_id;
        return this;
    }

    public PkOperationMessage setCurrent_room_number(String current_room_number) {
        this.current_room_number = current_room_number;
        return this;
    }

    public PkOperationMessage setCurrent_text_room(String current_text_room) {
        this.current_text_room = current_text_room;
        return this;
    }

    public PkOperationMessage setCurrent_user_avatar(String current_user_avatar) {
        this.current_user_avatar = current_user_avatar;
        return this;
    }

    public PkOperationMessage setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
        return this;
    }

    public PkOperationMessage setCurrent_user_name(String current_user_name) {
        this.current_user_name = current_user_name;
        return this;
    }

    /**
     * Stores the value as given, without comparing it to start_time.
     */
    public PkOperationMessage setEnd_time(long end_time) {
        this.end_time = end_time;
        return this;
    }

    public PkOperationMessage setGift_url(String gift_url) {
        this.gift_url = gift_url;
        return this;
    }

    public PkOperationMessage setOther_password(String other_password) {
        this.other_password = other_password;
        return this;
    }

    public PkOperationMessage setOther_room_id(String other_room_id) {
        this.other_room_id = other_room_id;
        return this;
    }

    public PkOperationMessage setOther_room_number(String other_room_number) {
        this.other_room_number = other_room_number;
        return this;
    }

    public PkOperationMessage setOther_text_room(String other_text_room) {
        this.other_text_room = other_text_room;
        return this;
    }

    public PkOperationMessage setOther_user_avatar(String other_user_avatar) {
        this.other_user_avatar = other_user_avatar;
        return this;
    }

    public PkOperationMessage setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
        return this;
    }

    public PkOperationMessage setOther_user_name(String other_user_name) {
        this.other_user_name = other_user_name;
        return this;
    }

    public PkOperationMessage setPk_id(String pk_id) {
        this.pk_id = pk_id;
        return this;
    }

    public PkOperationMessage setStart_time(long start_time) {
        this.start_time = start_time;
        return this;
    }
}
