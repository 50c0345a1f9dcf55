package com.calvira.salam.bean.mine;

/**
 * One question of the FAQ list; its id opens the answer (FaqDetailBean).
 */
public class FAQBean {
    private String id = "";
    private String question = "";

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
