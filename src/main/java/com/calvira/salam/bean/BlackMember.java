/*
 * Data holder for a member record: profile fields (avatar, age, nickname, sex, opentime) plus
 * black_id, user_id, black, add_time and admin_nickname. Several accessors are named differently
 * from the fields they read. getAdd_member reads admin_nickname, the create_time pair uses
 * add_time, and getId returns black_id.
 */
package com.calvira.salam.bean;

public class BlackMember {
    private String avatar;

    private int age;

    private String black_id;

    private String user_id;

    private String black;

    private String nickname;

    private int sex;

    private String opentime;

    private String add_time;

    private String admin_nickname;

    public String getAdd_member() {
        // This is the only getter here that guards against null; it returns "" when admin_nickname
        // is absent.
        if (admin_nickname == null) {
            return "";
        }
        return admin_nickname;
    }

    public int getAge() {
        return this.age;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBlack() {
        return this.black;
    }

    public String getCreate_time() {
        return add_time;
    }

    /**
     * Returns black_id, which is a separate field from user_id.
     */
    public String getId() {
        return black_id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getOpentime() {
        return this.opentime;
    }

    public int getSex() {
        return this.sex;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public void setCreate_time(String create_time) {
        this.add_time = create_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
