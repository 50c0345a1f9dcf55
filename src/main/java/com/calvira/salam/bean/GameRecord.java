/*
 * Plain holder for one game event record: start and end ids, an event type, a gift avatar and
 * count, a user name and avatar, a room id, room text and a password. Only room_id and text_room
 * are null-guarded and return "" when null; the other getters may return null. password, room_id
 * and text_room have getters but no setters in this class.
 */
package com.calvira.salam.bean;

public class GameRecord {
  private int end_id;
  private int event_type;
  private String gift_avatar;
  private int gift_number;
  private String password;
  private String room_id;
  private int start_id;
  private String text_room;
  private String user_avatar;
  private String user_name;

  public int getEnd_id() {
    return this.end_id;
  }

  public int getEvent_type() {
    return this.event_type;
  }

  public String getGift_avatar() {
    return this.gift_avatar;
  }

  public int getGift_number() {
    return this.gift_number;
  }

  public String getPassword() {
    return this.password;
  }

  public String getRoom_id() {
    return this.room_id == null ? "" : this.room_id;
  }

  public int getStart_id() {
    return this.start_id;
  }

  public String getText_room() {
    return this.text_room == null ? "" : this.text_room;
  }

  public String getUser_avatar() {
    return this.user_avatar;
  }

  public String getUser_name() {
    return this.user_name;
  }

  public void setEnd_id(int end_id) {
    this.end_id = end_id;
  }

  public void setEvent_type(int event_type) {
    this.event_type = event_type;
  }

  public void setGift_avatar(String gift_avatar) {
    this.gift_avatar = gift_avatar;
  }

  public void setGift_number(int gift_number) {
    this.gift_number = gift_number;
  }

  public void setStart_id(int start_id) {
    this.start_id = start_id;
  }

  public void setUser_avatar(String user_avatar) {
    this.user_avatar = user_avatar;
  }

  public void setUser_name(String user_name) {
    this.user_name = user_name;
  }
}
