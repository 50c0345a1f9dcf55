/*
 * Bundles two lists, the fist list as SalamRoomMessage items and the red list as RedLuckyBag
 * items; both are null until set and are returned as the same list objects.
 */
package com.calvira.salam.bean.salamRoom;

import java.util.List;

public class GameListBean {

    private List<SalamRoomMessage> fist_list;
    private List<RedLuckyBag> red_list;

    public List<SalamRoomMessage> getFist_list() {
        return fist_list;
    }

    public List<RedLuckyBag> getRed_list() {
        return red_list;
    }

    public void setFist_list(List<SalamRoomMessage> fist_list) {
        this.fist_list = fist_list;
    }

    public void setRed_list(List<RedLuckyBag> red_list) {
        this.red_list = red_list;
    }
}
