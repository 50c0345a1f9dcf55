/*
 * Plain holder for one gift-wall entry: the gift's id, name and thumbnail plus an integer count,
 * with one getter and one setter per field and no null handling.
 */
package com.calvira.salam.bean;

public class GiftWall {
  private String gift_id;
  private String gift_name;
  private int number;
  private String thumb;

  public String getGift_id() {
    return this.gift_id;
  }

  public String getGift_name() {
    return this.gift_name;
  }

  public int getNumber() {
    return this.number;
  }

  public String getThumb() {
    return this.thumb;
  }

  public void setGift_id(String gift_id) {
    this.gift_id = gift_id;
  }

  public void setGift_name(String gift_name) {
    this.gift_name = gift_name;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  public void setThumb(String thumb) {
    this.thumb = thumb;
  }
}
