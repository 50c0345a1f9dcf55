/*
 * Holds a finger-guessing game result: effect and gift links, an id, a gift count and money. All
 * are stored and returned through plain getters and setters with no null defaults, so unset
 * strings come back null and the count 0.
 */
package com.calvira.salam.bean.salamRoom;

public class FingerGuessingGameResult {

    private String big_effect;

    private String fist_id;

    private int gift_number;

    private String gift_url;

    /**
     * Money stays a string here; callers parse it before using it as a number.
     */
    private String money;


    public String getBig_effect() {
        return big_effect;
    }

    public String getFist_id() {
        return fist_id;
    }

    public int getGift_number() {
        return gift_number;
    }

    public String getGift_url() {
        return gift_url;
    }

    public String getMoney() {
        return money;
    }

    public void setBig_effect(String big_effect) {
        this.big_effect = big_effect;
    }

    public void setFist_id(String fist_id) {
        this.fist_id = fist_id;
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
}
