/*
 * Carries one row of a pair ranking: two parallel sets of profile fields, one unprefixed and one
 * prefixed accepter_, plus pair data such as cp_experience, cp_user_no, hold_info and a numeric
 * score. A multi-item list adapter reads getItemType to choose how the row is drawn. The score
 * leaves the class only as text through getValue, and the medal lists can be read whole or trimmed
 * to a count.
 */
package com.calvira.salam.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.common.utils.StringFormatter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RankingCPBean implements MultiItemEntity, Serializable {
    public static final int ITEM_TYPE1 = 1;
    public static final int ITEM_TYPE2 = 2;

    private String accepter_avatar;
    private String accepter_id;
    private int accepter_level;
    private List<String> accepter_medals;
    private String accepter_nickname;
    private int accepter_sex;
    private int accepter_vip;
    private long accepter_vip_time;
    private String avatar;
    private int cp_experience;
    private String cp_user_no;
    List<BackPacket> hold_info;
    private int level;
    private String nickname;
    private int sex;
    private String user_id;
    private List<String> user_medals;
    private double value;
    private int vip;
    private long vip_time;

    public String getAccepter_avatar() {
        return accepter_avatar;
    }

    /**
     * Null ids and names read back as empty strings here and in getAccepter_nickname, getNickname
     * and getUser_id, while the avatar, cp and list getters return null unchanged.
     */
    public String getAccepter_id() {
        return accepter_id == null ? "" : accepter_id;
    }

    public int getAccepter_level() {
        return accepter_level;
    }

    public List<String> getAccepter_medals() {
        return accepter_medals;
    }

    /**
     * Returns a subList view of the first size medals when at least size exist, otherwise the
     * whole list, which may be null. With five medals and size 3 the caller gets the first three;
     * with two medals it gets both. Because the view is backed by the field, edits to it change
     * the stored list.
     */
    public List<String> getAccepter_medalsSize(int size) {
        List<String> medals = null;
        if (accepter_medals != null && accepter_medals.size() >= size) {
            medals = accepter_medals.subList(0, size);
        }
        return medals==null?accepter_medals:medals;
    }

    public String getAccepter_nickname() {
        return accepter_nickname == null ? "" : accepter_nickname;
    }

    public int getAccepter_sex() {
        return accepter_sex;
    }

    public int getAccepter_vip() {
        return accepter_vip;
    }

    public long getAccepter_vip_time() {
        return accepter_vip_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCp_experience() {
        return cp_experience;
    }

    public String getCp_user_no() {
        return cp_user_no;
    }

    public List<BackPacket> getHold_info() {
        return hold_info;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public List<String> getUser_medals() {
        return user_medals;
    }

    public List<String> getUser_medalsSize(int size) {
        List<String> medals = null;
        if (user_medals != null && user_medals.size() >= size) {
            medals = user_medals.subList(0, size);
        }
        return medals==null?user_medals:medals;
    }

    /**
     * Formats the score into one of three locale-aware string resources. Values of at least
     * 1,000,000 are divided by a million and floored to two decimals, so 1,234,567 becomes 1.23;
     * values from 1,000 are divided by a thousand, so 2,569 becomes 2.56; anything smaller,
     * including negatives, is passed unscaled.
     */
    public String getValue() {
        if (value >= 1000000) {
            BigDecimal data1 = BigDecimal.valueOf(value / 1000000);
            data1 = data1.setScale(2, BigDecimal.ROUND_FLOOR);
            return StringFormatter.formatResourceWithLocale(2131755369, data1.doubleValue());
        } else if (value >= 1000) {
            BigDecimal data1 = BigDecimal.valueOf(value / 1000);
            data1 = data1.setScale(2, BigDecimal.ROUND_FLOOR);
            return StringFormatter.formatResourceWithLocale(2131755368, data1.doubleValue());
        }
        return StringFormatter.formatResourceWithLocale(2131755774, value);
    }

    public int getVip() {
        return vip;
    }

    public long getVip_time() {
        return vip_time;
    }

    public void setAccepter_medals(List<String> accepter_medals) {
        this.accepter_medals = accepter_medals;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setUser_medals(List<String> user_medals) {
        this.user_medals = user_medals;
    }

    /**
     * Declared after the getters but initialised with the object, so every instance reports
     * ITEM_TYPE2 until setItemType changes it.
     */
    private int itemType = ITEM_TYPE2;
}
