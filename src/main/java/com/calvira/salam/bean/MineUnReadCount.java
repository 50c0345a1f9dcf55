package com.calvira.salam.bean;

/**
 * Income figures are doubles and counts are ints. All default to 0 when absent.
 */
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

  public void setFamily_income(double family_income2) {
    this.family_income = family_income2;
  }

  public void setInvite_income(double invite_income2) {
    this.invite_income = invite_income2;
  }

  public void setUser_fans(int user_fans2) {
    this.user_fans = user_fans2;
  }

  public void setUser_income(double user_income2) {
    this.user_income = user_income2;
  }

  public void setUser_see(int user_see2) {
    this.user_see = user_see2;
  }
}
