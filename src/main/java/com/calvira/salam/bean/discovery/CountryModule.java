/*
 * Groups four lists, two of strings, one of DisGiftWall and one of ChatRoom; no setters are
 * declared, and each getter returns its list as stored, null included.
 */
package com.calvira.salam.bean.discovery;

import com.calvira.salam.bean.ChatRoom;

import java.util.List;

public class CountryModule {
    private List<String> charm_info;
    private List<String> cost_info;
    private List<DisGiftWall> gift_info;
    private List<ChatRoom> room_info;

    public List<String> getCharm_info() {
        return this.charm_info;
    }

    public List<String> getCost_info() {
        return this.cost_info;
    }

    public List<DisGiftWall> getGift_info() {
        return this.gift_info;
    }

    public List<ChatRoom> getRoom_info() {
        return this.room_info;
    }
}
