/*
 * Holds three lists of HomeGameChatRoomBean. Each getter returns a new empty ArrayList when its
 * field is null, so callers can iterate without null checks, but items added to that returned list
 * are not kept in the bean.
 */
package com.calvira.salam.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeGameListBean {

  private List<HomeGameChatRoomBean> fist_list;
  private List<HomeGameChatRoomBean> game_list;
  private List<HomeGameChatRoomBean> pk_list;

  public List<HomeGameChatRoomBean> getFist_list() {
    return this.fist_list == null ? new ArrayList<>() : this.fist_list;
  }

  public List<HomeGameChatRoomBean> getGame_list() {
    return this.game_list == null ? new ArrayList<>() : this.game_list;
  }

  public List<HomeGameChatRoomBean> getPk_list() {
    return this.pk_list == null ? new ArrayList<>() : this.pk_list;
  }
}
