/*
 * Holds promotion earnings figures: withdrawable and withdrawn amounts, today's and total income,
 * today's reward recharge income, and invite counts for today and the month. Amounts are strings
 * and counts are ints; each getter returns its field unchanged, including null.
 */
package com.calvira.salam.bean.mine;

/** 推广赚钱信息 */
public class Promote {
    private String can_tixian;
    private String today_racharge;//今日打赏充值收益
    private String today_income;
    private int today_invite;//今日邀请的新人数
    private int month_invite; //本月邀请的新人数


    private String have_tixian;

    private String total_income;


    public String getCan_tixian() {
        return can_tixian;
    }

    public String getHave_tixian() {
        return have_tixian;
    }

    public int getMonth_invite() {
        return month_invite;
    }

    public String getToday_income() {
        return today_income;
    }

    public int getToday_invite() {
        return today_invite;
    }

    public String getToday_racharge() {
        return today_racharge;
    }

    public String getTotal_income() {
        return total_income;
    }
}
