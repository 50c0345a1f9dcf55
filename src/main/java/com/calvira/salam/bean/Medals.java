/*
 * Describes one medal and its unlock conditions, and can hold child medals added through addMdeal.
 * glory_type drives the derived text: getConditionDes maps types 1 to 6 to a condition string
 * resource. getProp_name maps types 1 to 12 to a display name, formatting 7 to 10 with the
 * country. getConditionList returns a preset ConfigLists list for 7 to 10 and otherwise builds one
 * that compares reward against price. Prices and rewards are stored as strings and read as "0"
 * when null.
 */
package com.calvira.salam.bean;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.g.a.util.ConfigLists;

import java.util.ArrayList;
import java.util.List;

public class Medals {
  public static final int ACHIEVEMENT = 1;
  public static final int HONOR = 2;
  private List<MedalCondition> conditionList;
  private String country_name;
  private int glory_type;
  private byte level_type;
  private int medal;
  private List<Medals> medalsList;
  private String price;
  private String prop_show;
  private String prop_url;
  private int received;
  private String reward;
  private String svga;
  /**
   * These four start as "" rather than null, so the plain getters and getProp_name's default
   * branch return "" until a value is set.
   */
  private String id = "";
  private String shop_show = "";
  private String prop_name = "";
  private String grey_scale = "";

  /**
   * Holds one row of a medal's conditions: its text, the current value, the expected value and
   * whether the condition is met. getConditionList builds one of these from reward and price.
   */
  public static class MedalCondition {
    public String current;
    public String description;
    public String excepted;
    public boolean isSatisfy;

    public MedalCondition(String description, String current, String excepted, boolean isSatisfy) {
      this.description = "";
      this.current = "";
      this.excepted = "";
      this.isSatisfy = false;
      this.description = description;
      this.current = current;
      this.excepted = excepted;
      this.isSatisfy = isSatisfy;
    }

    public String getCurrent() {
      return this.current;
    }

    public String getDescription() {
      return this.description;
    }

    public String getExcepted() {
      return this.excepted;
    }

    public void setCurrent(String str) {
      this.current = str;
    }

    public void setDescription(String str) {
      this.description = str;
    }

    public void setExcepted(String str) {
      this.excepted = str;
    }
  }

  public void addMdeal(Medals medals) {
    // The list is created on the first add, so getMedalsList returns null until addMdeal or
    // setMedalsList has run.
    if (this.medalsList == null) {
      this.medalsList = new ArrayList();
    }
    this.medalsList.add(medals);
  }

  public String getConditionDes() {
    int stringResId;
    switch (this.glory_type) {
      case 1:
        stringResId = R.string.recharge_accumulate;
        break;
      case 2:
        stringResId = R.string.recharge_accumulate_purchase;
        break;
      case 3:
        stringResId = R.string.purchase_one_prop;
        break;
      case 4:
        stringResId = R.string.recharge_accumulate_purchase_gift;
        break;
      case 5:
        stringResId = R.string.recharge_accumulate_print;
        break;
      case 6:
        stringResId = R.string.recharge_accumulate_all;
        break;
      default:
        // Types outside 1 to 6, including 7 to 10, have no condition text.
        return "";
    }
    return UserUtils.getStringById(stringResId);
  }

  public List<MedalCondition> getConditionList() {
    switch (this.glory_type) {
      case 7:
        return ConfigLists.getMedalConditionsLv15Lv30();
      case 8:
        return ConfigLists.getMedalConditionsLv18Lv36();
      case 9:
        return ConfigLists.getMedalConditionsLv27Lv60();
      case 10:
        return ConfigLists.getMedalConditionsLv29Lv62();
      default:
        // For these types every call builds a new single-entry list and stores it, replacing any
        // list given to setConditionList.
        this.conditionList = new ArrayList();
        this.conditionList.add(
            new MedalCondition(getConditionDes(), getReward(), getPrice(), Double.valueOf(getReward()) > Double.valueOf(getPrice())));
        return this.conditionList;
    }
  }

  public String getCountry() {
    return this.country_name == null ? "" : this.country_name;
  }

  public int getGlory_type() {
    return this.glory_type;
  }

  public String getGrey_scale() {
    return this.grey_scale;
  }

  public String getId() {
    return this.id == null ? "" : this.id;
  }

  public byte getLevel_type() {
    return this.level_type;
  }

  public int getMedal() {
    return this.medal;
  }

  public List<Medals> getMedalsList() {
    return this.medalsList;
  }

  public String getPrice() {
    // Removes ".00" from the stored text, so "300.00" becomes "300"; null becomes "0".
    return this.price == null ? "0" : this.price.replace(".00", "");
  }

  public double getPriceDouble() {
    // Parses the raw price, not getPrice's trimmed text; null or "" gives 0.0.
    return (this.price == null || "".equals(this.price)) ? 0.0d : Double.valueOf(this.price);
  }

  public String getProp_name() {
    int stringResId;
    switch (this.glory_type) {
      case 1:
        stringResId = R.string.bronze;
        break;
      case 2:
        stringResId = R.string.silver;
        break;
      case 3:
        stringResId = R.string.gold_success;
        break;
      case 4:
        stringResId = R.string.gold_notable;
        break;
      case 5:
        stringResId = R.string.platinum_success;
        break;
      case 6:
        stringResId = R.string.platinum_notable;
        break;
      case 7:
        // Types 7 to 10 insert getCountry() into a format resource; an unset country inserts "".
        return StringFormatter.formatResource(R.string.lv30_super_player, getCountry());
      case 8:
        return StringFormatter.formatResource(R.string.lv36_super_player, getCountry());
      case 9:
        return StringFormatter.formatResource(R.string.lv60_super_player, getCountry());
      case 10:
        return StringFormatter.formatResource(R.string.lv62_super_player, getCountry());
      case 11:
        stringResId = R.string.diamond_success;
        break;
      case 12:
        stringResId = R.string.diamond_notable;
        break;
      default:
        // Types with no mapping fall back to the stored prop_name.
        return this.prop_name;
    }
    return UserUtils.getStringById(stringResId);
  }

  public String getProp_show() {
    return this.prop_show;
  }

  public String getProp_url() {
    return this.prop_url;
  }

  public int getReceived() {
    return this.received;
  }

  public String getReward() {
    return this.reward == null ? "0" : this.reward;
  }

  public String getShop_show() {
    return this.shop_show;
  }

  public String getSvga() {
    return this.svga;
  }

  public boolean isReceived() {
    // Only 1 counts as received; setReceived writes 1 or 0 to match.
    return this.received == 1;
  }

  public void setConditionList(List<MedalCondition> list) {
    this.conditionList = list;
  }

  public void setGlory_type(int i) {
    this.glory_type = i;
  }

  public void setGrey_scale(String str) {
    this.grey_scale = str;
  }

  public void setLevel_type(byte b) {
    this.level_type = b;
  }

  public void setMedal(int i) {
    this.medal = i;
  }

  public void setMedalsList(List<Medals> list) {
    this.medalsList = list;
  }

  public void setPrice(String str) {
    this.price = str;
  }

  public void setProp_name(String str) {
    this.prop_name = str;
  }

  public void setProp_show(String str) {
    this.prop_show = str;
  }

  public void setProp_url(String str) {
    this.prop_url = str;
  }

  public void setReceived(boolean z) {
    this.received = z ? 1 : 0;
  }

  public void setReward(String str) {
    this.reward = str;
  }

  public void setShop_show(String str) {
    this.shop_show = str;
  }

  public void setSvga(String str) {
    this.svga = str;
  }
}
