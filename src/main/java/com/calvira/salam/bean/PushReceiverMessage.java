/*
 * Holds a push message's type code, target id and extension text, with getters only.
 */
package com.calvira.salam.bean;

public class PushReceiverMessage {

  private String extension;
  private String target_id;
  private int type;

  public String getExtension() {
    return this.extension;
  }

  public String getTarget_id() {
    return this.target_id;
  }

  public int getType() {
    return this.type;
  }
}
