/*
 * Describes one system message with content, creation time, image link, jump link and title. The
 * image, jump link and title getters give an empty string for null, while content and time are
 * returned as stored.
 */
package com.calvira.salam.bean.news;

import com.google.gson.annotations.SerializedName;

public class SystemMessage {
  private String content;
  private String createtime;

  /**
   * Gson fills this field from the JSON key img rather than from the field name; the class has no
   * setter for it.
   */
  @SerializedName("img")
  private String image_url;

  private String jump_url;

  private String title;

  public String getContent() {
    return content;
  }

  public String getCreatetime() {
    return createtime;
  }

  public String getImage_url() {
    return image_url == null ? "" : image_url;
  }

  public String getJump_url() {
    // Empty rather than null when no link is set, so callers can test isEmpty before acting on it.
    return jump_url == null ? "" : jump_url;
  }

  public String getTitle() {
    return title == null ? "" : title;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCreatetime(String createtime) {
    this.createtime = createtime;
  }

  public void setJump_url(String jump_url) {
    this.jump_url = jump_url;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
