/*
 * Reports which login methods an account has linked. Facebook, Google, QQ and WeChat are int flags
 * where only 1 means bound. Mailbox and mobile count as bound when the string is non-null and
 * non-empty.
 */
package com.calvira.salam.bean.mine;

public class AccountBindInfo {

    /** 如果该字段为1，则均不能进行操作，已有绑定，如果为0说明没有绑定，可以进行绑定 */
    private int facebook;// Facebook  ----------------------已有绑定
    private String mailbox;//邮箱  不为空说明绑定了邮箱 --已有绑定
    private String mobile; // 手机号不为空说明绑定了手机
    private int qq; // qq--已有绑定
    /**
     * Written by setGoogle and read by isGoogleBind.
     */
    private int google_id;// Google --已有绑定
    private int wechat; // 微信--已有绑定

    public String getMailbox() {
        return mailbox;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isFaceBookBind() {
        return facebook==1;
    }

    public boolean isGoogleBind() {
        return google_id==1;
    }

    public boolean isMailBind() {

        // Null or "" gives false; a string of one space gives true, since only emptiness is
        // checked.
        return mailbox!=null&&!mailbox.isEmpty();
    }

    public boolean isMobileBind() {
        return mobile!=null&&!mobile.isEmpty();
    }

    public boolean isQQBind() {
        return qq==1;
    }

    public boolean isWeChatBind() {
        return wechat ==1;
    }

    public void setFacebook(int facebook) {
        this.facebook = facebook;
    }

    public void setGoogle(int google) {
        this.google_id = google;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }
}
