/*
 * Pairs a count with one SystemMessage; both are stored and returned unchanged, so info may be
 * null.
 */
package com.calvira.salam.bean.news;

public class MessageNoRead {

  private SystemMessage info;
  private int number;

  public SystemMessage getInfo() {
    return info;
  }

  public int getNumber() {
    return number;
  }

  public void setInfo(SystemMessage info) {
    this.info = info;
  }

  public void setNumber(int number) {
    this.number = number;
  }
}
