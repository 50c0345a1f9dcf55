/*
 * One row in a PK square list. It implements the adapter library's MultiItemEntity, so a
 * multi-type adapter can choose a layout from getItemType. It holds both sides of a PK, the user
 * fields and the attack_ fields, plus gift, status and times, all as strings. The start, end and
 * status getters fall back to "0" rather than "", and most other getters fall back to "". itemType
 * starts at 0, and setItemType keeps it at 0 or 1.
 */
package com.calvira.salam.bean.salamRoom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PkSquareItemBean implements MultiItemEntity {
    private String pk_id ;
    private String user_id;
    private String user_room ;
    private String password ;
    private String nickname ;
    private String avatar ;
    private String gift_id ;
    private String gift_url ;
    private String gift_name;
    private String attack_id ;
    private String attack_vip ;
    private String attack_avatar ;
    private String attack_nickname;
    private String attack_room ;
    private String attack_text_room;
    private String text_room;
    private String room_number ;
    private String attack_room_number ;
    private String attack_vip_time ;
    private String start_time;
    private String end_time ;
    private String status ;
    private String create_time ;
    private int itemType = 0;

    public String getAttack_avatar() {
        return attack_avatar == null ? "" : attack_avatar;
    }

    public String getAttack_id() {
        return attack_id == null ? "" : attack_id;
    }

    public String getAttack_nickname() {
        return attack_nickname == null ? "" : attack_nickname;
    }

    public String getAttack_room() {
        return attack_room == null ? "" : attack_room;
    }

    public String getAttack_room_number() {
        return attack_room_number == null ? "" : attack_room_number;
    }

    public String getAttack_text_room() {
        return attack_text_room == null ? "" : attack_text_room;
    }

    public String getAttack_vip() {
        return attack_vip == null ? "" : attack_vip;
    }

    public String getAttack_vip_time() {
        return attack_vip_time == null ? "" : attack_vip_time;
    }

    /**
     * Returns null as stored, unlike the attack_ avatar getter.
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * No fallback: an absent create_time reads as null, unlike the start and end times.
     */
    public String getCreate_time() {
        return create_time;
    }

    /**
     * A missing end time reads as "0", so parsing it as a number gives 0 instead of throwing on
     * null.
     */
    public String getEnd_time() {
        return end_time == null ? "0" : end_time;
    }

    public String getGift_id() {
        return gift_id == null ? "" : gift_id;
    }

    public String getGift_name() {
        return gift_name == null ? "" : gift_name;
    }

    public String getGift_url() {
        return gift_url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public String getPk_id() {
        return pk_id == null ? "" : pk_id;
    }

    public String getRoom_number() {
        return room_number == null ? "" : room_number;
    }

    public String getStart_time() {
        return start_time == null ? "0" : start_time;
    }

    public String getStatus() {
        return status == null ? "0" : status;
    }

    public String getText_room() {
        return text_room == null ? "" : text_room;
    }

    /**
     * Returns null as stored, while getAttack_id gives "".
     */
    public String getUser_id() {
        return user_id;
    }

    public String getUser_room() {
        return user_room == null ? "" : user_room;
    }

    // 非 0 的值一律记为 1
    public void setItemType(int i) {
        // For example, 7 and -1 both store 1, so only two view types ever reach the adapter.
        itemType = i == 0 ? 0 : 1;
    }
}
