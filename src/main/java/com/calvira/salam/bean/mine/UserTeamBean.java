/*
 * Carries a team summary: the member count, two recharge figures as strings, and a list of
 * members, each described by the nested ListBean. Getters and setters pass values straight through
 * with no defaults, so any field never set comes back null or 0. getList hands back the same list
 * object that was stored, not a copy.
 */
package com.calvira.salam.bean.mine;

import java.util.List;

public class UserTeamBean {

  /**
   * Recharge amounts are kept as unparsed strings and may be null; parse them before doing
   * arithmetic.
   */
  private String last_team_recharge;

  /**
   * Null until set; since the getter returns this reference as is, code that changes the returned
   * list changes this bean's list too.
   */
  private List<ListBean> list;

  /** 团队人数 */
  private int team_num;

  private String team_recharge;

  public String getLast_team_recharge() {
    return last_team_recharge;
  }

  public List<ListBean> getList() {
    return list;
  }

  public int getTeam_num() {
    return team_num;
  }

  public String getTeam_recharge() {
    return team_recharge;
  }

  public void setLast_team_recharge(String last_team_recharge) {
    this.last_team_recharge = last_team_recharge;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  public void setTeam_num(int team_num) {
    this.team_num = team_num;
  }

  public void setTeam_recharge(String team_recharge) {
    this.team_recharge = team_recharge;
  }

  /**
   * One member row: id, user number, avatar, nickname, plus online time and recharge figures.
   * Every field is a string with a plain getter and setter, so nothing is defaulted or parsed
   * here.
   */
  public static class ListBean {
    private String avatar;

    private String id;

    /**
     * Times and recharge values are stored exactly as received; convert them before comparing or
     * summing.
     */
    private String last_online_time;
    private String last_recharge;
    private String month_online_time;
    private String month_recharge;
    private String nickname;

    private String user_no;

    public String getAvatar() {
      return avatar;
    }

    public String getId() {
      return id;
    }

    public String getLast_online_time() {
      return last_online_time;
    }

    public String getLast_recharge() {
      return last_recharge;
    }

    public String getMonth_online_time() {
      return month_online_time;
    }

    public String getMonth_recharge() {
      return month_recharge;
    }

    public String getNickname() {
      return nickname;
    }

    public String getUser_no() {
      return user_no;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setLast_online_time(String last_online_time) {
      this.last_online_time = last_online_time;
    }

    public void setLast_recharge(String last_recharge) {
      this.last_recharge = last_recharge;
    }

    public void setMonth_online_time(String month_online_time) {
      this.month_online_time = month_online_time;
    }

    public void setMonth_recharge(String month_recharge) {
      this.month_recharge = month_recharge;
    }

    public void setNickname(String nickname) {
      this.nickname = nickname;
    }

    public void setUser_no(String user_no) {
      this.user_no = user_no;
    }
  }
}
