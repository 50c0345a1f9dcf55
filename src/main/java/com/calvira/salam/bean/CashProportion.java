/*
 * Holds one option as an id with a diamonds amount and a money amount, both stored as strings. It
 * also carries an isSelected flag that is changed only through setSelected.
 */
package com.calvira.salam.bean;

public class CashProportion {

    private String diamonds;
    private String id;
    private String money;
    /**
     * Starts false, so a newly constructed instance reads as unselected.
     */
    private boolean isSelected = false;

    public String getDiamonds() {
        return this.diamonds;
    }

    public String getId() {
        return this.id;
    }

    public String getMoney() {
        return this.money;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
