/*
 * Holds a VIP purchase outcome, a status int and an expiry long, each with a plain getter and
 * setter.
 */
package com.calvira.salam.bean.mine;

public class VipPurchaseResult {

  /** vip状态 */
  private int vip;
  /** vip有效期 */
  private long vip_time;

  public int getVip() {
    return vip;
  }

  public long getVip_time() {
    return vip_time;
  }

  public void setVip(int vip) {
    this.vip = vip;
  }

  public void setVip_time(long vip_time) {
    this.vip_time = vip_time;
  }
}
