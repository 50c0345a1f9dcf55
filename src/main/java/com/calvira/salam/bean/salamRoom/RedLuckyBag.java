/*
 * Holds one red lucky bag record, with every field kept as a string plus a nested User in
 * user_info. Plain getters and setters pass values through unchanged, while three readers
 * interpret the strings. getHave_money_long and getStatus parse numbers and fall back to 0 on any
 * parse failure. isSuper tests is_super for the exact text "1". Nothing is parsed at set time, so
 * bad values only show up when those readers run.
 */
package com.calvira.salam.bean.salamRoom;

import com.calvira.salam.bean.User;

public class RedLuckyBag {
    private String can_receive;
    private String createtime;
    private String have_money;
    private String id;
    /**
     * 1是
     */
    private String is_super;
    private String money;
    private String password;
    private String red_money;
    private String red_number;
    private String red_text;
    private String room_id;
    private String status;
    private String text_room;
    private String user_id;
    private User user_info;

    public String getCan_receive() {
        return can_receive;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHave_money() {
        return have_money;
    }

    /**
     * Parses have_money as a long on each call. A null, empty or non-numeric value such as "12.5"
     * makes parseLong throw; the stack trace is printed and 0L is returned, so callers cannot tell
     * "0" from unparseable data.
     */
    public Long getHave_money_long() {
        try {
            return Long.parseLong(have_money);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0L;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getPassword() {
        return password;
    }

    public String getRed_money() {
        return red_money;
    }

    public String getRed_number() {
        return red_number;
    }

    public String getRed_text() {
        return red_text;
    }

    public String getRoom_id() {
        return room_id;
    }

    /**
     * Parses status as an int on each call. "2" gives 2, while null or "x" print a stack trace and
     * give 0, so a missing status reads the same as status 0.
     */
    public int getStatus() {
        try {
            return Integer.parseInt(status);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return 0;
    }

    public String getText_room() {
        return text_room;
    }

    public String getUser_id() {
        return user_id;
    }

    public User getUser_info() {
        return user_info;
    }

    /**
     * Calling equals on the literal keeps this null-safe; only the exact string "1" counts, so
     * "01", " 1" or null give false.
     */
    public boolean isSuper() {
        return "1".equals(is_super);
    }

    public void setCan_receive(String can_receive) {
        this.can_receive = can_receive;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHave_money(String have_money) {
        this.have_money = have_money;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_super(String is_super) {
        this.is_super = is_super;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRed_money(String red_money) {
        this.red_money = red_money;
    }

    public void setRed_number(String red_number) {
        this.red_number = red_number;
    }

    public void setRed_text(String red_text) {
        this.red_text = red_text;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText_room(String text_room) {
        this.text_room = text_room;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }
}
