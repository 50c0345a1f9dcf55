/*
 * Plain holder for a user's level data: avatar, current and next experience, level, an upgrade
 * value and user number. Each getter and setter stores or returns the field unchanged, so unset
 * strings come back null.
 */
package com.calvira.salam.bean.mine;

public class UserLevelBean {
  private String avatar;
  /**
   * Experience values are strings, so a caller must parse them before comparing them with
   * next_experience or computing progress.
   */
  private String experience;
  private int level;
  private String next_experience;

  /**
   * Plain int with no default logic; getUpgrade and setUpgrade pass it through unchanged.
   */
  private int upgrade;

  private String user_no;

  public String getAvatar() {
    return avatar;
  }

  public String getExperience() {
    return experience;
  }

  public int getLevel() {
    return level;
  }

  public String getNext_experience() {
    return next_experience;
  }

  public int getUpgrade() {
    return upgrade;
  }

  public String getUser_no() {
    return user_no;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setExperience(String experience) {
    this.experience = experience;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setNext_experience(String next_experience) {
    this.next_experience = next_experience;
  }

  public void setUpgrade(int upgrade) {
    this.upgrade = upgrade;
  }

  public void setUser_no(String user_no) {
    this.user_no = user_no;
  }
}
