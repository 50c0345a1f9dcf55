/*
 * Holds the home recommendation reply that HomeMineLogic.getHomeRecommend emits: ad banners, a
 * ranked room list and a general room list.
 */
package com.calvira.salam.model.home.bean;

import com.calvira.salam.bean.Banner;
import com.calvira.salam.bean.ChatRoom;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommend {
    private List<Banner> ad_list;
    private List<ChatRoom> rank_room;
    private List<ChatRoom> room_list;

    public List<Banner> getAd_list() {
        return ad_list;
    }

    public List<ChatRoom> getRank_room() {
        return rank_room;
    }

    public List<ChatRoom> getRoom_list() {
        // Each call swaps a null list for a new empty one, so callers can loop without a null
        // check. Items added to that fallback are not kept. The other two getters can still return
        // null.
        return room_list == null ? new ArrayList<ChatRoom>() : room_list;
    }

    public void setAd_list(List<Banner> ad_list) {
        this.ad_list = ad_list;
    }

    public void setRoom_list(List<ChatRoom> room_list) {
        this.room_list = room_list;
    }
}
