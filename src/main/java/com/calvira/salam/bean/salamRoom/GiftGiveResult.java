/*
 * Describes one gift sent in a room: who sent it to whom, the gift image and effect, count, combo,
 * cost and score. An instance is either read from JSON or built locally through the six-argument
 * constructor. The accepter avatar and id come from the JSON keys "accepter_avatar" and
 * "beneficiary". It also holds seat coordinates and a red-packet flag, which have setters. Getters
 * soften missing data: most names and ids fall back to "", the effect URL is trimmed and the money
 * text is parsed into a Long.
 */
package com.calvira.salam.bean.salamRoom;

import com.google.gson.annotations.SerializedName;

public class GiftGiveResult {

    private String room_id;
    private String sender_avatar;
    @SerializedName("accepter_avatar")
    private String accepterAvatar;
    /**
     * Named accepter_id but filled from the JSON key "beneficiary"; getAccepter_id returns "" when
     * it is absent.
     */
    @SerializedName("beneficiary")
    private String accepter_id;
    private String accepter;
    private String sender;
    private int gift_number;
    private String gift_name;
    private String gift_url;
    private String effect_url;
    private int combo;
    private String money;
    private double cost_money;
    private int score;
    //麦位坐标
    private int targetX;
    private int targetY;
    private int targetSeat;
    //是否是中奖红包
    private boolean isRedPacket = false;

    public String getAccepter() {
        return accepter == null ? "" : accepter;
    }

    public String getAccepterAvatar() {
        return accepterAvatar;
    }

    public String getAccepter_id() {
        return accepter_id == null ? "" : accepter_id;
    }

    public int getCombo() {
        return combo;
    }

    public double getCost_money() {
        return cost_money;
    }

    /**
     * Null gives "", and surrounding whitespace is trimmed, e.g. " a.svga\n" gives "a.svga", so a
     * blank URL also ends up "".
     */
    public String getEffect_url() {
        return effect_url == null ? "" : effect_url.trim();
    }

    public String getGift_name() {
        return gift_name == null ? "" : gift_name;
    }

    public int getGift_number() {
        return gift_number;
    }

    public String getGift_url() {
        return gift_url;
    }

    /**
     * money is stored as text. Null or non-integer text such as "1.5" throws, the stack trace is
     * printed and 0L is returned, so the boxed result is never null.
     */
    public Long getMoney() {
        try {
            return Long.parseLong(money);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return 0L;
    }

    public String getRoom_id() {
        return room_id == null ? "" : room_id;
    }

    public int getScore() {
        return score;
    }

    public String getSender() {
        return sender == null ? "" : sender;
    }

    public String getSender_avatar() {
        return sender_avatar;
    }

    public int getTargetSeat() {
        return targetSeat;
    }

    public int getTargetX() {
        return targetX;
    }

    public int getTargetY() {
        return targetY;
    }

    public boolean isRedPacket() {
        return isRedPacket;
    }

    public void setAccepter(String accepter) {
        this.accepter = accepter;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public void setEffect_url(String effect_url) {
        this.effect_url = effect_url;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_number(int gift_number) {
        this.gift_number = gift_number;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRedPacket(boolean redPacket) {
        isRedPacket = redPacket;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSender_avatar(String sender_avatar) {
        this.sender_avatar = sender_avatar;
    }

    public void setTargetSeat(int targetSeat) {
        this.targetSeat = targetSeat;
    }

    public void setTargetX(int targetX) {
        this.targetX = targetX;
    }

    public void setTargetY(int targetY) {
        this.targetY = targetY;
    }

    public GiftGiveResult() {

    }

    /**
     * The local constructor sets gift_name to "" and combo to 1. number becomes gift_number,
     * imgPath the gift URL and path the effect URL. room_id, accepter_id, accepterAvatar and money
     * stay null, so getMoney gives 0 and getRoom_id gives "".
     */
    public GiftGiveResult(String sender, String sender_avatar, String accepter, int number, String imgPath, String path) {
        this.sender = sender;
        this.sender_avatar = sender_avatar;
        this.accepter = accepter;
        gift_name = "";
        gift_number = number;
        this.gift_url = imgPath;
        this.effect_url = path;
        combo = 1;
    }

}
