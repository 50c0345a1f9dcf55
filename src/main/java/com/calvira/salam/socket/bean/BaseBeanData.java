/*
 * Holds the fields of an outgoing socket message. Each string starts empty except time, which
 * holds the construction moment in milliseconds since the epoch as a decimal string.
 */
package com.calvira.salam.socket.bean;

import com.google.gson.annotations.Expose;

public class BaseBeanData {
    private String sign1 = "";
    private String sign = "";
    private String data = "";
    private String time = String.valueOf(System.currentTimeMillis());
    private String message_id = "";
    @Expose
    private int requestCount = 1;

    public String getData() {
        return data;
    }

    public String getMessage_id() {
        return message_id;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public String getSign() {
        return sign;
    }

    public String getSign1() {
        return sign1;
    }

    public String getTime() {
        return time;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
