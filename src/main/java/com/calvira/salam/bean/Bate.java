/*
 * Holds a recharge rate, a to-balance rate and a to-balance discount stored as a percentage.
 * getRealToBalance multiplies the to-balance rate by the discount fraction.
 */
package com.calvira.salam.bean;

/**
 * 比率，汇率
 */
public class Bate {

    /**
     * 充值比率
     */
    private double recharge_bate;
    /**
     * 转到余额比率
     */
    private double tobalance_bate;
    /**
     * 钻石兑现余额折扣（百分比）
     */
    private double tobalance_discount;

    /**
     * 钻石兑现余额 最终比率
     */
    public double getRealToBalance() {
        // Example: tobalance_bate 10 and tobalance_discount 90 give 10 * 0.9 = 9.
        return tobalance_bate * getTobalance_discount();
    }

    public double getRecharge_bate() {
        return recharge_bate;
    }

    public double getTobalance_bate() {
        return tobalance_bate;
    }

    public double getTobalance_discount() {
        // Converts the stored percentage to a fraction, so 90 becomes 0.9.
        return tobalance_discount / 100f;
    }

    public void setRecharge_bate(double recharge_bate) {
        this.recharge_bate = recharge_bate;
    }

    public void setTobalance_bate(double tobalance_bate) {
        this.tobalance_bate = tobalance_bate;
    }
}
