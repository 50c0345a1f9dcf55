/*
 * Tracks the current turntable game state for a room. setGame_id works as a reset: it clears the
 * participant and result lists in place and drops the gift and creator. It then sets status to 1
 * when the new id is non-empty. Both lists start as empty ArrayLists, and the getters still fall
 * back to "" or a new empty list when a field was set to null.
 */
package com.calvira.salam.bean.salamRoom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TurntableResultInfo implements Serializable {
    // 游戏id
    private String game_id;
    // 游戏用户
    private List<ChatRoomUser> members = new ArrayList<>();
    // 游戏结果
    private List<String> result = new ArrayList<>();
    // 1正在游戏   0无游戏
    private int status;
    private TurntableGift gift_info;
    // 花费钻石
    private int total_diamond;
    // 创建者
    private String turner_creator;

    public String getCreator() {
        return turner_creator == null ? "" : turner_creator;
    }

    public String getGame_id() {
        return game_id == null ? "" : game_id;
    }

    public TurntableGift getGift_info() {
        return gift_info;
    }

    public List<ChatRoomUser> getMembers() {
        return members == null ? new ArrayList<>() : members;
    }

    public List<String> getResult() {
        return result == null ? new ArrayList<>() : result;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_diamond() {
        return total_diamond;
    }

    public void setCreator(String turner_creator) {
        this.turner_creator = turner_creator;
    }

    public void setGame_id(String game_id) {
        // The clear() calls act on the list objects currently held, so a list earlier handed to
        // setMembers or setResult is emptied for its caller too.
        this.game_id = game_id;
        if (members != null) {
            members.clear();
        }
        if (result != null) {
            result.clear();
        }
        gift_info = null;
        // Reset to "" rather than null; getCreator returns "" in both cases.
        turner_creator = "";
        // A null or empty id leaves status untouched: setGame_id("g1") sets status to 1, and a
        // later setGame_id("") keeps it at 1 unless setStatus(0) is called.
        if (game_id == null || game_id.isEmpty()) {

        } else {
            status = 1;
        }
    }

    public void setGift_info(TurntableGift gift_info) {
        this.gift_info = gift_info;
    }

    public void setMembers(List<ChatRoomUser> members) {
        this.members = members;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_diamond(int total_diamond) {
        this.total_diamond = total_diamond;
    }
}
