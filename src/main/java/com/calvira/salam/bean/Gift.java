/*
 * Describes one gift: id, name, price, count, photo, thumbnail and several flags. Gson maps
 * gift_name to name and gold_price to price. Integer flags are exposed as booleans. isActive,
 * isFist and isMusic need exactly 1, while isBig_effect accepts any positive value. is_selected is
 * a plain mark that callers change through setIs_selected.
 */
package com.calvira.salam.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gift implements Serializable {

  private int big_effect;

  private String id;

  private int is_active;
  private int is_fist;
  private int is_music;
  private boolean is_selected;
  @SerializedName("gift_name")
  private String name;
  private String num;
  private String photo;
  @SerializedName("gold_price")
  private String price;
  private String thumb;

  public double getDoublePrice() {
    // A null or empty price is parsed as "0.00" and gives 0.0, and "12.5" gives 12.5. Text that is
    // not a number makes Double.parseDouble throw NumberFormatException.
    return Double.parseDouble((getPrice() == null || "".equals(getPrice())) ? "0.00" : getPrice());
  }

  public String getId() {
    return this.id == null ? "" : this.id;
  }

  public String getName() {
    return this.name;
  }

  public String getNum() {
    return this.num;
  }

  public String getPhoto() {
    return this.photo;
  }

  public String getPrice() {
    return this.price;
  }

  public String getThumb() {
    return this.thumb;
  }

  public boolean isActive() {
    return this.is_active == 1;
  }

  public boolean isBig_effect() {
    return this.big_effect > 0;
  }

  public boolean isFist() {
    return this.is_fist == 1;
  }

  public boolean isMusic() {
    return this.is_music == 1;
  }

  public boolean isSelected() {
    return this.is_selected;
  }

  public void setId(String str) {
    this.id = str;
  }

  public void setIs_selected(boolean z) {
    this.is_selected = z;
  }

  public void setName(String str) {
    this.name = str;
  }

  public void setNum(String str) {
    this.num = str;
  }

  public void setPhoto(String str) {
    this.photo = str;
  }

  public void setPrice(String str) {
    this.price = str;
  }

  public void setThumb(String str) {
    this.thumb = str;
  }
}
