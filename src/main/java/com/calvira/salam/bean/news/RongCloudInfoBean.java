/*
 * Holds a chat profile: avatar, nickname and a talk token. Only the token getter replaces null
 * with an empty string, so avatar and nickname may come back null.
 */
package com.calvira.salam.bean.news;

public class RongCloudInfoBean {
  private String avatar;
  private String nickname;

  private String talk_token;

  public String getAvatar() {
    return avatar;
  }

  public String getNickname() {
    return nickname;
  }

  public String getTalk_token() {
    return talk_token == null ? "" : talk_token;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setTalk_token(String talk_token) {
    this.talk_token = talk_token;
  }
}
