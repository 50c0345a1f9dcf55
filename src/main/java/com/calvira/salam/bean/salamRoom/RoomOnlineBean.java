/*
 * Carries an online member count and a list of avatar URLs.
 */
package com.calvira.salam.bean.salamRoom;

import java.util.List;

public class RoomOnlineBean {
    //    - 头像
    //    - 在线人数
    private List<String> avatar;
    private int count;

    public List<String> getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the avatar count, or 1 when the list is null or empty, so the result is never below
     * 1.
     */
    public int getSpanCount() {
        return avatar != null && avatar.size() > 0 ? avatar.size() : 1;
    }

    public void setAvatar(List<String> avatar) {
        this.avatar = avatar;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
