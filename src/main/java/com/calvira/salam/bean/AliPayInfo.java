/*
 * Holds a realname and a zfb string, read and written only through plain getters and setters.
 */
package com.calvira.salam.bean;

public class AliPayInfo {
    private String realname;

    private String zfb;

    public String getRealname() {
        return this.realname;
    }

    public String getZfb() {
        return this.zfb;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setZfb(String zfb) {
        this.zfb = zfb;
    }
}
