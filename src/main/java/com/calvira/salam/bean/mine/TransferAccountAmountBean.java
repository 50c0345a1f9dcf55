/*
 * Holds one transfer amount option: its id, gold and money values, and whether it is selected.
 * Only the selection can be changed after creation, and getId turns null into "".
 */
package com.calvira.salam.bean.mine;

//转账金币
public class TransferAccountAmountBean {


    private double gold;
    private String id;
    private double money;
    private boolean isSelected = false;

    public double getGold() {
        return gold;
    }

    public String getId() {
        if (id==null){
            return "";
        }
        return id;
    }

    public double getMoney() {
        return money;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }



}
