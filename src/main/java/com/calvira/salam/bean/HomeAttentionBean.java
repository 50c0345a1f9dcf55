/*
 * Groups ChatRoom lists under four keys: family, follow, member and my rooms. The getters return
 * the fields unchanged, so each list may be null.
 */
package com.calvira.salam.bean;

import java.util.List;

public class HomeAttentionBean {

  private List<ChatRoom> family_room;
  private List<ChatRoom> follow_room;
  private List<ChatRoom> member_room;
  private List<ChatRoom> my_room;

  public List<ChatRoom> getFamily_room() {
    return this.family_room;
  }

  public List<ChatRoom> getFollow_room() {
    return this.follow_room;
  }

  public List<ChatRoom> getMember_room() {
    return this.member_room;
  }

  public List<ChatRoom> getMy_room() {
    return this.my_room;
  }
}
