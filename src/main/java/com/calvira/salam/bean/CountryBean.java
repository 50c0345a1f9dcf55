/*
 * Holds one country entry: name, dialing area code, flag, ids and a list of room strings. Gson
 * uses country_name and number as the JSON keys for name and area_code. The string getters replace
 * null with an empty string.
 */
package com.calvira.salam.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CountryBean implements java.io.Serializable {

  @SerializedName("number")
  private String area_code;
  private String country_flag;
  private String country_id;
  private String id;
  private boolean isMore;
  @SerializedName("country_name")
  private String name;
  private List<String> room_info;

  public CountryBean() {
    this.isMore = false;
  }

  public CountryBean(String name, String area_code) {
    this.isMore = false;
    this.name = name;
    this.area_code = area_code;
  }

  public CountryBean(String id, String name, String area_code) {
    this.isMore = false;
    this.id = id;
    this.name = name;
    this.area_code = area_code;
  }

  public String getArea_code() {
    return this.area_code == null ? "" : this.area_code;
  }

  public String getCountryFlag() {
    return this.country_flag == null ? "" : this.country_flag;
  }

  public String getCountry_id() {
    return this.country_id == null ? "" : this.country_id;
  }

  /**
   * A null id falls back to country_id, which itself becomes "" when null, so the result is never
   * null.
   */
  public String getId() {
    return this.id == null ? getCountry_id() : this.id;
  }

  public String getName() {
    return this.name == null ? "" : this.name;
  }

  public List<String> getRoomAvatarList() {
    return this.room_info;
  }

  public boolean isMore() {
    return this.isMore;
  }

  public void setArea_code(String area_code) {
    this.area_code = area_code;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMore(boolean z) {
    this.isMore = z;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    // Concatenates the two fields inside quotes under the same key names Gson uses, so a null name
    // yields "country_name":"null".
    return "{\"country_name\":\"" + this.name + "\",\"number\":\"" + this.area_code + "\"}";
  }
}
