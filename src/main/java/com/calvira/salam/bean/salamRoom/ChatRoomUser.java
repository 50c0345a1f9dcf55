/*
 * Models a chat room member that can be filled field by field, through several constructors, or
 * through the nested Builder, whose build call copies its values into a new instance. Most text
 * getters swap null for an empty string, and getNickname falls back to getName. Rank and VIP
 * expiry are stored as strings but set and read as numbers, so the setters format them and the
 * getters parse them. hashCode depends on name alone.
 */
package com.calvira.salam.bean.salamRoom;

import com.stfalcon.chatkit.commons.models.IUser;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Room member profile. It implements IUser through getId and getAvatar, and it is
 * Serializable, so every non-transient field is part of its serialized form.
 */
public class ChatRoomUser implements IUser, Serializable {

    /**
     * Id, name and avatar start empty and rank starts as "0", so an instance made with the
     * no-argument constructor has these values rather than null.
     */
    public String user_id = "";
    public String name = "";
    public String avatar = "";
    /**
     * Rank is kept as decimal text; setUser_rank(3) stores "3" and getUser_rank parses it back to
     * 3.
     */
    public String user_rank = "0";
    public int sex;
    /**
     * May stay null; getNickname then returns the name instead.
     */
    public String nickname;
    /**
     * 用户等级
     */
    public int wealth_level;
    /**
     * 魅力等级
     */
    public int charm_level;
    /**
     * 活跃等级
     */
    public int active_level;

    public String family_name;
    /**
     * 家族id
     */
    public String family_id;

    public List<String> medals;

    /**
     * 是否是靓号
     */
    public int is_nice_number;

    public int user_type;

    /**
     * 头饰
     */
    public String headwear;
    public String headwear_svga;

    /**
     * 经验值
     */
    private int experience;

    /**
     * vip状态
     */
    public int vip;

    /**
     * vip有效期
     */
    public String vip_time = "0";

    public ChatRoomUser() {
    }

    /**
     * Copies every Builder value; rank and expiry become strings here, so a builder rank of 2 is
     * stored as "2". Builder values never set keep the Builder's own defaults: empty id, name and
     * avatar, zero numbers, null for the rest. Experience is not copied.
     */
    public ChatRoomUser(Builder builder) {
        this.user_id = builder.user_id;
        this.name = builder.name;
        this.avatar = builder.avatar;
        this.sex = builder.sex;
        this.nickname = builder.nickname;
        this.wealth_level = builder.wealth_level;
        this.charm_level = builder.charm_level;
        this.active_level = builder.active_level;
        this.family_name = builder.family_name;
        this.family_id = builder.family_id;
        this.medals = builder.medals;
        this.is_nice_number = builder.is_nice_number;
        this.headwear = builder.headwear;
        this.headwear_svga = builder.headwear_svga;
        this.vip = builder.vip;
        this.vip_time = String.valueOf(builder.vip_time);
        this.user_rank = String.valueOf(builder.user_rank);
        this.user_type = builder.user_type;
    }

    /**
     * Sets only the name; id and avatar keep their empty defaults and rank stays "0".
     */
    public ChatRoomUser(String name) {
        this.name = name;
    }

    public ChatRoomUser(String id, String name, String avatar) {
        this.user_id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public ChatRoomUser(String id, String name, String avatar, int sex) {
        this.user_id = id;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
    }

    public ChatRoomUser(String user_id, String name, String avatar, int sex, String headwear) {
        this.user_id = user_id;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.headwear = headwear;
    }

    /**
     * Leaves nickname null, so getNickname returns this name.
     */
    public ChatRoomUser(String id, String name, String avatar, int sex, String family_name, int wealth_level, int charm_level, int active_level) {
        this.user_id = id;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.family_name = family_name;
        this.wealth_level = wealth_level;
        this.charm_level = charm_level;
        this.active_level = active_level;
    }

    public int getActive_level() {
        return active_level;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public int getExperience() {
        return experience;
    }

    public String getFamily_id() {
        return family_id;
    }

    public String getFamily_name() {
        return family_name == null ? "" : family_name;
    }

    public String getHeadwear() {
        return headwear == null ? "" : headwear;
    }

    public String getHeadwear_svga() {
        return headwear_svga == null ? "" : headwear_svga;
    }

    @Override
    public String getId() {
        return user_id == null ? "" : user_id;
    }

    public boolean getIs_nice_number() {
        // True only when the stored flag is exactly 1; any other value, including 0, gives false.
        return is_nice_number == 1;
    }

    public List<String> getMedals() {
        return medals;
    }

    /**
     * Returns the first count medals when the list holds at least that many, otherwise the whole
     * list, or null when there is none. With five medals and count 3 it returns the first three;
     * with two medals it returns both. The short result is a subList view, so changes to it reach
     * medals. A negative count passes the size check and makes subList throw.
     */
    public List<String> getMedalsSize(int count) {
        List<String> subList = null;
        if (medals != null && medals.size() >= count) {
            subList = medals.subList(0, count);
        }
        return subList == null ? medals : subList;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNickname() {
        // Falls back to getName, so a null nickname with a null name gives an empty string; an
        // empty nickname is returned as is.
        return nickname == null ? getName() : nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getUser_rank() {
        // Null or empty reads as 0; otherwise the text is parsed, so "12" gives 12 and text that
        // is not a whole number throws NumberFormatException.
        return user_rank == null || user_rank.isEmpty() ? 0 : Integer.valueOf(user_rank);
    }

    public int getUser_type() {
        return user_type;
    }

    public int getVip() {
        return vip;
    }

    public long getVip_time() {
        // Same rule as the rank getter but as a long: null or empty gives 0, "360" gives 360.
        return vip_time == null || vip_time.isEmpty() ? 0 : Long.valueOf(vip_time);
    }

    public int getWealth_level() {
        return wealth_level;
    }

    @Override
    public int hashCode() {
        // The hash uses only name, so users with the same name share a hash code; renaming a user
        // already in a hash-based collection changes its hash and makes it hard to find there.
        return Arrays.hashCode(new Object[]{this.name});
    }

    public void setActive_level(int active_level) {
        this.active_level = active_level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public void setHeadwear(String headwear) {
        this.headwear = headwear;
    }

    public void setHeadwear_svga(String headwear_svga) {
        this.headwear_svga = headwear_svga;
    }

    public void setId(String id) {
        // Writes user_id, the field that getId reads.
        this.user_id = id;
    }

    public void setIs_nice_number(int is_nice_number) {
        this.is_nice_number = is_nice_number;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUser_rank(int user_rank) {
        // Stores the rank as text, so 5 becomes "5", which getUser_rank parses back.
        this.user_rank = String.valueOf(user_rank);
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVip_time(long vip_time) {
        // Stores the expiry as text, which getVip_time parses back to the same long.
        this.vip_time = String.valueOf(vip_time);
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    /**
     * Fluent builder: each setter stores one value and returns this builder so calls can be
     * chained, and build passes the builder to the ChatRoomUser(Builder) constructor. Rank and
     * expiry are numbers here and become strings only in that constructor.
     */
    public static class Builder {
        private String user_id = "";
        private String name = "";
        private String avatar = "";
        private int sex;
        private String nickname;
        private int wealth_level;
        private int charm_level;
        private int active_level;
        private String family_name;
        private String family_id;
        private List<String> medals;
        private int is_nice_number;
        private String headwear;
        private String headwear_svga;
        private int vip;
        /**
         * Defaults to 0, which the built user holds as "0".
         */
        private long vip_time;
        private int user_rank;
        private int user_type;

        /**
         * Each call makes a new user from the current values; reusing the builder gives users that
         * share the same medals list reference.
         */
        public ChatRoomUser build() {
            return new ChatRoomUser(this);
        }

        public Builder setActive_level(int active_level) {
            this.active_level = active_level;
            return this;
        }

        public Builder setAvatar(String str) {
            this.avatar = str;
            return this;
        }

        public Builder setCharm_level(int charm_level) {
            this.charm_level = charm_level;
            return this;
        }

        public Builder setFamily_id(String family_id) {
            this.family_id = family_id;
            return this;
        }

        public Builder setFamily_name(String family_name) {
            this.family_name = family_name;
            return this;
        }

        public Builder setHeadwear(String headwear) {
            this.headwear = headwear;
            return this;
        }

        public Builder setHeadwear_svga(String headwear_svga) {
            this.headwear_svga = headwear_svga;
            return this;
        }

        public Builder setIs_nice_number(int is_nice_number) {
            this.is_nice_number = is_nice_number;
            return this;
        }

        public Builder setMedals(List<String> medals) {
            this.medals = medals;
            return this;
        }

        public Builder setName(String str) {
            this.name = str;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setSex(int sex) {
            this.sex = sex;
            return this;
        }

        public Builder setUser_id(String str) {
            this.user_id = str;
            return this;
        }

        public Builder setUser_rank(int rank) {
            this.user_rank = rank;
            return this;
        }

        public Builder setUser_type(int user_type) {
            this.user_type = user_type;
            return this;
        }

        public Builder setVip(int vip) {
            this.vip = vip;
            return this;
        }

        public Builder setVip_time(long vip_time) {
            this.vip_time = vip_time;
            return this;
        }

        public Builder setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
            return this;
        }
    }
}
