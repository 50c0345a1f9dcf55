/*
 * Carries two GameRecord lists and a ChatRoom list together as one response object, with a plain
 * getter and setter for each field and no default values.
 */
package com.calvira.salam.model.home.bean;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GameRecord;

import java.util.List;

/**
 * 包括猜拳、红包、房间列表
 */

public class TypeOfChatRoom {
    private List<GameRecord> figer_guessing_record;
    private List<GameRecord> red_packet_record;
    private List<ChatRoom> room_list;

    /**
     * Every getter here returns the stored reference as it is, so a field that was never set reads
     * as null, unlike HomeRecommend.getRoom_list.
     */
    public List<GameRecord> getFiger_guessing_record() {
        return figer_guessing_record;
    }

    public List<GameRecord> getRed_packet_record() {
        return red_packet_record;
    }

    public List<ChatRoom> getRoom_list() {
        return room_list;
    }

    public void setFiger_guessing_record(List<GameRecord> figer_guessing_record) {
        this.figer_guessing_record = figer_guessing_record;
    }

    public void setRed_packet_record(List<GameRecord> red_packet_record) {
        this.red_packet_record = red_packet_record;
    }

    public void setRoom_list(List<ChatRoom> room_list) {
        this.room_list = room_list;
    }
}
