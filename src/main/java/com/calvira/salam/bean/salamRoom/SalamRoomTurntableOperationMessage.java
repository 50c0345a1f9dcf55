/*
 * Carries one turntable game update: game id, status, the acting user, participants, result
 * strings, diamond amount, gift and creator. String getters return "" for null. List getters
 * return a new empty ArrayList when the list is null, so callers can iterate without null checks.
 * user and gift are returned as stored and may be null.
 */
package com.calvira.salam.bean.salamRoom;

import java.util.ArrayList;
import java.util.List;

public class SalamRoomTurntableOperationMessage {
    // id
    private String game_id;
    private int status;
    private ChatRoomUser user;
    private List<ChatRoomUser> members;
    private List<String> result;
    private int diamond;
    private TurntableGift gift;
    private String turner_creator;

    public SalamRoomTurntableOperationMessage() {
    }

    public String getCreator() {
        return turner_creator == null ? "" : turner_creator;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getGame_id() {
        return game_id == null ? "" : game_id;
    }

    public TurntableGift getGift() {
        return gift;
    }

    public List<ChatRoomUser> getMembers() {
        // When members is null, each call builds a new empty list, so items added to the returned
        // list are not kept; use setMembers to store a list.
        return members == null ? new ArrayList<>() : members;
    }

    public List<String> getResult() {
        // Same null handling as getMembers: additions to the returned empty list are lost unless
        // it is passed to setResult.
        return result == null ? new ArrayList<>() : result;
    }

    public int getStatus() {
        return status;
    }

    public ChatRoomUser getUser() {
        return user;
    }

    public void setCreator(String turner_creator) {
        this.turner_creator = turner_creator;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setGift(TurntableGift gift) {
        this.gift = gift;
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

    public void setUser(ChatRoomUser user) {
        this.user = user;
    }
}
