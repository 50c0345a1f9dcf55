/*
 * Holds one feedback entry with reply and read flags. Fields start as "" and 0, so getters return
 * non-null until a setter stores null. Any nonzero flag counts as true.
 */
package com.calvira.salam.bean.mine;

public class FeedbackBean {
    private String id = "";
    private String question_des = "";
    private int is_reply = 0;
    private int is_read = 0;

    /**
     * Returns a boxed Boolean, unlike the primitive boolean from isRead.
     */
    public Boolean IsReply() {
        return is_reply != 0;
    }

    public String getId() {
        return id;
    }

    public String getQuestion_des() {
        return question_des;
    }

    public boolean isRead() {
        return is_read != 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public void setQuestion_des(String question_des) {
        this.question_des = question_des;
    }
}
