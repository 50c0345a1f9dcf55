/*
 * Holds one user's profile, ranking values, relationship flags, room and family references and
 * session strings, and serves both as the chat library's IUser and as a Java-serializable object.
 * Most getters return raw values, while several turn null or placeholder values into "" or "0" so
 * callers can use them without null checks. Integer status codes become booleans by comparing with
 * a fixed code, and time fields are only tested against zero, except go_time, which is compared
 * with the current time. Counters are offered both as ints and as text built by
 * UserUtils.formatCompactInt.
 */
package com.calvira.salam.bean;

import android.text.TextUtils;

import com.stfalcon.chatkit.commons.models.IUser;

import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a User writes every field, including cp_info, the medals list and the
 * nested super_user users, so each non-null value there must itself be serializable or writing the
 * object throws NotSerializableException.
 */
public class User implements IUser, Serializable {
    /**
     * Several fields, among them agent, credit4, is_super, is_admin, room_id, text_room and the
     * transfer_* values, have no setter here, so the methods of this class never change them.
     */
    private int active_level;
    private double active_value;
    private int agent;
    private String avatar;
    private String birthday;
    private int charm_level;
    private double charm_value;
    private String city;
    private double contribution_value;
    private String country;
    private String country_flag;
    private RankingCPBean cp_info;
    private double credit;
    private double credit1;
    private double credit2;
    private String credit4;
    private int experience;
    private int familiarity;
    private String family_avatar;
    private String family_id;
    private String family_name;
    private String family_report;
    private int fans_number;
    /**
     * first_time, score_time and go_time are only tested for being positive or, for go_time,
     * compared with the current time; a value of 0 means unset in each check.
     */
    private long first_time;
    private int follow_number;
    private long go_time;
    /**
     * Written only by setId; getId reads user_id instead, and no getter here returns this field.
     */
    private String id;
    private int is_admin;
    private int is_black;
    private int is_follow;
    private int is_number;
    private int is_register;
    /**
     * Unlike the int is_* codes, this one is a String, and getIs_service accepts only exactly "1".
     */
    private String is_service;
    private int is_super;
    private int is_vip;
    private int level;
    private String love;
    private int me_is_black;
    private List<String> medals;
    private String member_number;
    private String mobile;
    private String month_money;
    private String nickname;
    private int other_admin;
    private int other_follow;
    private int other_super;
    private String password;
    private String push_id;
    private String room_id;
    private String room_number;
    private long score_time;
    private int see_number;
    private String seetime;
    private String sex;
    private String sign;
    private int spread;
    private List<User> super_user;
    private String superior;
    private String superior_no;
    private String talk_token;
    private String text_room;
    private String tip;
    private String token;
    private String transfer_dollar;
    private String transfer_money;
    private int transfer_number;
    private int type;
    private String user_id;
    private String user_no;
    private int vip;
    private long vip_time;
    private int wealth_level;

    public int getActive_level() {
        return this.active_level;
    }

    public double getActive_value() {
        return this.active_value;
    }

    public boolean isAgent() {
        // Only the value 1 counts; 0, 2 or any other code gives false, and the same holds for
        // every check below that compares with 1.
        return this.agent == 1;
    }

    public String getAgentCredit() {
        // Both null and "" map to "0", so callers always get text to show or parse; any other
        // value, whitespace included, is returned unchanged.
        if (this.credit4 == null || this.credit4.isEmpty()) {
            return "0";
        }
        return this.credit4;
    }

    @Override
    public String getAvatar() {
        // Required by IUser; a missing avatar becomes "" rather than null.
        return this.avatar == null ? "" : this.avatar;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public int getCharm_level() {
        return this.charm_level;
    }

    public double getCharm_value() {
        return this.charm_value;
    }

    public String getCity() {
        // As in getCountry, getLove, getSign and the other getters of this form, only null is
        // replaced; an empty string passes through as it is.
        return this.city == null ? "" : this.city;
    }

    public double getContribution_value() {
        return this.contribution_value;
    }

    public String getCountry() {
        return this.country == null ? "" : this.country;
    }

    public String getCountry_flag() {
        return this.country_flag;
    }

    public RankingCPBean getCp_info() {
        return this.cp_info;
    }

    public double getCredit() {
        return this.credit;
    }

    public double getCredit1() {
        return this.credit1;
    }

    public double getCredit2() {
        return this.credit2;
    }

    public int getExperience() {
        return this.experience;
    }

    public int getFamiliarity() {
        return this.familiarity;
    }

    public String getFamily_avatar() {
        return this.family_avatar;
    }

    public String getFamily_id() {
        // "0" is treated like a missing id, so a user whose family_id is "0" reads as having no
        // family; "" passes through as "".
        if (this.family_id == null || this.family_id.equals("0")) {
            return "";
        }
        return this.family_id;
    }

    public String getFamily_name() {
        return this.family_name == null ? "" : this.family_name;
    }

    public String getFamily_report() {
        return this.family_report;
    }

    public int getFans_number() {
        return this.fans_number;
    }

    public String getFansNumberText() {
        // Formatting is left to UserUtils, and the same helper serves the follow and see counts,
        // so a change there alters all three texts.
        return UserUtils.formatCompactInt(this.fans_number);
    }

    public int getFollow_number() {
        return this.follow_number;
    }

    public String getFollowNumberText() {
        return UserUtils.formatCompactInt(this.follow_number);
    }

    @Override
    public String getId() {
        return this.user_id;
    }

    public boolean getIs_follow() {
        // getIs_follow and getOther_follow reduce int codes to booleans, but their setters take
        // the raw int, so a caller changing follow state must write 1 for true.
        return this.is_follow == 1;
    }

    public boolean getIs_service() {
        // The null test must come first because equals is called on the field itself; any value
        // other than "1", such as "true", gives false.
        return this.is_service != null && this.is_service.equals("1");
    }

    public int getIs_vip() {
        return this.is_vip;
    }

    public int getLevel() {
        return this.level;
    }

    public String getLove() {
        return this.love == null ? "" : this.love;
    }

    public boolean getMe_is_black() {
        return this.me_is_black == 1;
    }

    public List<String> getMedals() {
        return this.medals;
    }

    public List<String> getMedalsSize(int i) {
        List<String> subList;
        // With medals null the method returns null; with 2 medals and i = 3 it returns both, and
        // with 5 medals and i = 3 the first three. A negative i reaches subList and throws
        // IndexOutOfBoundsException, and i = 0 gives an empty view.
        if (this.medals == null || this.medals.size() < i) {
            subList = null;
        } else {
            // The result is a view backed by medals, so a change to either shows in the other.
            subList = this.medals.subList(0, i);
        }
        // A null here means the list was missing or shorter than i, so the whole list, or null, is
        // returned instead.
        if (subList == null) {
            subList = this.medals;
        }
        return subList;
    }

    public String getMember_number() {
        return this.member_number;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getMonth_money() {
        return this.month_money;
    }

    public String getName() {
        // Part of IUser; returns nickname as stored, so it can be null where getNickname gives "".
        return this.nickname;
    }

    public String getNickname() {
        return this.nickname == null ? "" : this.nickname;
    }

    public boolean getOther_follow() {
        return this.other_follow == 1;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPush_id() {
        return this.push_id == null ? "" : this.push_id;
    }

    public String getRoom_id() {
        return this.room_id == null ? "" : this.room_id;
    }

    public String getRoom_number() {
        // TextUtils.isEmpty also catches "", but "" is returned in that case too, so the result
        // differs from the field only when it is null.
        return TextUtils.isEmpty(this.room_number) ? "" : this.room_number;
    }

    public int getSee_number() {
        return this.see_number;
    }

    public String getSeeNumberText() {
        return UserUtils.formatCompactInt(this.see_number);
    }

    public String getSeetime() {
        return this.seetime;
    }

    public String getSex() {
        // A missing or empty sex reads as "0"; any other string is returned unchanged.
        if (this.sex == null || this.sex.isEmpty()) {
            return "0";
        }
        return this.sex;
    }

    public String getSign() {
        return this.sign == null ? "" : this.sign;
    }

    public List<User> getSuper_user() {
        return this.super_user;
    }

    public String getSuperior() {
        return this.superior == null ? "" : this.superior;
    }

    public String getSuperior_no() {
        return this.superior_no;
    }

    public String getTalk_token() {
        return this.talk_token == null ? "" : this.talk_token;
    }

    public String getText_room() {
        return this.text_room == null ? "" : this.text_room;
    }

    public String getTip() {
        return this.tip == null ? "" : this.tip;
    }

    public String getToken() {
        return this.token;
    }

    public String getTransfer_doller() {
        // Reads transfer_dollar; null and "" both give "0", the same rule getTransfer_money
        // applies below.
        if (this.transfer_dollar == null || this.transfer_dollar.isEmpty()) {
            return "0";
        }
        return this.transfer_dollar;
    }

    public String getTransfer_money() {
        if (this.transfer_money == null || this.transfer_money.isEmpty()) {
            return "0";
        }
        return this.transfer_money;
    }

    public int getTransfer_number() {
        return this.transfer_number;
    }

    public int getType() {
        return this.type;
    }

    public String getUser_id() {
        return this.user_id == null ? "" : this.user_id;
    }

    public String getUser_no() {
        // Falls back to user_id only when user_no is null, so the result is still null when both
        // are unset, and an empty user_no is returned as "".
        return this.user_no == null ? this.user_id : this.user_no;
    }

    public int getVip() {
        return this.vip;
    }

    public long getVip_time() {
        return this.vip_time;
    }

    public int getWealth_level() {
        return this.wealth_level;
    }

    public boolean isSuper() {
        return this.is_super == 1;
    }

    public boolean isBlack() {
        return this.is_black == 1;
    }

    public boolean isScored() {
        // Only a positive score_time counts; 0 or a negative value gives false, as with first_time
        // in isReportLevel.
        return this.score_time > 0;
    }

    public boolean isNiceNumber() {
        // Unlike the flags tested against 1, this check and isSpread look for the code 2, so a
        // stored 1 gives false.
        return this.is_number == 2;
    }

    public boolean isSpread() {
        return this.spread == 2;
    }

    public boolean otherAdmin() {
        return this.other_admin == 1;
    }

    public boolean otherSuper() {
        return this.other_super == 1;
    }

    public boolean isReportLevel() {
        return this.first_time > 0;
    }

    public boolean isRegister() {
        return this.is_register == 1;
    }

    public boolean isAdmin() {
        return this.is_admin == 1;
    }

    // True while go_time is set and lies less than 30 days (in seconds) ahead of now
    public boolean isGuideScore() {
        // A go_time in the past gives a negative difference and also returns true. With go_time
        // 1,000,000 seconds ahead the difference is under 2,592,000 and the result is true, while
        // 3,000,000 seconds ahead gives false.
        return this.go_time > 0 && this.go_time - TimeUtils.currentTimeSeconds() < 2592000;
    }

    public void setActive_level(int active_level) {
        this.active_level = active_level;
    }

    public void setActive_value(double active_value) {
        this.active_value = active_value;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public void setCharm_value(double charm_value) {
        this.charm_value = charm_value;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContribution_value(double contribution_value) {
        this.contribution_value = contribution_value;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_flag(String country_flag) {
        this.country_flag = country_flag;
    }

    public void setCredit1(double credit1) {
        this.credit1 = credit1;
    }

    public void setCredit2(double credit2) {
        this.credit2 = credit2;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setFamiliarity(int familiarity) {
        this.familiarity = familiarity;
    }

    public void setFamily_avatar(String family_avatar) {
        this.family_avatar = family_avatar;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public void setFamily_report(String family_report) {
        this.family_report = family_report;
    }

    public void setFans_number(int fans_number) {
        this.fans_number = fans_number;
    }

    public void setFollow_number(int follow_number) {
        this.follow_number = follow_number;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setMe_is_black(int me_is_black) {
        this.me_is_black = me_is_black;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public void setMember_number(String member_number) {
        this.member_number = member_number;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMonth_money(String month_money) {
        this.month_money = month_money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOther_follow(int other_follow) {
        this.other_follow = other_follow;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setSee_number(int see_number) {
        this.see_number = see_number;
    }

    public void setSeetime(String seetime) {
        this.seetime = seetime;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSuper_user(List<User> super_user) {
        this.super_user = super_user;
    }

    public void setSuperior(String superior) {
        this.superior = superior;
    }

    public void setSuperior_no(String superior_no) {
        this.superior_no = superior_no;
    }

    public void setTalk_token(String talk_token) {
        this.talk_token = talk_token;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }

    public void setScore_time(long score_time) {
        this.score_time = score_time;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    /**
     * The int argument widens into the long field, so through this method first_time can hold only
     * values in the int range.
     */
    public void setFirst_time(int i) {
        this.first_time = i;
    }

    public void setGo_time(long go_time) {
        this.go_time = go_time;
    }

    public void setIs_service(String is_service) {
        this.is_service = is_service;
    }
}
