/*
 * Holds one recharge option: an id, a pay id, a money amount and a gold amount, the last two read
 * back as "0" when null.
 */
package com.calvira.salam.bean;

public class Recharge {

    private String id;

    private String money;
    private String gold;
    public String getGold() {
        return gold == null ? "0" : gold;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money == null ? "0" : money;
    }
    public Recharge(String id, String payId, String money, String gold ) {
        this.id = id;
        this.money = money;
        this.gold = gold;
        this.pay_id = payId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPay_id() {
        return pay_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private String pay_id;

    /**
     * Starts false on every new option; only setSelected changes it.
     */
    private boolean isSelected = false;
}
