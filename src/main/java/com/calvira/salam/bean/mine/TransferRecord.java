/*
 * Holds one transfer entry and exposes its fields through getters only. Most string getters turn
 * null into an empty string, the two amount getters also turn an empty value into "0", and
 * create_time is returned as stored.
 */
package com.calvira.salam.bean.mine;

public class TransferRecord {
  private String avatar;
  private String create_time;
  private String dollar;
  private String money;
  private String nickname;
  private String other_id;
  private int type;

  private String user_no;

  public String getAvatar() {
    return avatar == null ? "" : avatar;
  }

  public String getCreate_time() {
    return create_time;
  }

  public String getDollar() {
    // A null or empty amount reads as "0", so a caller that parses it as a number gets zero
    // instead of an error.
    return dollar == null || dollar.isEmpty() ? "0" : dollar;
  }

  public String getMoney() {
    return money == null || money.isEmpty() ? "0" : money;
  }

  public String getNickname() {
    return nickname == null ? "" : nickname;
  }

  public String getOther_id() {
    return other_id == null ? "" : other_id;
  }

  public String getUser_no() {
    return user_no == null ? "" : user_no;
  }

  /** 是否增加  0-减少 1-增加 */
  public boolean isAdd() {
    // Any type other than 1, including the default 0, counts as a decrease.
    return type == 1;
  }
}
