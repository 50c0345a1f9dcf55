/*
 * Wraps either one HomeGameChatRoomBean or a section header string as a row for the
 * BaseRecyclerViewAdapterHelper sectioned multi-type adapter. It keeps the view type passed to the
 * constructor and returns it from getItemType. The getters read the bean through the inherited
 * field t. When t is null they return 0, an empty string or null, so a row with no bean can be
 * bound without checks.
 */
package com.calvira.salam.bean;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class ChatRoomGroup extends com.chad.library.adapter.base.entity.SectionMultiEntity<HomeGameChatRoomBean> {
  public static final int PK = 1;
  public static final int TURNTABLE = 2;

  public static final int MORA = 3;
  private int type;

  public ChatRoomGroup(HomeGameChatRoomBean object, int viewType) {
    super(object);
    type = viewType;
  }

  public ChatRoomGroup(boolean isHeader, String header, int viewType) {
    super(isHeader, header);
    type = viewType;
  }

  /**
   * Reads the bean's attack_score through getAttatck_score, while getSource reads user_score.
   */
  public int getAttackSource() {
    return t == null ? 0 : t.getAttatck_score();
  }

  public ChatRoom getChatRoom() {
    return t == null ? null : t.getRoom_info();
  }

  public int getGiftNumber() {
    return t == null ? 0 : t.getGift_number();
  }

  public String getGiftThumb() {
    return t == null ? "" : t.getGiftUrl();
  }

  public String getHeader() {
    return header == null ? "" : header;
  }

  @Override
  public int getItemType() {
    return type;
  }

  public int getSource() {
    return t == null ? 0 : t.getUser_score();
  }

  public int getType() {
    return type;
  }

  public String getUserAvatar1() {
    return t == null || t.getUser_info() == null ? "" : t.getUser_info().getAvatar();
  }

  public String getUserAvatar2() {
    return t == null || t.getAttack_info() == null ? "" : t.getAttack_info().getAvatar();
  }
}
