/*
 * Holds the server's WeChat Pay fields, which Gson fills by field name; PayManager.payByWechat
 * copies each getter into a PayReq.
 */
package com.calvira.salam.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The server's WeChat Pay answer: the signed fields of a WeChat pay request.
 */
public class WeChatParam {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is "package", a Java keyword, so the field takes another name and this
     * annotation maps it.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
