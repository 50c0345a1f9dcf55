/*
 * Records one gift event between a sender and a recepter, holding the gift and record ids and a
 * matching set of nickname, avatar, sex, level, vip and medal fields for each side. Every plain
 * getter returns its field as stored, null included, and the two medal-size methods cut either
 * side's medal list to a given count. Unlike User, the vip values are strings here, while the
 * levels are ints.
 */
package com.calvira.salam.bean.discovery;

import java.util.List;

public class DisGiftWall {
    private String accept_id;
    private String create_time;
    private String gift_id;
    private String id;
    private String photo;
    private String recepter_avatar;
    private int recepter_level;
    /**
     * getRecepterMedalsSize may return a view of this list: replacing it through
     * setRecepter_medals leaves earlier views on the old list, changing elements in place shows in
     * them, and adding or removing elements leaves their behaviour undefined under the List
     * contract.
     */
    private List<String> recepter_medals;
    private String recepter_nickname;
    private String recepter_sex;
    private String recepter_vip;
    /**
     * Both sides' vip and vip time values are strings, so callers must parse them before any
     * numeric comparison.
     */
    private String recepter_vip_time;
    private String sender_avatar;
    private String sender_id;
    private int sender_level;
    private List<String> sender_medals;
    private String sender_nickname;
    private String sender_sex;
    private String sender_vip;
    private String sender_vip_time;

    public String getAccept_id() {
        return this.accept_id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getGift_id() {
        return this.gift_id;
    }

    public String getId() {
        return this.id;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getRecepter_avatar() {
        return this.recepter_avatar;
    }

    public int getRecepter_level() {
        return this.recepter_level;
    }

    public String getRecepter_nickname() {
        return this.recepter_nickname;
    }

    public String getRecepter_sex() {
        return this.recepter_sex;
    }

    public String getRecepter_vip() {
        return this.recepter_vip;
    }

    public String getRecepter_vip_time() {
        return this.recepter_vip_time;
    }

    public String getSender_avatar() {
        return this.sender_avatar;
    }

    public String getSender_id() {
        return this.sender_id;
    }

    public int getSender_level() {
        return this.sender_level;
    }

    public List<String> getSender_medals() {
        return this.sender_medals;
    }

    public List<String> getRecepter_medals() {
        return this.recepter_medals;
    }

    /**
     * Returns the whole recepter_medals list, null included, when it has fewer than i entries.
     * Otherwise it returns the first i items as a view backed by that list.
     */
    public List<String> getRecepterMedalsSize(int i) {
        List<String> subList;
        // A negative i falls through to subList here and throws IndexOutOfBoundsException; i = 0
        // gives an empty view when the list exists.
        if (this.recepter_medals == null || this.recepter_medals.size() < i) {
            subList = null;
        } else {
            subList = this.recepter_medals.subList(0, i);
        }
        return subList == null ? this.recepter_medals : subList;
    }

    public String getSender_nickname() {
        return this.sender_nickname;
    }

    public String getSender_sex() {
        return this.sender_sex;
    }

    public String getSender_vip() {
        return this.sender_vip;
    }

    public String getSender_vip_time() {
        return this.sender_vip_time;
    }

    public void setAccept_id(String accept_id) {
        this.accept_id = accept_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRecepter_avatar(String recepter_avatar) {
        this.recepter_avatar = recepter_avatar;
    }

    public void setRecepter_level(int recepter_level) {
        this.recepter_level = recepter_level;
    }

    public void setRecepter_nickname(String recepter_nickname) {
        this.recepter_nickname = recepter_nickname;
    }

    public void setRecepter_sex(String recepter_sex) {
        this.recepter_sex = recepter_sex;
    }

    public void setRecepter_vip(String recepter_vip) {
        this.recepter_vip = recepter_vip;
    }

    public void setRecepter_vip_time(String recepter_vip_time) {
        this.recepter_vip_time = recepter_vip_time;
    }

    /**
     * Follows the same rule as getRecepterMedalsSize, applied to sender_medals. With 2 medals and
     * i = 3 the whole list comes back, and with 4 medals the first 3.
     */
    public List<String> getSenderMedalsSize(int i) {
        List<String> subList;
        // As with the recepter side, a null list gives null, and i equal to the size gives a view
        // over the whole list rather than the list itself.
        if (this.sender_medals == null || this.sender_medals.size() < i) {
            subList = null;
        } else {
            subList = this.sender_medals.subList(0, i);
        }
        return subList == null ? this.sender_medals : subList;
    }

    public void setRecepter_medals(List<String> recepter_medals) {
        this.recepter_medals = recepter_medals;
    }

    public void setSender_avatar(String sender_avatar) {
        this.sender_avatar = sender_avatar;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setSender_level(int sender_level) {
        this.sender_level = sender_level;
    }

    public void setSender_medals(List<String> sender_medals) {
        this.sender_medals = sender_medals;
    }

    public void setSender_nickname(String sender_nickname) {
        this.sender_nickname = sender_nickname;
    }

    public void setSender_sex(String sender_sex) {
        this.sender_sex = sender_sex;
    }

    public void setSender_vip(String sender_vip) {
        this.sender_vip = sender_vip;
    }

    public void setSender_vip_time(String sender_vip_time) {
        this.sender_vip_time = sender_vip_time;
    }
}
