/*
 * Carries a family's profile and ranking data: name, avatar, level, member counts, scores and a
 * ranking value. Most getters return the fields as stored. A few replace null with "" or build
 * display text: the level label comes from family_score through VipUtils, and the ranking text
 * comes from value through UserUtils. Flags stored as ints are exposed as booleans.
 */
package com.calvira.salam.bean;

import android.text.TextUtils;

import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;

import java.io.Serializable;

public class FamilyBean implements Serializable {
  private String charm_strength;
  private String core_id;
  private String creater;
  private String credit;
  private String family_avatar;
  private String family_id;
  private String family_level;
  private String family_name;
  private String family_report;
  private double family_score;
  private String id;
  private int is_recommend;
  private int is_start;
  private String max_number;
  private String member_number;
  private String No;
  private double value;
  private String wealth_strength;

  public String getCharm_strength() {
    return this.charm_strength;
  }

  public String getCord_id() {
    return this.core_id;
  }

  public String getCreater() {
    return this.creater;
  }

  public String getCredit() {
    return this.credit;
  }

  public String getFamily_avatar() {
    return this.family_avatar;
  }

  public String getFamily_id() {
    // TextUtils.isEmpty treats both null and "" as missing, so either case falls back to id, which
    // may itself be null.
    return TextUtils.isEmpty(this.family_id) ? this.id : this.family_id;
  }

  public String getFamily_level() {
    return this.family_level == null ? "" : this.family_level;
  }

  public String getFamily_name() {
    return this.family_name == null ? "" : this.family_name;
  }

  public String getFamily_report() {
    return this.family_report == null ? "" : this.family_report;
  }

  public double getFamily_score() {
    return this.family_score;
  }

  public int getIs_start() {
    return this.is_start;
  }

  public String getLevel() {
    // Prefixes "LV." to whatever VipUtils derives from family_score, so this label follows the
    // score rather than the family_level field.
    return "LV." + VipUtils.getVipLevel(this.family_score);
  }

  public String getMax_number() {
    return this.max_number;
  }

  public String getMember_number() {
    return this.member_number;
  }

  public String getNo() {
    return this.No;
  }

  public String getRankingValue() {
    return UserUtils.formatCompactDouble(this.value);
  }

  public double getValue() {
    return this.value;
  }

  public String getWealth_strength() {
    return this.wealth_strength;
  }

  public boolean is_recommend() {
    // True only for exactly 1, while is_start below accepts any positive value.
    return this.is_recommend == 1;
  }

  public boolean is_start() {
    return this.is_start > 0;
  }

  public void setFamily_level(String str) {
    this.family_level = str;
  }

  public void setMax_number(String str) {
    this.max_number = str;
  }

  public void setNo(String str) {
    this.No = str;
  }
}
