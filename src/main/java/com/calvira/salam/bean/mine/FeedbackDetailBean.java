/*
 * Holds one feedback thread in detail: the question with its images, an order number, a
 * satisfaction grade, and the reply text, images and time. Getters and setters pass values through
 * with no null handling, and the list getters can return null.
 */
package com.calvira.salam.bean.mine;

import java.util.List;

public class FeedbackDetailBean {
    private Integer grade; //满意度评分
    private String id; //ID
    private List<String> images;
    private String order_number; //订单号
    private String qid;
    private String question_des; //反馈的问题内容
    private String reply_desc; //文字回复
    private String reply_id;
    private List<String> reply_images; //图片回复
    private String reply_time; //回复时间
    private String user_id;

    /**
     * grade is a boxed Integer but this returns int, so it unboxes; a null grade throws
     * NullPointerException here, so check that it was set first.
     */
    public int getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getQid() {
        return qid;
    }

    public String getQuestion_des() {
        return question_des;
    }

    public String getReply_desc() {
        return reply_desc;
    }

    public String getReply_id() {
        return reply_id;
    }

    public List<String> getReply_images() {
        return reply_images;
    }

    public String getReply_time() {
        return reply_time;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Accepts null, which getGrade cannot return.
     */
    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the list reference as given, not a copy; the same holds for setReply_images.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQuestion_des(String question_des) {
        this.question_des = question_des;
    }

    public void setReply_desc(String reply_desc) {
        this.reply_desc = reply_desc;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setReply_images(List<String> reply_images) {
        this.reply_images = reply_images;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
