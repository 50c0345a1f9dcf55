/*
 * Holds a transfer agent's totals: gold available to transfer, number of transfers, gold already
 * transferred and money spent. The three amount getters return "0" for null or empty strings, so
 * they never return null or "". times is a plain int.
 */
package com.calvira.salam.bean.mine;

import java.io.Serializable;

public class TransferAccountsAgentInfo implements Serializable {
    private String available_gold; //可转账金币
    private int times; //转账次数
    private String transferred_available_gold; //已转账金币
    private String transferred_available_money; //已转账支出

    public String getAvailable_gold() {
        // A missing value or "" reads as "0", while " " is returned unchanged because only
        // emptiness is checked.
        if (available_gold==null||available_gold.isEmpty()){
            return "0";
        }
        return available_gold;
    }

    public int getTimes() {
        return times;
    }

    public String getTransferred_available_gold() {
        if (transferred_available_gold==null||transferred_available_gold.isEmpty()){
            return "0";
        }
        return transferred_available_gold;
    }

    public String getTransferred_available_money() {
        if (transferred_available_money==null||transferred_available_money.isEmpty()){
            return "0";
        }
        return transferred_available_money;
    }

    public void setAvailable_gold(String available_gold) {
        this.available_gold = available_gold;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTransferred_available_gold(String transferred_available_gold) {
        this.transferred_available_gold = transferred_available_gold;
    }

    public void setTransferred_available_money(String transferred_available_money) {
        this.transferred_available_money = transferred_available_money;
    }
}
