package com.calvira.salam.pay;

/**
 * The server's Alipay answer: the signed order string handed to the Alipay SDK as it is.
 */
public class AliPayRecharge {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
