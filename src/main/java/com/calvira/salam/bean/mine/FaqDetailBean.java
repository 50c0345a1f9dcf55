package com.calvira.salam.bean.mine;

/**
 * A FAQ question with its reply and an optional image URL ("" for none).
 */
public class FaqDetailBean {
    private String question = "";
    private String reply = "";
    private String image = "";

    public String getQuestion() {
        return question;
    }

    public String getReply() {
        return reply;
    }

    public String getImage() {
        return image;
    }
}
