/*
 * Describes one user on a ranking list, mostly as stored profile fields with plain getters and
 * setters. Three getters derive values instead: getMedalsSize trims the medal list, getSummy turns
 * the numeric value into a shortened locale string, and getUser_id and getUser_no fall back along
 * user_no, then user_id, then op_id, so a caller gets some identifier when any of them is set.
 */
package com.calvira.salam.bean;

import com.calvira.salam.common.utils.StringFormatter;

import java.math.BigDecimal;
import java.util.List;

public class Rankings {
    private int age;
    private String avatar;
    private String birth_year;
    private int experience;
    private int is_vip;
    private int level;
    private List<String> medals;
    private String nickname;
    private String op_id;
    private String password;
    private int sex;
    private String text_room;
    private String user_id;
    private String user_no;
    private double value;
    private int vip;
    private long vip_time;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth_year() {
        return birth_year;
    }

    public int getExperience() {
        return experience;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getLevel() {
        return level;
    }

    public List<String> getMedals() {
        return medals;
    }

    /**
     * Same trimming as the pair ranking row: a view of the first size medals when enough exist,
     * else the full list or null.
     */
    public List<String> getMedalsSize(int size) {
        List<String> medals = null;
        if (this.medals != null && this.medals.size() >= size) {
            medals = this.medals.subList(0, size);
        }
        return medals==null?this.medals:medals;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public int getSex() {
        return sex;
    }

    /**
     * The scaling here shifts the decimal point of BigDecimal.valueOf(value) instead of dividing
     * the double, so 1,234,567 becomes 1.234567 and floors to 1.23, and 999,999 becomes 999.999
     * and floors to 999.99 with the thousands resource. Below 1,000 the raw value is formatted.
     */
    public String getSummy() {
        if (value >= 1000000) {
            BigDecimal data1 = BigDecimal.valueOf(value).movePointLeft(6);
            data1 = data1.setScale(2, BigDecimal.ROUND_FLOOR);
            return StringFormatter.formatResourceWithLocale(2131755369, data1.doubleValue());
        } else if (value >= 1000) {
            BigDecimal data1 = BigDecimal.valueOf(value).movePointLeft(3);
            data1 = data1.setScale(2, BigDecimal.ROUND_FLOOR);
            return StringFormatter.formatResourceWithLocale(2131755368, data1.doubleValue());
        }
        return StringFormatter.formatResourceWithLocale(2131755774, value);
    }

    public String getText_room() {
        return text_room;
    }

    /**
     * An empty string counts as missing, so both null and "" fall through to op_id, which is
     * returned as is.
     */
    public String getUser_id() {
        if(user_id==null||user_id.isEmpty())
            return op_id;
        return user_id;
    }

    /**
     * Goes through getUser_id rather than the field, so with user_no and user_id both empty the
     * result is op_id.
     */
    public String getUser_no() {
        if(user_no==null||user_no.isEmpty())
            return getUser_id();
        return user_no;
    }

    public int getVip() {
        return vip;
    }

    public long getVip_time() {
        return vip_time;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth_year(String birth_year) {
        this.birth_year = birth_year;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }
}
