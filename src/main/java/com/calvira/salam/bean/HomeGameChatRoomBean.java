/*
 * Describes one game pairing between two sides. One side is user_info, user_score and
 * user_room_info; the other is attack_info, attack_score and attack_room_info. It also carries
 * room_info, a gift and the gift count. ChatRoomGroup reads scores, room, gift URL, gift count and
 * the two User objects from it. The avatar and gift URL helpers return "" when the object behind
 * them is null; the other getters return fields as stored.
 */
package com.calvira.salam.bean;

import com.calvira.salam.bean.salamRoom.FingerGuessingGift;

public class HomeGameChatRoomBean {

  private User attack_info;
  private int attack_list;
  private ChatRoom attack_room_info;
  private int attack_score;
  /**
   * gift_info and gift_number have getters but no setters in this class.
   */
  private FingerGuessingGift gift_info;
  private int gift_number;
  private ChatRoom room_info;
  private User user_info;
  private ChatRoom user_room_info;
  private int user_score;

  public String getAttackAvatar() {
    return this.attack_info == null ? "" : this.attack_info.getAvatar();
  }

  public User getAttack_info() {
    return this.attack_info;
  }

  public int getAttack_list() {
    return this.attack_list;
  }

  public ChatRoom getAttack_room_info() {
    return this.attack_room_info;
  }

  /**
   * Returns attack_score; ChatRoomGroup.getAttackSource calls this method name.
   */
  public int getAttatck_score() {
    return this.attack_score;
  }

  public String getGiftUrl() {
    return this.gift_info == null ? "" : this.gift_info.getPhoto();
  }

  public FingerGuessingGift getGift_info() {
    return this.gift_info;
  }

  public int getGift_number() {
    return this.gift_number;
  }

  public ChatRoom getRoom_info() {
    return this.room_info;
  }

  public String getUserAvatar() {
    return this.user_info == null ? "" : this.user_info.getAvatar();
  }

  public User getUser_info() {
    return this.user_info;
  }

  public ChatRoom getUser_room_info() {
    return this.user_room_info;
  }

  public int getUser_score() {
    return this.user_score;
  }

  public void setAttack_info(User attack_info) {
    this.attack_info = attack_info;
  }

  public void setAttack_list(int attack_list) {
    this.attack_list = attack_list;
  }

  public void setAttack_room_info(ChatRoom attack_room_info) {
    this.attack_room_info = attack_room_info;
  }

  public void setAttack_score(int attack_score) {
    this.attack_score = attack_score;
  }

  public void setRoom_info(ChatRoom room_info) {
    this.room_info = room_info;
  }

  public void setUser_info(User user_info) {
    this.user_info = user_info;
  }

  public void setUser_room_info(ChatRoom user_room_info) {
    this.user_room_info = user_room_info;
  }

  public void setUser_score(int user_score) {
    this.user_score = user_score;
  }
}
