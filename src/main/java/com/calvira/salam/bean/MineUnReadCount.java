/*
 * Holds per-user counters: user_fans and user_see as ints, and user, family and invite incomes as
 * doubles. Each has a plain getter and setter, and each reads zero when never set.
 */
package com.calvira.salam.bean;

public class MineUnReadCount {
  private double family_income;
  private double invite_income;
  private int user_fans;
  private double user_income;
  private int user_see;

  public double getFamily_income() {
    return this.family_income;
  }

  public double getInvite_income() {
    return this.invite_income;
  }

  public int getUser_fans() {
    return this.user_fans;
  }

  public double getUser_income() {
    return this.user_income;
  }

  public int getUser_see() {
    return this.user_see;
  }

  public void setFamily_income(double family_income) {
    this.family_income = family_income;
  }

  public void setInvite_income(double invite_income) {
    this.invite_income = invite_income;
  }

  public void setUser_fans(int user_fans) {
    this.user_fans = user_fans;
  }

  public void setUser_income(double user_income) {
    this.user_income = user_income;
  }

  public void setUser_see(int user_see) {
    this.user_see = user_see;
  }
}
