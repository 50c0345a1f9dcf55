/*
 * Holds one activity entry with the room it points to and derives its display state from the
 * clock. getStatus and isShowActivityStatus both compare start_time and end_time with
 * TimeUtils.currentTimeSeconds(), so the stored times must be in that unit. getStatus maps the
 * result onto the three int constants declared here. The getters for id, password, room_id and
 * text_room turn null into an empty string, while the other getters return the raw field.
 */
package com.calvira.salam.bean.home;

import com.calvira.salam.common.utils.TimeUtils;

/**
 * 活动数据
 * 活动列表...
 */

public class ActivityBean {

    /** 未开始 */
    public static final int HAS_HOT_STARTED = 1;
    /** 进行中 */
    public static final int PROCESSING = 2;
    /** 结束 */
    public static final int OVER = 3;


    private String content;
    private long end_time;
    private String id;
    /** 用户是否已经关注过该活动(1：已关注)*/
    private int is_follow;
    private int number;
    private String online_num;
    private String password;
    private String room_avatar;
    private String room_id;
    private String room_name;
    private String room_number;
    private long start_time;
    private String text_room;
    private String title;

    /**
     * Only the value 1 means followed; 0 or any other number gives false.
     */
    public boolean Is_follow() {
        return is_follow==1;
    }

    public String getContent() {
        return content;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getId() {
        // Null becomes "" here and in getPassword, getRoom_id and getText_room; getContent,
        // getTitle and the other room getters can return null.
        if (id==null){
            return "";
        }
        return id;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Reads the field online_num, although this getter and its setter use the name online_number.
     */
    public String getOnline_number() {
        return online_num;
    }

    public String getPassword() {
        if (password==null){
            return "";
        }
        return password;
    }

    public String getRoom_avatar() {
        return room_avatar;
    }

    public String getRoom_id() {
        if (room_id==null){
            return "";
        }
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_number() {
        return room_number;
    }

    public long getStart_time() {
        return start_time;
    }

    /**
     * Example with start_time 1000 and end_time 2000: now 1500 gives PROCESSING, now 2500 gives
     * OVER, and now 500 gives HAS_HOT_STARTED.
     */
    public int getStatus() {
        int status;
        long current_time = TimeUtils.currentTimeSeconds();
        // Both bounds are inclusive, so a current time equal to start_time or end_time counts as
        // PROCESSING.
        if (start_time<=current_time&&current_time<=end_time){
            status = PROCESSING;
        }else if (current_time>end_time){
            status = OVER;
        }else {
            status = HAS_HOT_STARTED;
        }
        return status;
    }

    public String getText_room() {
        if (text_room==null){
            return "";
        }
        return text_room;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Makes the same comparisons as getStatus but reads the clock itself, and adds a one-day
     * window before the start.
     */
    public boolean isShowActivityStatus() {
        //显示活动状态  全网开始前24小时开始预热，并显示活动状态，这之前不显示图标
        long current_time = TimeUtils.currentTimeSeconds();
        if (start_time<=current_time&&current_time<=end_time){
            return true;
        }else if (current_time>end_time){
            //结束不需要 显示
            return false;
        }else {
            // 60 * 60 * 24 is 86400, one day when times are in seconds; start 100000 and now 20000
            // leave 80000, which is below 86400, so true; a gap of exactly 86400 gives false.
            if ((start_time - current_time) < (60 * 60 * 24)) {
                return true;
            }else {
                return false;
            }
        }
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOnline_number(String online_number) {
        this.online_num = online_number;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }


    public void setText_room(String text_room) {
        this.text_room = text_room;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

}
